package j.k;

import j.e_2;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import kotlin.Pair;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;

/**
 * Stand-in for the shrunken name of Kotlin's collection functions: each member hands on to the
 * served one. In c, the set bits of mask pick the defaults of the parameters after the separator.
 */
public final class c {
    @SafeVarargs
    public static <T> ArrayList<T> a(T... elements) {
        return CollectionsKt.arrayListOf(elements);
    }

    public static <T> List<T> b(Iterable<? extends T> elements) {
        return CollectionsKt.distinct(elements);
    }

    public static <T> String c(Iterable<? extends T> elements, CharSequence separator, CharSequence prefix,
            CharSequence postfix, int limit, CharSequence truncated, Function1<? super T, ? extends CharSequence> transform,
            int mask) {
        return CollectionsKt.joinToString(elements, separator, (mask & 2) != 0 ? "" : prefix,
                (mask & 4) != 0 ? "" : postfix, (mask & 8) != 0 ? -1 : limit,
                (mask & 16) != 0 ? "..." : truncated, (mask & 32) != 0 ? null : transform);
    }

    @SafeVarargs
    public static <K, V> Map<K, V> d(e_2<? extends K, ? extends V>... pairs) {
        Pair<K, V>[] served = new Pair[pairs.length];
        for (int i = 0; i < pairs.length; i++) {
            served[i] = (Pair<K, V>) pairs[i].pair;
        }
        return MapsKt.mapOf(served);
    }

    public static <T> List<T> k(Collection<? extends T> elements) {
        return CollectionsKt.toMutableList(elements);
    }
}
