/*
 * The object returned by f() must meet this contract so the injector can fill in a
 * TranslatorActivity.
 */
package app.history.tasks;

import mdtl.apps.basedictionary.ui.activities.TranslatorActivity;

public interface TranslatorMembersInjector {

    void injectTranslator(TranslatorActivity translatorActivity);

}
