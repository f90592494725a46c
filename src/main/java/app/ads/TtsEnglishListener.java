/*
 * Initialization listener for the English engine in TtsHolder.englishTts. On success it applies
 * the locales listed under the "eng" key, then sets a slightly raised pitch and a slower speech
 * rate. On failure it shows a toast.
 */
package app.ads;

import android.content.Context;
import android.speech.tts.TextToSpeech;

import j.n.b.Intrinsics;

import java.util.Locale;

public final class TtsEnglishListener implements TextToSpeech.OnInitListener {

  /**
   * Used only for showing toasts.
   */
  public final Context context;

  @Override
    public final void onInit(int status) {
        if (status != TextToSpeech.SUCCESS) {
            AppUtilsKt.showToast(this.context, "Text-to-Speech Not Supported!",0,2);
            return;
        }
        // If the holder slot is still null, nothing is configured and no message appears.
        TextToSpeech engTts = TtsHolder.englishTts;
        if (engTts != null) {
            Object locales = DictionaryFiles.languagesByDb.get("eng");
            Intrinsics.c(locales);
            // Every locale of the list that is available gets set; each unavailable one shows a toast
            for (String locale : (Iterable<String>) locales) {
                // Underscores become hyphens, so a value like "en_US" is passed as "en-US". When
                // several locales are available, the last one set wins.
                if (engTts.isLanguageAvailable(Locale.forLanguageTag(locale.replace('_', '-'))) >= TextToSpeech.LANG_AVAILABLE) {
                    engTts.setLanguage(Locale.forLanguageTag(locale.replace('_', '-')));
                    continue;
                }
                AppUtilsKt.showToast(this.context, "This device does't support English Speaking",0,2);
            }
            engTts.setPitch(1.1f);
            engTts.setSpeechRate(0.8f);
        }
    }

    public TtsEnglishListener(Context context) {
        this.context = context;
    }
}
