package h.a.a.c.a;

/**
 * Stand-in for a shrunken name of Hilt's ActivityComponentBuilder.
 */
public interface a extends dagger.hilt.android.internal.builders.ActivityComponentBuilder {
}
