package app.ads;

import java.util.ArrayList;
import java.util.Map;

/**
 * Ids should match across both maps. "eng" has locales but no database file entry. Locales are
 * written as language_COUNTRY.
 */
public final class DictionaryFiles {
    // Database file names keyed by dictionary id.
    public static final Map<String, String> dbFileNames = j.k.c.d(
      new j.e_2<>("emd", "emd__v1.db"),
      new j.e_2<>("ehd", "ehd__v1.db"),
      new j.e_2<>("etd", "etd__v1.db"),
      new j.e_2<>("ebd", "ebd__v1.db"),
      new j.e_2<>("ead", "ead__v1.db")
    );

    // Locales served by each dictionary id.
    public static final Map<String, ArrayList<String>> languagesByDb = j.k.c.d(
      new j.e_2<>("eng", j.k.c.a("en_IN", "en_US", "en_UK")),
      new j.e_2<>("emd", j.k.c.a("ml_IN")),
      new j.e_2<>("ehd", j.k.c.a("hi_IN")),
      new j.e_2<>("etd", j.k.c.a("ta_IN", "ta_LK", "ta_SG")),
      new j.e_2<>("ebd", j.k.c.a("bn_IN", "bn_BD")),
      new j.e_2<>("ead", j.k.c.a("ar_AE", "ar_KW", "ar_SA", 
      					"ar_QA", "ar_IQ", "ar_YE", "ar_EG"
      	))
    );
    
}
