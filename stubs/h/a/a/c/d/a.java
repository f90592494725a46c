package h.a.a.c.d;

import android.content.Context;
import dagger.hilt.android.internal.modules.ApplicationContextModule;

/**
 * Stand-in for a shrunken name of Hilt's ApplicationContextModule (final in Hilt): holds the served one.
 */
public final class a {
    public final ApplicationContextModule module;

    public a(Context context) {
        module = new ApplicationContextModule(context);
    }
}
