/*
 * Abstract base for ActivityScopedComponent that joins Hilt's ActivityComponent with four
 * member-injector interfaces, one for each activity type, and adds no members of its own.
 */
package app.component;

import app.history.tasks.HistoryFavoriteMembersInjector;
import app.history.tasks.MeaningMembersInjector;
import app.history.tasks.SearchMembersInjector;
import app.history.tasks.TranslatorMembersInjector;

import h.a.a.c.b.a;

public abstract class AppComponent implements
        a,
        dagger.hilt.android.components.ActivityComponent,
        h.a.b.a,
        TranslatorMembersInjector,
        SearchMembersInjector,
        HistoryFavoriteMembersInjector,
        MeaningMembersInjector {

}
