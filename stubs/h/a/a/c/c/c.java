package h.a.a.c.c;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;

/**
 * Stand-in for a shrunken name of Hilt's ApplicationComponentManager (final in Hilt): holds the served one; f is
 * generatedComponent.
 */
public final class c implements h.a.b.b_2 {
    public final ApplicationComponentManager manager;

    public c(d_2 componentSupplier) {
        manager = new ApplicationComponentManager(componentSupplier);
    }

    @Override
    public Object f() {
        return manager.generatedComponent();
    }
}
