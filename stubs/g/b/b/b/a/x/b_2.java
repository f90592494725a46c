package g.b.b.b.a.x;

import g.b.b.b.a.l_2;

/**
 * Plain stand-in for the Google Mobile Ads SDK (ads are not rebuilt here): it serves no ad. Callbacks of an interstitial load: a failed, b loaded.
 */
public abstract class b_2 {
    public void a(l_2 error) {
    }

    public void b(Object ad) {
    }
}
