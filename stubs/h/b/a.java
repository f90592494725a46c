package h.b;

import dagger.internal.DoubleCheck;
import dagger.internal.MemoizedSentinel;

/**
 * Stand-in for a shrunken name of Dagger's DoubleCheck: hands on to its reentrant check, with this
 * build's sentinel c read as Dagger's own.
 */
public final class a {
    public static Object a(Object currentInstance, Object newInstance) {
        return DoubleCheck.reentrantCheck(currentInstance instanceof c ? new MemoizedSentinel() : currentInstance,
                newInstance);
    }
}
