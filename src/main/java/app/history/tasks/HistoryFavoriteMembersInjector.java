/*
 * The object returned by f() must meet this contract so the injector can fill in a
 * HistoryFavoriteActivity.
 */
package app.history.tasks;

import mdtl.apps.basedictionary.ui.activities.HistoryFavoriteActivity;

public interface HistoryFavoriteMembersInjector {

    void injectHistoryFavorite(HistoryFavoriteActivity historyFavoriteActivity);

}
