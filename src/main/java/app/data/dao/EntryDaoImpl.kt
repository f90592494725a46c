/*
 * Stores favorites and histories through one generic class parameterized by table name and a row
 * mapper, so both tables get the same insert, query and delete code. Writes go through write(),
 * which runs the change on Room's writable database inside a transaction. Reads go through rows(),
 * which runs a bound query and turns each cursor row into T with the mapper given at construction.
 * HistoryDaoImpl and FavoriteDaoImpl fix the table and the mapper, and each adds an insert that
 * spreads its entity's fields into insertRow.
 */
package app.data.dao

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import app.data.model.Favorite
import app.data.model.History
import java.util.concurrent.Callable

/**
 * Written by hand in place of Room's generated code: favorites and histories share one layout, so
 * one class serves both tables. Id 0 lets SQLite pick the id; a word already present is replaced.
 */
open class EntryDaoImpl<T>(private val db: RoomDatabase, private val table: String, private val entry: (Cursor) -> T) {

    suspend fun insertRow(id: Int, word: String, meaning: String, pos: String, lang: String, type: Int) {
        val values = ContentValues()
        // Any nonzero id is written as given, so re-inserting an entry read from the table with
        // its id replaces the row it conflicts with rather than adding another.
        if (id != 0) values.put("id", id)
        values.put("word", word)
        values.put("meaning", meaning)
        values.put("pos", pos)
        values.put("lang", lang)
        values.put("type", type)
        // CONFLICT_REPLACE deletes any row that breaks a uniqueness constraint of the table before
        // inserting, so the insert does not fail on such a clash.
        write { it.insert(table, SQLiteDatabase.CONFLICT_REPLACE, values) }
    }

    /**
     * Rows come back highest id first; the table name is spliced into the SQL, while the type and
     * language are bound as arguments.
     */
    suspend fun getByType(type: Int): List<T> =
        rows("SELECT * FROM `$table` WHERE type = ? ORDER BY id DESC", type)

    suspend fun getByTypeAndLang(type: Int, lang: String): List<T> =
        rows("SELECT * FROM `$table` WHERE type = ? AND lang = ? ORDER BY id DESC", type, lang)

    suspend fun deleteByIds(ids: List<Int>) {
        // One placeholder is built per id, so ids [3, 7] give "id IN (?,?)" bound to 3 and 7.
        write { it.delete(table, "id IN (${ids.joinToString(",") { "?" }})", ids.toTypedArray()) }
    }

    suspend fun deleteByType(type: Int) {
        write { it.delete(table, "type = ?", arrayOf(type)) }
    }

    private suspend fun write(change: (androidx.sqlite.db.SupportSQLiteDatabase) -> Unit) {
        // The true flag makes Room run the change inside a transaction; the callable opens the
        // writable database itself and ignores the returned row id or count.
        CoroutinesRoom.execute(db, true, Callable { change(db.openHelper.writableDatabase) })
    }

    private suspend fun rows(sql: String, vararg args: Any): List<T> =
        CoroutinesRoom.execute(db, false, Callable {
            // The cursor starts before the first row and each lambda call advances it once, so the
            // list gets exactly count rows in query order; use closes the cursor afterwards.
            db.query(sql, args).use { c -> List(c.count) { c.moveToNext(); entry(c) } }
        })

    companion object {
        // Columns are found by name, so the table's column order does not matter, but a missing
        // column throws; make must take its arguments in the order id, word, meaning, pos, lang,
        // type.
        fun <T> read(c: Cursor, make: (Int, String, String, String, String, Int) -> T): T = make(
            c.getInt(c.getColumnIndexOrThrow("id")), c.getString(c.getColumnIndexOrThrow("word")),
            c.getString(c.getColumnIndexOrThrow("meaning")), c.getString(c.getColumnIndexOrThrow("pos")),
            c.getString(c.getColumnIndexOrThrow("lang")), c.getInt(c.getColumnIndexOrThrow("type")))
    }
}

class HistoryDaoImpl(db: RoomDatabase) : EntryDaoImpl<History>(db, "histories", { read(it, ::History) }), HistoryDao {
    // partOfSpeech and language are stored in the pos and lang columns; an id of 0, as
    // MeaningActivity passes, adds a new row.
    override suspend fun insert(history: History) = with(history) { insertRow(id, word, meaning, partOfSpeech, language, type) }
}

class FavoriteDaoImpl(db: RoomDatabase) : EntryDaoImpl<Favorite>(db, "favorites", { read(it, ::Favorite) }), FavoriteDao {
    // Same mapping as HistoryDaoImpl.insert, but into the favorites table.
    override suspend fun insert(favorite: Favorite) = with(favorite) { insertRow(id, word, meaning, partOfSpeech, language, type) }
}
