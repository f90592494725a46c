package h.a.a.c.a;

/**
 * Stand-in for a shrunken name of Hilt's ViewModelComponentBuilder.
 */
public interface c extends dagger.hilt.android.internal.builders.ViewModelComponentBuilder {
}
