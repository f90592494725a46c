package g.b.b.b.e.a;

import android.os.Handler;
import android.os.Looper;

/**
 * Plain stand-in for the Google Mobile Ads SDK (ads are not rebuilt here): it serves no ad. The SDK's main-thread handler.
 */
public final class im {
    public static final Handler b = new Handler(Looper.getMainLooper());
}
