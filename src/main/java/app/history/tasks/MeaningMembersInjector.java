/*
 * The object returned by f() must meet this contract so the injector can fill in a
 * MeaningActivity.
 */
package app.history.tasks;

import mdtl.apps.basedictionary.ui.activities.MeaningActivity;

public interface MeaningMembersInjector {

    void injectMeaning(MeaningActivity meaningActivity);

}
