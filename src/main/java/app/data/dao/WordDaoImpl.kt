/*
 * Implements WordDao's three searches by binding the caller's text into a fixed SQL statement and
 * mapping every matching row to a Word. All three share words(), which runs off the calling thread
 * through CoroutinesRoom.
 */
package app.data.dao

import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import app.data.model.Word
import java.util.concurrent.Callable

/**
 * Written by hand in the shape Room's compiler gives, since the build runs no annotation processor.
 */
class WordDaoImpl(private val db: RoomDatabase) : WordDao {

    /**
     * The query is bound and '%' appended in SQL, so "ca" becomes the pattern "ca%" and matches
     * words starting with it; SQLite's LIKE ignores ASCII case.
     */
    override suspend fun searchWordPrefix(query: String) =
        words("SELECT * FROM words WHERE word LIKE ? || '%'", query)

    override suspend fun searchMeaningPrefix(query: String) =
        words("SELECT * FROM words WHERE meaning LIKE ? || '%'", query)

    override suspend fun searchWordExact(word: String) =
        words("SELECT * FROM words WHERE word = ?", word)

    private suspend fun words(sql: String, arg: String): List<Word> =
        CoroutinesRoom.execute(db, false, Callable {
            db.query(sql, arrayOf(arg)).use { c ->
                val id = c.getColumnIndexOrThrow("id")
                val word = c.getColumnIndexOrThrow("word")
                val meaning = c.getColumnIndexOrThrow("meaning")
                val pos = c.getColumnIndexOrThrow("pos")
                List(c.count) { c.moveToNext(); Word(c.getInt(id), c.getString(word), c.getString(meaning), c.getString(pos)) }
            }
        })
}
