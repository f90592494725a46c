/*
 * Room database for the user's favorites and history, kept as one instance per process.
 * getInstance delegates to the Companion's synchronized method. On the first call that method
 * builds a database file named user__v1.db, with no prefilled asset, and stores it in the static
 * instance field. Later calls return that cached object.
 */
package mdtl.apps.basedictionary.data.database;

import android.content.Context;

import androidx.room.RoomDatabase;

import app.data.dao.FavoriteDao;
import app.data.dao.HistoryDao;

import androidx.room.Room;

public abstract class UserDatabase extends RoomDatabase {
    /**
     * Volatile so that the database built under the Companion lock is visible to other threads.
     */
    public static volatile UserDatabase instance;
    public static final UserDatabase.Companion companion =
            new UserDatabase.Companion();

    public static UserDatabase getInstance(Context context) {
        return companion.getInstance(context);
    }

    public abstract FavoriteDao favoriteDao();

    public abstract HistoryDao historyDao();

    public static final class Companion {

        public final synchronized UserDatabase getInstance(
                Context context
        ) {
            UserDatabase instance = UserDatabase.instance;
            if (instance == null) {
                RoomDatabase database = Room.databaseBuilder(
                        context,
                        UserDatabase.class,
                        "user__v1.db"
                ).build();
                UserDatabase.instance = (UserDatabase)database;
                instance = (UserDatabase)database;
            }

            return instance;
        }

        private Companion() {
        }
    }
}
