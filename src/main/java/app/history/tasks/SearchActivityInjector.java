/*
 * Links the activity's f() result to the typed SearchMembersInjector interface, using the
 * activity's injected flag as a one-shot guard.
 */
package app.history.tasks;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import mdtl.apps.basedictionary.ui.activities.SearchActivity;

// Injects the activity's members once, as soon as its context is available.
public class SearchActivityInjector implements OnContextAvailableListener {

    public final SearchActivityBase activity;


    public SearchActivityInjector(SearchActivityBase activity) {
        this.activity = activity;
    }


    @Override
    public void onContextAvailable(Context context) {
        if (!activity.injected) {
            // Both casts must hold: f() must return a SearchMembersInjector and the activity must
            // be a SearchActivity, or a ClassCastException is thrown.
            activity.injected = true;
            ((SearchMembersInjector) activity.f())
                    .injectSearch((SearchActivity) activity);
        }
    }

}
