package j.n.b;

/**
 * Stand-in for a second shrunken name of Kotlin's Intrinsics; the members are g_2's.
 */
public final class Intrinsics extends g_2 {
}
