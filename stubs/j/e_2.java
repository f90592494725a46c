package j;

import kotlin.Pair;

/**
 * Stand-in for the shrunken name of Kotlin's Pair (final, so it is held, not extended).
 */
public final class e_2<A, B> {
    public final Pair<A, B> pair;

    public e_2(A first, B second) {
        pair = new Pair<>(first, second);
    }
}
