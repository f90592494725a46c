package h.a.b;

import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Stand-in for a shrunken name of Hilt's GeneratedComponentManager: f is generatedComponent.
 */
public interface b_2 extends GeneratedComponentManager<Object> {
    Object f();

    @Override
    default Object generatedComponent() {
        return f();
    }
}
