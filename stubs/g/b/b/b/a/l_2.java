package g.b.b.b.a;

/**
 * Plain stand-in for the Google Mobile Ads SDK (ads are not rebuilt here): it serves no ad. The error a failed load reports.
 */
public final class l_2 extends a {
    public l_2(int code, String message) {
        super(code, message);
    }
}
