package g.b.b.b.a;

/**
 * Plain stand-in for the Google Mobile Ads SDK (ads are not rebuilt here): it serves no ad. An ad request; it carries nothing.
 */
public final class e_2 {
    public e_2(a builder) {
    }

    public static final class a {
    }
}
