package f.a.f;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Stand-in for a shrunken name of androidx OnContextAvailableListener: a is onContextAvailable.
 */
public interface b_2 extends OnContextAvailableListener {
    void a(Context context);

    @Override
    default void onContextAvailable(Context context) {
        a(context);
    }
}
