/*
 * Holds one static map from placement key to ad unit id, built once when the class loads. The keys
 * form two sets, prefixed "ba_" and "in_", and each set has common, search and history_favorite
 * entries.
 */
package app.ads;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class AdUnitIds {
    // Ad unit ids keyed by placement.
    public static final Map<String, String> adUnitIds = MapsKt.mapOf(
      new Pair<>("ba_common", "YOUR_BA_COMMON_AD_UNIT_ID"),
      new Pair<>("ba_search", "YOUR_BA_SEARCH_AD_UNIT_ID"),
      new Pair<>("ba_history_favorite", "YOUR_BA_HISTORY_FAVORITE_AD_UNIT_ID"),
      new Pair<>("in_common", "YOUR_IN_COMMON_AD_UNIT_ID"),
      new Pair<>("in_search", "YOUR_IN_SEARCH_AD_UNIT_ID"),
      new Pair<>("in_history_favorite", "YOUR_IN_HISTORY_FAVORITE_AD_UNIT_ID")
    );
}
