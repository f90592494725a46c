package h.b;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for a shrunken name of Dagger's MapBuilder, whose map a the generated code fills directly.
 */
public final class b_2<K, V> {
    public final Map<K, V> a;

    public b_2(int size) {
        a = new LinkedHashMap<>(size);
    }
}
