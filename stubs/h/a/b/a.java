package h.a.b;

/**
 * Stand-in for a shrunken name of Hilt's GeneratedComponent.
 */
public interface a extends dagger.hilt.internal.GeneratedComponent {
}
