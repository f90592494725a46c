package h.a.a.c.a;

/**
 * Stand-in for a shrunken name of Hilt's ActivityRetainedComponentBuilder.
 */
public interface b_2 extends dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder {
}
