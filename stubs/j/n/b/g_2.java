package j.n.b;

import kotlin.jvm.internal.Intrinsics;

/**
 * Stand-in for the shrunken name of Kotlin's Intrinsics: each member hands on to the served one.
 */
public class g_2 {
    public static void e(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void d(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static boolean a(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void c(Object value) {
        Intrinsics.checkNotNull(value);
    }
}
