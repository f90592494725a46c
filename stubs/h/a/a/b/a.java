package h.a.a.b;

/**
 * Stand-in for a shrunken name of Hilt's ActivityRetainedComponent.
 */
public interface a extends dagger.hilt.android.components.ActivityRetainedComponent {
}
