package h.a.a.c.b;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Stand-in for a shrunken name of Hilt's DefaultViewModelFactories.ActivityEntryPoint: a gives the factory factory.
 */
public interface a extends DefaultViewModelFactories.ActivityEntryPoint {
    b_2 a();

    @Override
    default DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        return a().factory;
    }
}
