package g.b.b.b.a;

import android.content.Context;

/**
 * Plain stand-in for the Google Mobile Ads SDK (ads are not rebuilt here): it serves no ad. The banner view the app creates.
 */
public final class h_2 extends j_2 {
    public h_2(Context context) {
        super(context);
    }
}
