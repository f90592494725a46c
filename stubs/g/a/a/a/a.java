package g.a.a.a;

/**
 * Stand-in for the shrunken StringBuilder helper.
 */
public final class a {
    public static StringBuilder k(String start) {
        return new StringBuilder(start);
    }
}
