package f.b.c;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import f.p.b0;

/**
 * Stand-in for a shrunken name of androidx AppCompatActivity: s is addOnContextAvailableListener, u gives the default
 * ViewModel factory.
 */
public abstract class j_2 extends AppCompatActivity {
    public final void s(f.a.f.b_2 listener) {
        addOnContextAvailableListener(listener);
    }

    public abstract b0.b_2 u();

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return u();
    }
}
