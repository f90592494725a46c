package g.b.b.c;

import android.app.Application;

import app.network.NetworkConnectivityInterceptor;
import app.network.TranslateApi;

import com.google.gson.Gson;

import converter.gson.GsonConverterFactory;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

import mdtl.apps.basedictionary.data.database.AppDatabase;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * The providers the app component calls: the Application, the dictionary database, the HTTP client
 * and the translation API, plus a lazy value.
 */
public final class a {
    /**
     * The translation service's base address: the system property of this name, or the service's
     * own address.
     */
    public static final String TRANSLATE_BASE_URL = "translate.base.url";

    public static Application d0(h.a.a.c.d.a module) {
        return ApplicationContextModule_ProvideApplicationFactory.provideApplication(module.module);
    }

    public static AppDatabase c0(Application application) {
        return AppDatabase.getInstance(application);
    }

    public static OkHttpClient e0(Application application) {
        return new OkHttpClient.Builder().addInterceptor(new NetworkConnectivityInterceptor(application)).build();
    }

    public static TranslateApi f0(OkHttpClient client) {
        return new Retrofit.Builder()
                .baseUrl(System.getProperty(TRANSLATE_BASE_URL, "https://translation.googleapis.com/"))
                .client(client)
                .addConverterFactory(new GsonConverterFactory(new Gson()))
                .build()
                .create(TranslateApi.class);
    }

    public static <T> Lazy<T> S(Function0<? extends T> initializer) {
        return LazyKt.lazy(initializer);
    }
}
