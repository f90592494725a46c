package h.a.a.c.b;

import android.app.Application;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import h.a.a.c.a.c;
import java.util.Set;

/**
 * Stand-in for a shrunken name of Hilt's InternalFactoryFactory (final in Hilt): holds the served one, made from the same
 * arguments.
 */
public final class b_2 {
    public final DefaultViewModelFactories.InternalFactoryFactory factory;

    public b_2(Application application, Set<String> keySet, c viewModelComponentBuilder,
            Set<ViewModelProvider.Factory> defaultActivityFactories, Set<ViewModelProvider.Factory> defaultFragmentFactories) {
        factory = DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(application, keySet,
                viewModelComponentBuilder, defaultActivityFactories, defaultFragmentFactories);
    }
}
