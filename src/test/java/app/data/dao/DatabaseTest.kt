/*
 * Checks the two Room databases directly through their DAOs. For the shipped dictionary it covers
 * prefix and exact searches in both directions. For the user database it covers the history table:
 * one row per word, filters by type and language, and deletes. The static instances are cleared
 * before each test so getInstance opens the databases again for the current application.
 */
package app.data.dao

import app.data.model.History
import kotlinx.coroutines.runBlocking
import mdtl.apps.basedictionary.data.database.AppDatabase
import mdtl.apps.basedictionary.data.database.UserDatabase
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DatabaseTest {
    private val context = RuntimeEnvironment.getApplication()

    @Before
    fun freshDatabases() {
        // Without this, a database opened for an earlier test's application would be handed back
        // here.
        AppDatabase.instance = null
        UserDatabase.instance = null
    }

    @Test
    fun shippedDictionarySearchesBothWaysAndExactly() = runBlocking {
        val words = AppDatabase.getInstance(context).wordDao()
        assertEquals(listOf("book", "book shop", "boy"), words.searchWordPrefix("bo").map { it.word }.sorted())
        // The upper-case prefix still matches both book rows, so this prefix search ignores case.
        assertEquals(listOf("book", "book shop"), words.searchWordPrefix("BOOK").map { it.word }.sorted())
        assertEquals(listOf("mother"), words.searchMeaningPrefix("أم").map { it.word })
        // A prefix of the stored meaning text finds the English word that carries it.
        assertEquals(listOf("book"), words.searchMeaningPrefix("كتا").map { it.word })
        val exact = words.searchWordExact("house")
        assertEquals(1, exact.size)
        assertEquals("بيت,منزل,دار", exact[0].meaning)
        assertEquals("n", exact[0].partOfSpeech)
        assertEquals(emptyList<Any>(), words.searchWordExact("hous"))
    }

    @Test
    fun historyKeepsOneRowPerWordAndListsByTypeAndLanguage() = runBlocking {
        val history = UserDatabase.getInstance(context).historyDao()
        history.insert(History(0, "book", "كتاب", "n", "en", 1))
        history.insert(History(0, "بيت", "house", "n", "ar", 1))
        history.insert(History(0, "good morning", "صباح الخير", "-", "en", 2))
        // Inserting book again with the same type and language leaves one row, which holds the
        // newer meaning. The expected order puts that row ahead of the Arabic row inserted before
        // it.
        history.insert(History(0, "book", "كتاب,سجل", "n", "en", 1))
        val words = history.getByType(1)
        assertEquals(listOf("book", "بيت"), words.map { it.word })
        assertEquals("كتاب,سجل", words[0].meaning)
        assertEquals(listOf("بيت"), history.getByTypeAndLang(1, "ar").map { it.word })
        assertEquals(listOf("good morning"), history.getByType(2).map { it.word })

        // words[1] is the Arabic row, so only book is left of type 1. deleteByType then leaves the
        // type 2 row untouched.
        history.deleteByIds(listOf(words[1].id))
        assertEquals(listOf("book"), history.getByType(1).map { it.word })
        history.deleteByType(1)
        assertEquals(emptyList<History>(), history.getByType(1))
        assertEquals(1, history.getByType(2).size)
    }
}
