package app.component;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;

import java.util.Map;

import javax.inject.Provider;

/**
 * Base of ViewModelComponentImpl: its a() is the map of ViewModel providers, by class name, that
 * Hilt's ViewModel factory reads.
 */
public abstract class ViewModelComponentBase implements ViewModelComponent,
        HiltViewModelFactory.ViewModelFactoriesEntryPoint,
        h.a.b.a {

    public abstract Map<String, Provider<ViewModel>> a();

    @Override
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
        return a();
    }
}
