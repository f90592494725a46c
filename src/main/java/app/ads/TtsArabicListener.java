/*
 * Initialization listener for the Arabic engine in TtsHolder.arabicTts. On success it applies the
 * locales listed under the "ead" key, then sets normal pitch and a slightly slower speech rate. On
 * failure it shows a toast.
 */
package app.ads;

import android.content.Context;
import android.speech.tts.TextToSpeech;

import j.n.b.Intrinsics;

import java.util.Locale;

public final class TtsArabicListener implements TextToSpeech.OnInitListener {

  /**
   * Used only for showing toasts.
   */
  public final Context context;

  @Override
    public final void onInit(int status) {
        if (status != TextToSpeech.SUCCESS) {
            AppUtilsKt.showToast(this.context, "Text-to-Speech not Supported",0,2);
            return;
        }
        // If the holder slot is still null, nothing is configured and no message appears.
        TextToSpeech arTTS = TtsHolder.arabicTts;
        if (arTTS != null) {
            Object locales = DictionaryFiles.languagesByDb.get("ead");
            Intrinsics.c(locales);
            // Every locale of the list that is available gets set; each unavailable one shows a toast
            for (String locale : (Iterable<String>) locales) {
                // Underscores become hyphens, so a value like "ar_SA" is passed as "ar-SA". When
                // several locales are available, the last one set wins.
                if (arTTS.isLanguageAvailable(Locale.forLanguageTag(locale.replace('_', '-'))) >= TextToSpeech.LANG_AVAILABLE) {
                    arTTS.setLanguage(Locale.forLanguageTag(locale.replace('_', '-')));
                    continue;
                }
                AppUtilsKt.showToast(this.context, "This device does't support Arabic Speaking",0,2);
            }
            arTTS.setPitch(1.0f);
            arTTS.setSpeechRate(0.9f);
        }
    }

    public TtsArabicListener(Context context) {
        this.context = context;
    }
}
