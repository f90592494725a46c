package g.b.b.b.a;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Plain stand-in for the Google Mobile Ads SDK (ads are not rebuilt here): it serves no ad. A banner view: it keeps its unit id and size, and a load fills nothing.
 */
public class j_2 extends FrameLayout {
    public String adUnitId;
    public f_2 adSize;

    public j_2(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(f_2 adSize) {
        this.adSize = adSize;
    }

    /** Loads the banner: no ad is served, so the view stays empty. */
    public void a(e_2 request) {
    }
}
