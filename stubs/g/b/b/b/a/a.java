package g.b.b.b.a;

/**
 * Plain stand-in for the Google Mobile Ads SDK (ads are not rebuilt here): it serves no ad. An ad error: its code and message.
 */
public class a {
    public final int code;
    public final String message;

    public a(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
