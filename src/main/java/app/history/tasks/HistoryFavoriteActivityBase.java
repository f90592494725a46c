/*
 * Gives each activity its own lazily built object through f(), and registers in the constructor a
 * listener that uses that object to inject the activity's members once a context exists. The
 * default view-model factory comes from Hilt's activity factory.
 */
package app.history.tasks;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HistoryFavoriteActivityBase extends AppCompatActivity implements h.a.b.b_2 {
    /**
     * Stays null until the first f() call. It is volatile so that the unlocked outer null check
     * sees a fully built value.
     */
    public volatile h.a.a.c.c.a component;

    public final Object componentLock = new Object();

    /**
     * The injector raises this flag before it injects, so any later context callback skips
     * injection.
     */
    public boolean injected = false;


    public HistoryFavoriteActivityBase() {
        // Each instance creates its own injector during construction and registers it.
        addOnContextAvailableListener(new HistoryFavoriteActivityInjector(this));
    }

    // Lazily creates the component manager (double-checked locking).
    @Override
    public final Object f() {

        if (component == null) {
            synchronized (componentLock) {
                if (component == null) {
                    component = new h.a.a.c.c.a(this);
                }
            }
        }

        return component.f();
    }


    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this);
    }

}
