package h.a.a.c.c;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;

/**
 * Stand-in for a shrunken name of Hilt's ActivityRetainedComponentManager's entry points.
 */
public final class b_2 {
    /** ActivityRetainedComponentBuilderEntryPoint: b is retainedComponentBuilder. */
    public interface b_3 extends HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint {
        h.a.a.c.a.b_2 b();

        @Override
        default ActivityRetainedComponentBuilder retainedComponentBuilder() {
            return b();
        }
    }

    /** ActivityRetainedLifecycleEntryPoint: b is getActivityRetainedLifecycle. */
    public interface d_2 extends HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {
        ActivityRetainedLifecycle b();

        @Override
        default ActivityRetainedLifecycle getActivityRetainedLifecycle() {
            return b();
        }
    }
}
