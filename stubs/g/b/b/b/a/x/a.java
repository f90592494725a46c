package g.b.b.b.a.x;

import android.app.Activity;
import android.content.Context;
import g.b.b.b.a.e_2;
import g.b.b.b.a.k_2;
import g.b.b.b.a.l_2;

/**
 * Plain stand-in for the Google Mobile Ads SDK (ads are not rebuilt here): it serves no ad. An interstitial ad: every load reports "no fill", so none is ever shown.
 */
public abstract class a {
    /** Code 3 is "no fill": the request was fine but no ad was served. */
    public static void a(Context context, String adUnitId, e_2 request, b_2 callback) {
        callback.a(new l_2(3, "No ad to show."));
    }

    public abstract void b(k_2 callback);

    public abstract void d(Activity activity);
}
