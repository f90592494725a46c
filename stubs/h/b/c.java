package h.b;

/**
 * Stand-in for a shrunken name of Dagger's MemoizedSentinel (final in Dagger): a field's value until its first real one.
 */
public final class c {
}
