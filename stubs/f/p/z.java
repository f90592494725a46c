package f.p;

/**
 * Stand-in for a shrunken name of androidx ViewModel.
 */
public abstract class z extends androidx.lifecycle.ViewModel {
}
