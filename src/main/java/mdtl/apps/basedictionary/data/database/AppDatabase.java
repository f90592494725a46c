/*
 * Room database for the dictionary words, built once per process from a bundled asset. getInstance
 * goes through the Companion, whose synchronized method builds the database on the first call and
 * caches it in the static instance field. The generated subclass supplies wordDao.
 */
package mdtl.apps.basedictionary.data.database;

import android.content.Context;

import androidx.room.RoomDatabase;

import app.ads.DictionaryFiles;
import app.data.dao.WordDao;

import androidx.room.Room;

public abstract class AppDatabase extends RoomDatabase {

    public static final AppDatabase.Companion companion = new AppDatabase.Companion();

    public abstract WordDao wordDao();

    /**
     * Volatile so that a database built under the Companion lock is visible to other threads.
     */
    public static volatile AppDatabase instance;

    public static AppDatabase getInstance(Context context) {
        return companion.getInstance(context);
    }

    public static final class Companion {
        public final synchronized AppDatabase getInstance(Context context) {
            AppDatabase instance = AppDatabase.instance;
            if (instance == null) {

                RoomDatabase.Builder builder = Room.databaseBuilder(
                        context,
                        AppDatabase.class,
                        (String) DictionaryFiles.dbFileNames.get("ead")
                );
                // The same dbFileNames entry under "ead" names both the database file and its
                // asset, so the first open copies that asset into the file.
                builder.createFromAsset((String) DictionaryFiles.dbFileNames.get("ead"));
                RoomDatabase database = builder.build();
                AppDatabase.instance = (AppDatabase) database;
                instance = (AppDatabase) database;
            }

            return instance;
        }

        private Companion() {
        }
    }
}
