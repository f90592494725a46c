/*
 * Room implementation of the dictionary database, which has one words table: id as primary key
 * plus word, meaning and pos, all non-null. createOpenHelper hands Room a delegate that creates,
 * drops, opens and validates that schema, then builds the SQLite helper from the given
 * configuration. clearAllTables empties the table, the invalidation tracker watches it, and
 * wordDao lazily creates one WordDaoImpl bound to this database.
 */
package mdtl.apps.basedictionary.data.database;

import android.content.Context;

import app.data.dao.WordDao;
import app.data.dao.WordDaoImpl;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Volatile so that the double-checked creation in wordDao hands other threads a fully built
     * DAO.
     */
    public volatile WordDao wordDaoInstance;

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // Declares schema version 1. The first hash passed after the delegate is the same one
        // createAllTables writes into room_master_table.
        final RoomOpenHelper openHelper = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // IF NOT EXISTS leaves an existing words table, such as one copied from the asset,
                // with its rows intact.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `words` (`id` INTEGER NOT NULL, `word` TEXT NOT NULL, `meaning` TEXT NOT NULL, `pos` TEXT NOT NULL, PRIMARY KEY(`id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // A single fixed-id row holds the schema hash, and INSERT OR REPLACE keeps it a
                // single row however often this runs.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ca55f762ca63d6b03c9a90117896e962')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `words`");
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    int _size = AppDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        Objects.requireNonNull(AppDatabase_Impl.this.mCallbacks.get(_i));
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    int _size = AppDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        Objects.requireNonNull(AppDatabase_Impl.this.mCallbacks.get(_i));
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // mDatabase is set before the invalidation tracker is initialised and before
                // callbacks receive onOpen, so both work on the open database.
                AppDatabase_Impl.this.mDatabase = _db;
                AppDatabase_Impl.this.internalInitInvalidationTracker(_db);
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    int _size = AppDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        AppDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // Expected layout: four non-null columns, with only id at primary-key position 1,
                // and no foreign keys or indices.
                final HashMap<String, TableInfo.Column> _columnsWords = new HashMap<String, TableInfo.Column>(4);
                _columnsWords.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsWords.put("word", new TableInfo.Column("word", "TEXT", true, 0, null, 1));
                _columnsWords.put("meaning", new TableInfo.Column("meaning", "TEXT", true, 0, null, 1));
                _columnsWords.put("pos", new TableInfo.Column("pos", "TEXT", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysWords = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesWords = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoWords = new TableInfo("words", _columnsWords, _foreignKeysWords, _indicesWords);
                final TableInfo _existingWords = TableInfo.read(_db, "words");
                // The expected layout is compared with the table read from the file. On a mismatch
                // the failure message shows both layouts, and Room will not open a file whose
                // words table differs.
                if (!_infoWords.equals(_existingWords)) {
                    return new RoomOpenHelper.ValidationResult(false, "words(mdtl.apps.basedictionary.data.database.model.Word).\n"
                            + " Expected:\n" + _infoWords + "\n"
                            + " Found:\n" + _existingWords);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        },"ca55f762ca63d6b03c9a90117896e962","922dd3bc4cb40a8c869806fe716e4447");
        final Context _context = config.context;
        final String _name = config.name;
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
        // The delete, checkpoint and VACUUM are blocking disk work, so the call is refused on the
        // main thread.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // The delete runs in a Room transaction, so a failure leaves the table untouched.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `words`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // After the transaction, a full WAL checkpoint writes the changes into the main file.
            // VACUUM then shrinks the file, but only outside a transaction, because SQLite rejects
            // VACUUM inside one.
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
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "words");
    }

    @Override
    public WordDao wordDao() {
        // Once the DAO exists this unsynchronized read returns it. The recheck inside the lock
        // stops two threads from each building a WordDaoImpl.
        if (wordDaoInstance != null) {
            return wordDaoInstance;
        } else {
            synchronized(this) {
                if(wordDaoInstance == null) {
                    wordDaoInstance = new WordDaoImpl(this);
                }
                return wordDaoInstance;
            }
        }
    }
}
