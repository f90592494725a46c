package j.s;

import java.util.List;
import kotlin.text.StringsKt;

/**
 * Stand-in for the shrunken name of Kotlin's string functions: each member hands on to the served
 * one (the last argument of g is the call's default mask).
 */
public final class e_2 {
    public static List<String> g(CharSequence text, char[] delimiters, boolean ignoreCase, int limit, int mask) {
        return StringsKt.split(text, delimiters, ignoreCase, limit);
    }

    public static int b(CharSequence text, String string, int startIndex, boolean ignoreCase) {
        return StringsKt.indexOf(text, string, startIndex, ignoreCase);
    }
}
