/*
 * The object returned by f() must meet this contract so the injector can fill in a SearchActivity.
 */
package app.history.tasks;

import mdtl.apps.basedictionary.ui.activities.SearchActivity;

public interface SearchMembersInjector {

    void injectSearch(SearchActivity searchActivity);

}
