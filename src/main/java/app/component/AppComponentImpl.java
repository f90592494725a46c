/*
 * Builds and caches the app's object graph: two Room databases, their DAOs, an OkHttpClient and a
 * TranslateApi, each created on first request and then reused for as long as this instance lives.
 * b() yields ActivityComponentImpl objects, whose a() leads to ActivityScopedComponent, which in
 * turn supplies a ViewModelComponentBuilder. ViewModelComponentImpl maps four view-model class
 * names to ViewModelFactory objects, whose index picks the view model and repository to build.
 * Each factory pulls the shared DAOs and API from the enclosing instance. Every cached value uses
 * the same double-checked lock on its field's current placeholder.
 */
package app.component;

import android.app.Activity;
import android.app.Application;

import app.data.dao.FavoriteDao;
import app.data.dao.HistoryDao;
import app.data.dao.WordDao;
import app.data.repositories.DictionaryRepository;
import app.data.repositories.RemoteRepository;
import app.data.repositories.RoomRepository;
import app.data.repositories.WordStore;
import app.network.TranslateApi;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.room.RoomDatabase;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.internal.MapBuilder;

import androidx.room.Room;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import javax.inject.Provider;

import j.n.b.g_2;

import okhttp3.OkHttpClient;

import mdtl.apps.basedictionary.App;
import mdtl.apps.basedictionary.data.database.AppDatabase;
import mdtl.apps.basedictionary.data.database.UserDatabase;
import mdtl.apps.basedictionary.ui.activities.HistoryFavoriteActivity;
import mdtl.apps.basedictionary.ui.activities.MeaningActivity;
import mdtl.apps.basedictionary.ui.activities.SearchActivity;
import mdtl.apps.basedictionary.ui.activities.TranslatorActivity;
import mdtl.apps.basedictionary.ui.viewmodels.HistoryFavoriteViewModel;
import mdtl.apps.basedictionary.ui.viewmodels.MeaningViewModel;
import mdtl.apps.basedictionary.ui.viewmodels.SearchViewModel;
import mdtl.apps.basedictionary.ui.viewmodels.TranslatorViewModel;

// Each singleton field starts as a sentinel and is replaced once, under a lock, by its real value.
public final class AppComponentImpl extends FragmentComponentBase {

  /**
   * Caches the UserDatabase. Each field here starts with its own placeholder instance, so each one
   * is also a separate lock until the real value replaces it.
   */
  public volatile Object userDatabase = new h.b.c();

  public volatile Object favoriteDao = new h.b.c();

  public volatile Object historyDao = new h.b.c();

  public volatile Object appDatabase = new h.b.c();

  /**
   * Caches the WordDao from appDatabase(). Only ViewModelFactory case 2 fills it; no getter of its
   * own does.
   */
  public volatile Object searchDao = new h.b.c();

  public volatile Object okHttpClient = new h.b.c();

  /**
   * Caches the TranslateApi that ViewModelFactory case 3 builds; no repository object is stored in
   * this field.
   */
  public volatile Object repository = new h.b.c();

  /**
   * Supplies the Application to every database, client and key-set lookup below.
   */
  public final ApplicationContextModule appModule;

  public AppComponentImpl(ApplicationContextModule appModuleParam) {
    this.appModule = appModuleParam;
  }

  /**
   * Opens the Room file user__v1.db on the first call and returns that same instance afterwards.
   * The field is read once outside the lock and again inside it, because another thread may have
   * replaced the placeholder while this one waited. Once the field holds the database, callers
   * skip synchronization entirely.
   */
  public final UserDatabase userDatabase() {
    Object local = userDatabase;
    if (local instanceof h.b.c) {
      synchronized (local) {
        local = userDatabase;
        if (local instanceof h.b.c) {
          Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(appModule);
          g_2.e(application, "app");
          RoomDatabase.Builder<UserDatabase> builder = Room.databaseBuilder(application, UserDatabase.class, "user__v1.db");
          // When the schema version changes and no migration is given, Room drops and recreates
          // the tables instead of failing, so stored rows do not survive such an upgrade.
          builder.fallbackToDestructiveMigration();
          RoomDatabase database = builder.build();
          g_2.d(database, "Room.databaseBuilder(app\u2026on()\n            .build()");
          local = (UserDatabase) database;
          h.b.a.a(userDatabase, local);
          // The volatile write comes last, after the database is fully built, so a thread that
          // reads the field outside the lock sees a complete object.
          userDatabase = local;
        }
      }
    }
    return (UserDatabase) local;
  }

  /**
   * Returns UserDatabase's favorite DAO, cached in field favoriteDao; it calls userDatabase() while
   * holding its own lock, always in that order.
   */
  public static FavoriteDao favoriteDao(AppComponentImpl component) {
    Object local = component.favoriteDao;
    if (local instanceof h.b.c) {
      synchronized (local) {
        local = component.favoriteDao;
        if (local instanceof h.b.c) {
          UserDatabase database = component.userDatabase();
          g_2.e(database, "db");
          local = database.favoriteDao();
          // A null DAO throws here before the field is assigned, so the placeholder stays and the
          // next call tries again.
          Objects.requireNonNull(local, "Cannot return null from a non-@Nullable @Provides method");
          h.b.a.a(component.favoriteDao, local);
          component.favoriteDao = local;
        }
      }
    }
    return (FavoriteDao) local;
  }

  /**
   * Returns UserDatabase's history DAO, cached in field historyDao, with the same locking and
   * retry rules as favoriteDao.
   */
  public static HistoryDao historyDao(AppComponentImpl component) {
    Object local = component.historyDao;
    if (local instanceof h.b.c) {
      synchronized (local) {
        local = component.historyDao;
        if (local instanceof h.b.c) {
          UserDatabase database = component.userDatabase();
          g_2.e(database, "db");
          local = database.historyDao();
          Objects.requireNonNull(local, "Cannot return null from a non-@Nullable @Provides method");
          h.b.a.a(component.historyDao, local);
          component.historyDao = local;
        }
      }
    }
    return (HistoryDao) local;
  }

  /**
   * Builds AppDatabase through AppModule from the Application on the first call and reuses it
   * afterwards, with the same locking as userDatabase().
   */
  public final AppDatabase appDatabase() {
    Object local = appDatabase;
    if (local instanceof h.b.c) {
      synchronized (local) {
        local = appDatabase;
        if (local instanceof h.b.c) {
          local = AppModule.provideAppDatabase(ApplicationContextModule_ProvideApplicationFactory.provideApplication(appModule));
          h.b.a.a(appDatabase, local);
          appDatabase = local;
        }
      }
    }
    return (AppDatabase) local;
  }

  /**
   * One shared OkHttpClient, built from the Application and cached like userDatabase.
   */
  public final OkHttpClient okHttpClient() {
    Object local = okHttpClient;
    if (local instanceof h.b.c) {
      synchronized (local) {
        local = okHttpClient;
        if (local instanceof h.b.c) {
          local = AppModule.provideOkHttpClient(ApplicationContextModule_ProvideApplicationFactory.provideApplication(appModule));
          h.b.a.a(okHttpClient, local);
          okHttpClient = local;
        }
      }
    }
    return (OkHttpClient) local;
  }

  @Override
  public h.a.a.c.a.b_2 b() {
    // Each call returns a new builder, and each build() returns a new ActivityComponentImpl, so
    // only the outer cached fields are shared between them.
    return new ActivityComponentBuilder();
  }

  @Override
  public void initialize(App application) {
  }

  public final class ActivityComponentBuilder implements h.a.a.c.a.b_2 {
    public ActivityComponentBuilder() {
    }

    @Override
    public ActivityRetainedComponent build() {
      return new ActivityComponentImpl();
    }
  }

  /**
   * Its only cached state is the lifecycle object; databases, DAOs and the API come from the
   * enclosing AppComponentImpl.
   */
  public final class ActivityComponentImpl extends ActivityComponentBase {

    /**
     * Cached per instance, so two ActivityComponentImpl objects hold two different lifecycle
     * objects.
     */
    public volatile Object lifecycleCache = new h.b.c();

    public ActivityComponentImpl() {
    }

    @Override
    public ActivityRetainedLifecycle b() {
      Object local = lifecycleCache;
      if (local instanceof h.b.c) {
        synchronized (local) {
          local = lifecycleCache;
          if (local instanceof h.b.c) {
            local = ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();
            h.b.a.a(lifecycleCache, local);
            lifecycleCache = local;
          }
        }
      }
      return (ActivityRetainedLifecycle) local;
    }

    @Override
    public h.a.a.c.a.a a() {
      // Returns a new ActivityComponentModule on each call; it collects an Activity and builds an
      // ActivityScopedComponent from it.
      return new ActivityComponentModule();
    }

    /**
     * Serves view models for one component instance. a() creates its four provider fields on
     * demand, and they last as long as this object.
     */
    public final class ViewModelComponentImpl extends ViewModelComponentBase {

      public ViewModelComponentImpl(SavedStateHandle savedStateRegistryOwner) {
      }

      @Override
      public Map<String, Provider<ViewModel>> a() {
        // Sized for the four entries put below. The same four class-name strings are listed in
        // ActivityScopedComponent.a(), so the two lists must be kept in step.
        MapBuilder mapBuilder = MapBuilder.newMapBuilder(4);
        Provider historyFavoriteProvider = this.historyFavoriteViewModelProvider;
        // This check-then-set runs without a lock, so concurrent first calls may each create a
        // factory, and the last one written stays in the field.
        if (historyFavoriteProvider == null) {
          // Index 0 selects the HistoryFavoriteViewModel branch of ViewModelFactory.get(). Indices
          // 1, 2 and 3 below follow the same order as the keys.
          historyFavoriteProvider = new ViewModelFactory<>(0);
          this.historyFavoriteViewModelProvider = historyFavoriteProvider;
        }
        mapBuilder.put("mdtl.apps.basedictionary.ui.viewmodels.HistoryFavoriteViewModel", historyFavoriteProvider);
        Provider meaningProvider = this.meaningViewModelProvider;
        if (meaningProvider == null) {
          meaningProvider = new ViewModelFactory<>(1);
          this.meaningViewModelProvider = meaningProvider;
        }
        mapBuilder.put("mdtl.apps.basedictionary.ui.viewmodels.MeaningViewModel", meaningProvider);
        Provider searchProvider = searchViewModelProvider;
        if (searchProvider == null) {
          searchProvider = new ViewModelFactory<>(2);
          searchViewModelProvider = searchProvider;
        }
        mapBuilder.put("mdtl.apps.basedictionary.ui.viewmodels.SearchViewModel", searchProvider);
        Provider translatorProvider = translatorViewModelProvider;
        if (translatorProvider == null) {
          translatorProvider = new ViewModelFactory<>(3);
          translatorViewModelProvider = translatorProvider;
        }
        mapBuilder.put("mdtl.apps.basedictionary.ui.viewmodels.TranslatorViewModel", translatorProvider);
        return mapBuilder.build();
      }

      public volatile Provider<HistoryFavoriteViewModel> historyFavoriteViewModelProvider;

      public volatile Provider<MeaningViewModel> meaningViewModelProvider;

      public volatile Provider<SearchViewModel> searchViewModelProvider;

      public volatile Provider<TranslatorViewModel> translatorViewModelProvider;

      /**
       * Holds no state apart from index, so every get() builds a new view model and a new
       * repository while reusing the shared DAOs, database and API.
       */
      public final class ViewModelFactory<T> implements Provider<T> {
        public final int index;
        @Override
        public T get() {
          switch (index) {
            case 0:
              // Indices 0 and 1 take the same historyDao and favoriteDao pair but wrap it in
              // different repository classes.
              return (T) new HistoryFavoriteViewModel(new DictionaryRepository(historyDao(AppComponentImpl.this), favoriteDao(AppComponentImpl.this)));
            case 1:
              return (T) new MeaningViewModel(new RoomRepository(historyDao(AppComponentImpl.this), favoriteDao(AppComponentImpl.this)));
            case 2: {
              AppComponentImpl component = AppComponentImpl.this;
              // Caches the WordDao inline with the same double-checked lock. The searchDao
              // placeholder's lock is taken before appDatabase() takes its own.
              Object local = component.searchDao;
              if (local instanceof h.b.c) {
                synchronized (local) {
                  local = component.searchDao;
                  if (local instanceof h.b.c) {
                    AppDatabase database = component.appDatabase();
                    g_2.e(database, "db");
                    local = database.wordDao();
                    Objects.requireNonNull(local, "Cannot return null from a non-@Nullable @Provides method");
                    h.b.a.a(component.searchDao, local);
                    component.searchDao = local;
                  }
                }
              }
              return (T) new SearchViewModel(new WordStore((WordDao) local));
            }
            case 3: {
              AppComponentImpl component = AppComponentImpl.this;
              Object local = component.repository;
              if (local instanceof h.b.c) {
                synchronized (local) {
                  local = component.repository;
                  if (local instanceof h.b.c) {
                    // The TranslateApi is built once from okHttpClient() and kept in field
                    // repository.
                    local = AppModule.provideTranslateApi(component.okHttpClient());
                    h.b.a.a(component.repository, local);
                    component.repository = local;
                  }
                }
              }
              // Combines the cached TranslateApi with the same history and favorite DAOs that the
              // other view models use.
              return (T) new TranslatorViewModel(new RemoteRepository((TranslateApi) local, historyDao(AppComponentImpl.this), favoriteDao(AppComponentImpl.this)));
            }
            default:
              // Reached only for an index outside 0 to 3, which a() never creates; for example,
              // new ViewModelFactory<>(4).get() throws AssertionError(4).
              throw new AssertionError(index);
          }
        }

        public ViewModelFactory(int index) {
          this.index = index;
        }
      }
    }

    /**
     * Collects an optional SavedStateHandle. build() passes on whatever was set, or null if
     * savedStateHandle was never called.
     */
    public final class ViewModelComponentBuilder implements h.a.a.c.a.c {

      public SavedStateHandle savedStateRegistryOwner;

      public ViewModelComponentBuilder() {
      }

      @Override
      public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
        savedStateRegistryOwner = handle;
        // Returning this lets the caller chain savedStateHandle(...).build().
        return this;
      }

      @Override
      public ViewModelComponent build() {
        return new ViewModelComponentImpl(savedStateRegistryOwner);
      }
    }

    /**
     * Its a() supplies the inputs for creating view models, and its inject methods receive the
     * four activity types.
     */
    public final class ActivityScopedComponent extends AppComponent {

      public ActivityScopedComponent(Activity activityParam) {
      }

      @Override
      public h.a.a.c.b.b_2 a() {
        Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(AppComponentImpl.this.appModule);
        ArrayList list = new ArrayList<>(4);
        list.add("mdtl.apps.basedictionary.ui.viewmodels.HistoryFavoriteViewModel");
        list.add("mdtl.apps.basedictionary.ui.viewmodels.MeaningViewModel");
        list.add("mdtl.apps.basedictionary.ui.viewmodels.SearchViewModel");
        list.add("mdtl.apps.basedictionary.ui.viewmodels.TranslatorViewModel");
        // The list always holds four names, so the third branch runs and copies them into an
        // unmodifiable HashSet. The empty and singleton branches apply only to a list of zero or
        // one names.
        Set keys = list.isEmpty() ? Collections.emptySet()
            : list.size() == 1 ? Collections.singleton(list.get(0))
            : Collections.unmodifiableSet(new HashSet<>(list));
        // Created fresh on each call, so results of separate calls never share a builder or the
        // SavedStateHandle it holds.
        ViewModelComponentBuilder viewModelComponentBuilder = new ViewModelComponentBuilder();
        // Both factory sets are empty, so only the keys and the builder carry view-model sources
        // into the result.
        Set<ViewModelProvider.Factory> defaultFactories = Collections.emptySet();
        Set<ViewModelProvider.Factory> extraFactories = Collections.emptySet();
        return new h.a.a.c.b.b_2(application, keys, viewModelComponentBuilder, defaultFactories, extraFactories);
      }

      @Override
      public void injectTranslator(TranslatorActivity arg0) {
      }

      @Override
      public void injectHistoryFavorite(HistoryFavoriteActivity arg0) {
      }

      @Override
      public void injectSearch(SearchActivity arg0) {
      }

      @Override
      public void injectMeaning(MeaningActivity arg0) {
      }
    }

    /**
     * Builder for ActivityScopedComponent. activity(...) records the Activity and returns this for
     * chaining, and build() forwards it, or null if activity(...) was never called.
     */
    public final class ActivityComponentModule implements h.a.a.c.a.a {
      public Activity activity;

      public ActivityComponentModule() {
      }

      @Override
      public ActivityComponentModule activity(Activity activityParam) {
        activity = activityParam;
        return this;
      }

      @Override
      public ActivityComponent build() {
        return new ActivityScopedComponent(activity);
      }
    }
  }
}
