/*
 * Links the activity's f() result to the typed HistoryFavoriteMembersInjector interface, using the
 * activity's injected flag as a one-shot guard.
 */
package app.history.tasks;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import mdtl.apps.basedictionary.ui.activities.HistoryFavoriteActivity;

// Injects the activity's members once, as soon as its context is available.
public class HistoryFavoriteActivityInjector implements OnContextAvailableListener {

    public final HistoryFavoriteActivityBase activity;


    public HistoryFavoriteActivityInjector(HistoryFavoriteActivityBase activity) {
        this.activity = activity;
    }


    @Override
    public void onContextAvailable(Context context) {
        if (!activity.injected) {
            // Both casts must hold: the object from f() must implement
            // HistoryFavoriteMembersInjector and the activity must be a HistoryFavoriteActivity,
            // or a ClassCastException is thrown.
            activity.injected = true;
            ((HistoryFavoriteMembersInjector) activity.f())
                    .injectHistoryFavorite((HistoryFavoriteActivity) activity);
        }
    }

}
