package h.a.a.c.b;

import android.app.Application;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import f.p.b0;
import h.a.a.c.a.c;
import java.util.Set;

/**
 * Stand-in for a shrunken name of Hilt's InternalFactoryFactory (final in Hilt): holds the served one, made from the same
 * arguments.
 */
public final class b_2 {
    public final DefaultViewModelFactories.InternalFactoryFactory factory;

    @SuppressWarnings({"unchecked", "rawtypes"})
    public b_2(Application application, Set<String> keySet, c viewModelComponentBuilder,
            Set<b0.b_2> defaultActivityFactories, Set<b0.b_2> defaultFragmentFactories) {
        factory = DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(application, keySet,
                viewModelComponentBuilder, (Set) defaultActivityFactories, (Set) defaultFragmentFactories);
    }
}
