/*
 * Links the activity's f() result to the typed MeaningMembersInjector interface, using the
 * activity's injected flag as a one-shot guard.
 */
package app.history.tasks;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import mdtl.apps.basedictionary.ui.activities.MeaningActivity;

// Injects the activity's members once, as soon as its context is available.
public class MeaningActivityInjector implements OnContextAvailableListener {

    public final MeaningActivityBase activity;


    public MeaningActivityInjector(MeaningActivityBase activity) {
        this.activity = activity;
    }


    @Override
    public void onContextAvailable(Context context) {
        if (!activity.injected) {
            // Both casts must hold: f() must return a MeaningMembersInjector and the activity must
            // be a MeaningActivity, or a ClassCastException is thrown.
            activity.injected = true;
            ((MeaningMembersInjector) activity.f())
                    .injectMeaning((MeaningActivity) activity);
        }
    }

}
