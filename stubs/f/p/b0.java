package f.p;

import androidx.lifecycle.ViewModelProvider;

/**
 * Stand-in for a shrunken name of androidx ViewModelProvider: b_2 is its Factory.
 */
public final class b0 {
    public interface b_2 extends ViewModelProvider.Factory {
    }
}
