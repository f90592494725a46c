package i.a;

/**
 * Stand-in for a shrunken name of javax.inject.Provider.
 */
public interface a<T> extends javax.inject.Provider<T> {
}
