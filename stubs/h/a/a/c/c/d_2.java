package h.a.a.c.c;

/**
 * Stand-in for a shrunken name of Hilt's ComponentSupplier.
 */
public interface d_2 extends dagger.hilt.android.internal.managers.ComponentSupplier {
}
