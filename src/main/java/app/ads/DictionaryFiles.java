/*
 * Keeps two static maps keyed by short dictionary ids: one gives the database file name and the
 * other the list of locale codes that dictionary serves. The id "eng" appears only in the locale
 * map, so looking up "eng" in dbFileNames returns null. Both maps are built once when the class
 * loads.
 */
package app.ads;

import java.util.ArrayList;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

public final class DictionaryFiles {
    // Database file names keyed by dictionary id.
    public static final Map<String, String> dbFileNames = MapsKt.mapOf(
      new Pair<>("emd", "emd__v1.db"),
      new Pair<>("ehd", "ehd__v1.db"),
      new Pair<>("etd", "etd__v1.db"),
      new Pair<>("ebd", "ebd__v1.db"),
      new Pair<>("ead", "ead__v1.db")
    );

    // Locales served by each dictionary id.
    public static final Map<String, ArrayList<String>> languagesByDb = MapsKt.mapOf(
      new Pair<>("eng", CollectionsKt.arrayListOf("en_IN", "en_US", "en_UK")),
      new Pair<>("emd", CollectionsKt.arrayListOf("ml_IN")),
      new Pair<>("ehd", CollectionsKt.arrayListOf("hi_IN")),
      new Pair<>("etd", CollectionsKt.arrayListOf("ta_IN", "ta_LK", "ta_SG")),
      new Pair<>("ebd", CollectionsKt.arrayListOf("bn_IN", "bn_BD")),
      new Pair<>("ead", CollectionsKt.arrayListOf("ar_AE", "ar_KW", "ar_SA", 
      					"ar_QA", "ar_IQ", "ar_YE", "ar_EG"
      	))
    );
    
}
