package g.b.b.b.a;

/**
 * Plain stand-in for the Google Mobile Ads SDK (ads are not rebuilt here): it serves no ad. A banner size in dp: i the standard banner, q an invalid size.
 */
public final class f_2 {
    public static final f_2 i = new f_2(320, 50);
    public static final f_2 q = new f_2(0, 0);

    public final int width;
    public final int height;
    /** Set for an adaptive (full-width) size. */
    public boolean d;

    public f_2(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
