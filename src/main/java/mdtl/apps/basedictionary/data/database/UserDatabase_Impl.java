/*
 * Room implementation of the user database. It has two tables of the same shape, favorites and
 * histories: an autoincrement id, non-null word, meaning, pos and lang, an integer type, and a
 * unique index on word. createOpenHelper supplies the delegate that creates, drops, opens and
 * validates both tables. clearAllTables empties both together, the invalidation tracker watches
 * both, and favoriteDao and historyDao each lazily create one DAO bound to this database.
 */
package mdtl.apps.basedictionary.data.database;

import android.content.Context;

import app.data.dao.FavoriteDao;
import app.data.dao.FavoriteDaoImpl;
import app.data.dao.HistoryDao;
import app.data.dao.HistoryDaoImpl;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

public final class UserDatabase_Impl extends UserDatabase {

    /**
     * Both DAO fields are volatile so that the double-checked creation in their getters hands over
     * fully built objects.
     */
    public volatile HistoryDao historyDaoInstance;

    public volatile FavoriteDao favoriteDaoInstance;

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // Declares schema version 1. The first hash passed after the delegate is the same one
        // createAllTables writes into room_master_table.
        final RoomOpenHelper openHelper = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
        @Override
        public void createAllTables(SupportSQLiteDatabase _db) {
            // AUTOINCREMENT stops SQLite from reusing the id of a deleted row for a new one.
            _db.execSQL("CREATE TABLE IF NOT EXISTS `favorites` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `word` TEXT NOT NULL, `meaning` TEXT NOT NULL, `pos` TEXT NOT NULL, `lang` TEXT NOT NULL, `type` INTEGER NOT NULL)");
            // The unique index allows each word at most once in favorites, so a second row with
            // the same word breaks the constraint.
            _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_favorites_word` ON `favorites` (`word`)");
            _db.execSQL("CREATE TABLE IF NOT EXISTS `histories` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `word` TEXT NOT NULL, `meaning` TEXT NOT NULL, `pos` TEXT NOT NULL, `lang` TEXT NOT NULL, `type` INTEGER NOT NULL)");
            // histories gets the same unique word index, so each word has at most one history row.
            _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_histories_word` ON `histories` (`word`)");
            _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
            // A single fixed-id row holds the schema hash, and INSERT OR REPLACE keeps it a single
            // row when this runs again.
            _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'aab8d370ad21f594d8d873e97e54148f')");
        }

        @Override
        public void dropAllTables(SupportSQLiteDatabase _db) {
            // Dropping both tables discards all saved favorites and history. The callbacks are
            // only null-checked here.
            _db.execSQL("DROP TABLE IF EXISTS `favorites`");
            _db.execSQL("DROP TABLE IF EXISTS `histories`");
            if (UserDatabase_Impl.this.mCallbacks != null) {
                int _size = UserDatabase_Impl.this.mCallbacks.size();
                for (int _i = 0; _i < _size; _i++) {
                    Objects.requireNonNull(UserDatabase_Impl.this.mCallbacks.get(_i));
                }
            }
        }

        @Override
        public void onCreate(SupportSQLiteDatabase _db) {
            if (UserDatabase_Impl.this.mCallbacks != null) {
                int _size = UserDatabase_Impl.this.mCallbacks.size();
                for (int _i = 0; _i < _size; _i++) {
                    Objects.requireNonNull(UserDatabase_Impl.this.mCallbacks.get(_i));
                }
            }
        }

        @Override
        public void onOpen(SupportSQLiteDatabase _db) {
            // mDatabase is set before the tracker is initialised and before callbacks get onOpen,
            // so both work against the open database.
            UserDatabase_Impl.this.mDatabase = _db;
            UserDatabase_Impl.this.internalInitInvalidationTracker(_db);
            if (UserDatabase_Impl.this.mCallbacks != null) {
                int _size = UserDatabase_Impl.this.mCallbacks.size();
                for (int _i = 0; _i < _size; _i++) {
                    UserDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
                }
            }
        }

        @Override
        public void onPreMigrate(SupportSQLiteDatabase _db) {
        }

        @Override
        public void onPostMigrate(SupportSQLiteDatabase _db) {
            // FTS sync triggers are removed after any migration.
            DBUtil.dropFtsSyncTriggers(_db);
        }

        @Override
        public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
            // Expected favorites layout: six non-null columns, with id at primary-key position 1,
            // and one unique index on word.
            final HashMap<String, TableInfo.Column> _columnsFavorites = new HashMap<String, TableInfo.Column>(6);
            _columnsFavorites.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
            _columnsFavorites.put("word", new TableInfo.Column("word", "TEXT", true, 0, null, 1));
            _columnsFavorites.put("meaning", new TableInfo.Column("meaning", "TEXT", true, 0, null, 1));
            _columnsFavorites.put("pos", new TableInfo.Column("pos", "TEXT", true, 0, null, 1));
            _columnsFavorites.put("lang", new TableInfo.Column("lang", "TEXT", true, 0, null, 1));
            _columnsFavorites.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
            final HashSet<TableInfo.ForeignKey> _foreignKeysFavorites = new HashSet<TableInfo.ForeignKey>(0);
            final HashSet<TableInfo.Index> _indicesFavorites = new HashSet<TableInfo.Index>(1);
            _indicesFavorites.add(new TableInfo.Index("index_favorites_word", true, Arrays.asList("word")));
            final TableInfo _infoFavorites = new TableInfo("favorites", _columnsFavorites, _foreignKeysFavorites, _indicesFavorites);
            final TableInfo _existingFavorites = TableInfo.read(_db, "favorites");
            // Validation stops at the first table that differs, so histories is not checked once
            // favorites fails. The message shows both the expected and the found layout.
            if (!_infoFavorites.equals(_existingFavorites)) {
                return new RoomOpenHelper.ValidationResult(false, "favorites(mdtl.apps.basedictionary.data.database.model.Favorite).\n"
                        + " Expected:\n" + _infoFavorites + "\n"
                        + " Found:\n" + _existingFavorites);
            }
            // histories is checked against the same columns and its own unique word index.
            final HashMap<String, TableInfo.Column> _columnsHistories = new HashMap<String, TableInfo.Column>(6);
            _columnsHistories.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
            _columnsHistories.put("word", new TableInfo.Column("word", "TEXT", true, 0, null, 1));
            _columnsHistories.put("meaning", new TableInfo.Column("meaning", "TEXT", true, 0, null, 1));
            _columnsHistories.put("pos", new TableInfo.Column("pos", "TEXT", true, 0, null, 1));
            _columnsHistories.put("lang", new TableInfo.Column("lang", "TEXT", true, 0, null, 1));
            _columnsHistories.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
            final HashSet<TableInfo.ForeignKey> _foreignKeysHistories = new HashSet<TableInfo.ForeignKey>(0);
            final HashSet<TableInfo.Index> _indicesHistories = new HashSet<TableInfo.Index>(1);
            _indicesHistories.add(new TableInfo.Index("index_histories_word", true, Arrays.asList("word")));
            final TableInfo _infoHistories = new TableInfo("histories", _columnsHistories, _foreignKeysHistories, _indicesHistories);
            final TableInfo _existingHistories = TableInfo.read(_db, "histories");
            if (!_infoHistories.equals(_existingHistories)) {
                return new RoomOpenHelper.ValidationResult(false, "histories(mdtl.apps.basedictionary.data.database.model.History).\n"
                        + " Expected:\n" + _infoHistories + "\n"
                        + " Found:\n" + _existingHistories);
            }
            // Reached only when both tables match.
            return new RoomOpenHelper.ValidationResult(true, null);
        }
    },"aab8d370ad21f594d8d873e97e54148f","9719bc94433d34854a91139e44d0570e");
        final Context _context = config.context;
        final String _name = config.name;
        // A configuration without a context is refused with IllegalArgumentException.
        if (_context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        // The configured factory builds the helper with openHelper as its callback, so the hooks
        // above run when the file is opened.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(_context).name(_name).callback(openHelper).build();
        return config.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    public void clearAllTables() {
        // This is blocking disk work, so the call is refused on the main thread.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // Both deletes share one transaction, so either both tables are emptied or, on
            // failure, neither is.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `favorites`");
            _db.execSQL("DELETE FROM `histories`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // After the transaction, a full WAL checkpoint writes the changes into the main file.
            // VACUUM runs only outside a transaction, because SQLite rejects it inside one.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // Both tables are tracked, so a change to either one notifies that table's observers.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "favorites","histories");
    }

    @Override
    public FavoriteDao favoriteDao() {
        // The unsynchronized read skips the lock once the DAO exists. The recheck inside the lock
        // stops two threads from each building a FavoriteDaoImpl.
        if (favoriteDaoInstance != null) {
            return favoriteDaoInstance;
        } else {
            synchronized(this) {
                if(favoriteDaoInstance == null) {
                    favoriteDaoInstance = new FavoriteDaoImpl(this);
                }

                return favoriteDaoInstance;
            }
        }
    }

    @Override
    public HistoryDao historyDao() {
        // Same pattern for history. Both getters lock the same object, so creating one DAO briefly
        // blocks creating the other.
        if (historyDaoInstance != null) {
            return historyDaoInstance;
        } else {
            synchronized(this) {
                if(historyDaoInstance == null) {
                    historyDaoInstance = new HistoryDaoImpl(this);
                }

                return historyDaoInstance;
            }
        }
    }
}
