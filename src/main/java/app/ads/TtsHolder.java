/*
 * Shared static slots for the English and Arabic engines that the init listeners read.
 */
package app.ads;

import android.speech.tts.TextToSpeech;

public final class TtsHolder {
    public static TextToSpeech englishTts;
    public static TextToSpeech arabicTts;
    public static final TtsHolder INSTANCE = new TtsHolder();
}
