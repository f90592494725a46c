package g.b.b.b.a;

/**
 * Plain stand-in for the Google Mobile Ads SDK (ads are not rebuilt here): it serves no ad. Callbacks of a shown full-screen ad: a dismissed, b failed to show, c shown.
 */
public abstract class k_2 {
    public void a() {
    }

    public void b(a error) {
    }

    public void c() {
    }
}
