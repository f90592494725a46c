/*
 * Links the activity's f() result to the typed TranslatorMembersInjector interface, using the
 * activity's injected flag as a one-shot guard.
 */
package app.history.tasks;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import mdtl.apps.basedictionary.ui.activities.TranslatorActivity;

// Injects the activity's members once, as soon as its context is available.
public class TranslatorActivityInjector implements OnContextAvailableListener {

    public final TranslatorActivityBase activity;


    public TranslatorActivityInjector(TranslatorActivityBase activity) {
        this.activity = activity;
    }


    @Override
    public void onContextAvailable(Context context) {
        if (!activity.injected) {
            // Both casts must hold: f() must return a TranslatorMembersInjector and the activity
            // must be a TranslatorActivity, or a ClassCastException is thrown.
            activity.injected = true;
            ((TranslatorMembersInjector) activity.f())
                    .injectTranslator((TranslatorActivity) activity);
        }
    }
}
