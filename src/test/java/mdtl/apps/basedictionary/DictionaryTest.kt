/*
 * Tests the dictionary screens on Robolectric. It covers search results in both directions, a
 * tapped result opening MeaningActivity, the meaning screen's history, favorite, share, copy and
 * speech actions, the AppUtilsKt text formatters and the speech engines built on demand. reset
 * clears every static that survives between tests, so each test starts from the same state: the
 * database singletons, both TtsHolder engines, the ad counters and the search click guard. rows
 * types a query and reads the word and meaning columns once the last result row is bound.
 */
package mdtl.apps.basedictionary

import android.app.Activity
import android.content.ClipboardManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.speech.tts.TextToSpeech
import android.widget.TextView
import app.ads.AdFrequency
import app.ads.AppUtilsKt
import app.ads.InterstitialAdManager
import app.ads.TtsEnglishListener
import app.ads.TtsHolder
import app.component.AppComponentImpl
import app.data.model.Intermediate
import app.ui.wordlist.PageListAdapter
import app.ui.wordlist.SearchResultsAdapter
import g.b.b.b.a.h_2
import g.b.b.b.a.k_2
import g.b.b.b.a.x.a
import kotlinx.coroutines.runBlocking
import mdtl.apps.basedictionary.data.database.AppDatabase
import mdtl.apps.basedictionary.data.database.UserDatabase
import mdtl.apps.basedictionary.ui.activities.MeaningActivity
import mdtl.apps.basedictionary.ui.activities.SearchActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowTextToSpeech
import org.robolectric.shadows.ShadowToast
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class DictionaryTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun reset() {
        // Instances left from an earlier test's application would otherwise be reused; clearing
        // them makes getInstance open fresh ones.
        AppDatabase.instance = null
        UserDatabase.instance = null
        TtsHolder.englishTts = null
        TtsHolder.arabicTts = null
        // With these values and no ad loaded, a forced trigger simply starts the screen, as
        // InterstitialAdManagerTest checks.
        AdFrequency.triggerCount = 2
        AdFrequency.nonTriggerCount = 4
        // The one-second tap guard compares against this static time, so a tap made in an earlier
        // test could swallow the first tap here.
        SearchResultsAdapter.lastClickTime = 0
    }

    private fun rows(search: SearchActivity, query: String): List<Pair<String, String>> {
        search.binding.queryInput.setText(query)
        // Waiting for the last row's view holder, not just a nonzero count, ensures every row is
        // laid out before its text is read. itemCount is re-read each round because results come
        // from Room.
        waitFor { search.adapter.itemCount > 0 && search.results.findViewHolderForAdapterPosition(search.adapter.itemCount - 1) != null }
        return (0 until search.adapter.itemCount).map { i ->
            val row = search.results.findViewHolderForAdapterPosition(i)!!.itemView
            row.findViewById<TextView>(mdtl.apps.eadictionary.R.id.tv_words_list_item_word)!!.text.toString() to
                row.findViewById<TextView>(mdtl.apps.eadictionary.R.id.tv_words_list_item_meaning)!!.text.toString()
        }
    }

    @Test
    fun searchListsPrefixMatchesBothWaysAndABlankQueryClears() {
        val search = Robolectric.buildActivity(SearchActivity::class.java).setup().visible().get()
        val english = rows(search, "bo")
        // The word column shows Book capitalised, though the stored word is book. Sorting keeps
        // the check independent of result order.
        assertEquals(listOf("Book", "Book shop", "Boy"), english.map { it.first }.sorted())
        // Comparing as a set leaves the order of the two meanings unchecked.
        assertEquals(setOf("كتاب", "سجل"), english.first { it.first == "Book" }.second.split(',').toSet())

        // After the swap the adapter uses the search_secondary page. The query is matched against
        // meanings, and each row shows the meaning text first and the English word second.
        search.binding.swapButton.performClick()
        assertEquals("search_secondary", search.adapter.pageId)
        assertEquals(listOf("كتاب,سجل" to "book"), rows(search, "كتا"))

        // A query of only spaces empties the list rather than searching.
        search.binding.queryInput.setText("  ")
        waitFor { search.adapter.itemCount == 0 }
    }

    @Test
    fun tappingAResultOpensItsMeaningOnceThroughTheAdTriggerAndSpeaksIt() {
        val search = Robolectric.buildActivity(SearchActivity::class.java).setup().visible().get()
        search.binding.swapButton.performClick()
        rows(search, "بيت")
        val row = search.results.findViewHolderForAdapterPosition(0)!!.itemView
        // The second tap comes well within a second of the first, so the guard drops it. The null
        // check below confirms that only one intent was recorded.
        row.performClick()
        row.performClick()
        val opened = shadowOf(search).nextStartedActivity
        assertNull(shadowOf(search).nextStartedActivity)
        assertEquals(MeaningActivity::class.java.name, opened.component!!.className)
        val entry = opened.getParcelableExtra<Intermediate>("word_meaning")!!
        // 13 is the shipped row's id. Because the search language is ar, the word field holds the
        // Arabic meanings and the meaning field holds house. The type is 1, as the click listener
        // always sets it.
        assertEquals(Intermediate(13, "بيت,منزل,دار", "house", "n", "ar", 1), entry)

        row.findViewById<android.view.View>(mdtl.apps.eadictionary.R.id.btn_words_list_item_word_reader)!!.performClick()
        // The Arabic engine is built for the ar entry and speaks the whole word text. The English
        // engine stays null because nothing English was spoken.
        assertEquals("بيت,منزل,دار", shadowOf(TtsHolder.arabicTts).lastSpokenText)
        assertNull(TtsHolder.englishTts)
    }

    @Test
    fun meaningScreenShowsTheEntryRecordsItAndActsOnIt() {
        val intent = Intent(app, MeaningActivity::class.java)
            .putExtra("word_meaning", Intermediate(2, "book", "كتاب,سجل", "n", "en", 1))
        val meaning = Robolectric.buildActivity(MeaningActivity::class.java, intent).setup().visible().get()
        assertEquals("book", meaning.binding.wordText.text.toString())
        // Each comma-separated meaning becomes its own dash-prefixed line, and part of speech n
        // expands to Noun.
        assertEquals(setOf("- كتاب", "- سجل"), meaning.binding.meaningText.text.split('\n').toSet())
        assertEquals("- Noun", meaning.binding.posText.text.toString())
        val component = (app as App).f() as AppComponentImpl
        // Opening the screen writes the entry to history off the main thread, so the test polls
        // until type 1 history holds only book.
        waitFor { runBlocking { AppComponentImpl.historyDao(component).getByType(1) }.map { it.word } == listOf("book") }

        meaning.binding.toolbar.addFavoriteButton.performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "Added to Favorites" }
        assertEquals("book", runBlocking { AppComponentImpl.favoriteDao(component).getByTypeAndLang(1, "en") }.single().word)

        meaning.binding.toolbar.shareButton.performClick()
        // With no activity able to take the chooser, sharing shows this toast instead of starting
        // anything.
        assertEquals("No apps found to share", ShadowToast.getTextOfLatestToast())
        val sharer = ComponentName("some.app", "some.app.Share")
        shadowOf(app.packageManager).addActivityIfNotPresent(sharer)
        // Registering an activity for ACTION_CHOOSER with the default category lets the share
        // resolve. The second click then starts a chooser whose EXTRA_INTENT carries the text.
        shadowOf(app.packageManager).addIntentFilterForActivity(sharer, IntentFilter(Intent.ACTION_CHOOSER).apply { addCategory(Intent.CATEGORY_DEFAULT) })
        meaning.binding.toolbar.shareButton.performClick()
        val shared = shadowOf(meaning).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // The shared text is the word, a part-of-speech line, a blank line and then the
        // dash-prefixed meanings, whose order is left unchecked.
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT)!!.startsWith("book\nPart of Speech: - Noun\n\n- "))

        meaning.binding.toolbar.copyButton.performClick()
        val clip = (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        assertTrue(clip.getItemAt(0).text.startsWith("book\nPart of Speech: - Noun"))

        meaning.binding.speakButton.performClick()
        // The speak button builds the English engine for an en entry and speaks the word on it.
        assertEquals("book", shadowOf(TtsHolder.englishTts).lastSpokenText)
        meaning.binding.toolbar.backButton.performClick()
        assertTrue(meaning.isFinishing)
    }

    @Test
    fun entriesAreFormattedForDisplayAndSharing() {
        // A code with no expansion gives N/A rather than failing.
        assertEquals("- N/A", AppUtilsKt.toPosExpansion("x"))
        assertEquals("- Phrasal Verb", AppUtilsKt.toPosExpansion("phrv"))
        assertEquals("- one", AppUtilsKt.toMeaningFormat("one"))
        // The text is split on commas and the zero-width non-joiner before c is dropped, so each
        // meaning gets its own dash line.
        assertEquals(setOf("- a", "- b", "- c"), AppUtilsKt.toMeaningFormat("a,b,\u200cc").split('\n').toSet())
        // Duplicates are removed; sorting hides the order in which the function returns the rest.
        assertEquals(listOf("a", "b"), AppUtilsKt.toDistinctMeaning("a,b,a").split(',').sorted())
    }

    @Test
    fun speechMakesEachEngineOnceAndItsListenerSetsTheLanguageOrSaysWhy() {
        val entry = Intermediate(1, "book", "كتاب", "n", "en", 1)
        // onClick accepts a null view, so speaking does not depend on the clicked view.
        PageListAdapter.SpeakClickListener(entry, app).onClick(null)
        val english = TtsHolder.englishTts
        PageListAdapter.SpeakClickListener(entry, app).onClick(null)
        // The second click reuses the engine kept in TtsHolder instead of building another, and
        // both words were spoken on it.
        assertSame(english, TtsHolder.englishTts)
        assertEquals(listOf("book", "book"), shadowOf(english).spokenTextList)

        // Making en-US available lets onInit with SUCCESS set it as the engine's language.
        ShadowTextToSpeech.addLanguageAvailability(Locale("en", "US"))
        TtsEnglishListener(app).onInit(TextToSpeech.SUCCESS)
        assertEquals(Locale("en", "US"), shadowOf(english).currentLanguage)
        assertEquals("This device does't support English Speaking", ShadowToast.getTextOfLatestToast())
        // An init failure is reported with this toast.
        TtsEnglishListener(app).onInit(TextToSpeech.ERROR)
        assertEquals("Text-to-Speech Not Supported!", ShadowToast.getTextOfLatestToast())
    }
}
