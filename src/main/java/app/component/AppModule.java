package app.component;

import android.app.Application;

import app.network.NetworkConnectivityInterceptor;
import app.network.TranslateApi;

import com.google.gson.Gson;

import converter.gson.GsonConverterFactory;

import mdtl.apps.basedictionary.data.database.AppDatabase;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * The providers the app component calls: the dictionary database, the HTTP client and the
 * translation API.
 */
public final class AppModule {
    /**
     * The translation service's base address: the system property of this name, or the service's
     * own address.
     */
    public static final String TRANSLATE_BASE_URL = "translate.base.url";

    public static AppDatabase provideAppDatabase(Application application) {
        return AppDatabase.getInstance(application);
    }

    public static OkHttpClient provideOkHttpClient(Application application) {
        return new OkHttpClient.Builder().addInterceptor(new NetworkConnectivityInterceptor(application)).build();
    }

    public static TranslateApi provideTranslateApi(OkHttpClient client) {
        return new Retrofit.Builder()
                .baseUrl(System.getProperty(TRANSLATE_BASE_URL, "https://translation.googleapis.com/"))
                .client(client)
                .addConverterFactory(new GsonConverterFactory(new Gson()))
                .build()
                .create(TranslateApi.class);
    }
}
