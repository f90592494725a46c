package h.a.a.c.c;

import android.app.Activity;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

/**
 * Stand-in for a shrunken name of Hilt's ActivityComponentManager: f is generatedComponent.
 */
public class a extends ActivityComponentManager implements h.a.b.b_2 {
    public a(Activity activity) {
        super(activity);
    }

    @Override
    public Object f() {
        return super.generatedComponent();
    }

    /** ActivityComponentBuilderEntryPoint: a is activityComponentBuilder. */
    public interface a_2 extends ActivityComponentManager.ActivityComponentBuilderEntryPoint {
        h.a.a.c.a.a a();

        @Override
        default ActivityComponentBuilder activityComponentBuilder() {
            return a();
        }
    }
}
