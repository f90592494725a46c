/*
 * Application base that owns the dependency component: its supplier builds an AppComponentImpl for
 * this Application, and f() returns component.f(). onCreate casts that result to AppInitializer
 * and calls initialize with this as an App before super.onCreate().
 */
package app.component;

import android.app.Application;

import dagger.hilt.android.internal.modules.ApplicationContextModule;

import mdtl.apps.basedictionary.App;

public abstract class BaseApplication extends Application implements h.a.b.b_2 {
    public final h.a.a.c.c.c component = new h.a.a.c.c.c(new h.a.a.c.c.d_2() {
        // Creates the app's component once, for this App; the manager keeps it.
        @Override
        public Object get() {
            return new AppComponentImpl(new ApplicationContextModule(BaseApplication.this));
        }
    });
    @Override
    public final Object f() {
        return component.f();
    }

    @Override
    public void onCreate() {
        ((AppInitializer) component.f()).initialize((App) this);
        super.onCreate();
    }
}
