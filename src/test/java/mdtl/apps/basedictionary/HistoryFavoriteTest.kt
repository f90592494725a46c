/*
 * Exercises HistoryFavoriteActivity for both list types against user data seeded before each test:
 * three word rows and one translation row in history, plus one favorite word. Rows come from Room
 * asynchronously, so row and rows wait for bound view holders before reading. filter drives the
 * language popup by calling its listener directly. The tests cover the words and translations
 * tabs, the language filter and opening a row. They also cover long-press selection, deleting a
 * selection or a whole tab after a confirmation dialog, speaking a row, and a translation row's
 * share and copy menu.
 */
package mdtl.apps.basedictionary

import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.ads.TtsHolder
import app.component.AppComponentImpl
import app.data.model.Favorite
import app.data.model.History
import app.data.model.Intermediate
import app.ui.wordlist.PageListAdapter
import kotlinx.coroutines.runBlocking
import mdtl.apps.basedictionary.data.database.AppDatabase
import mdtl.apps.basedictionary.data.database.UserDatabase
import mdtl.apps.basedictionary.ui.activities.HistoryFavoriteActivity
import mdtl.apps.basedictionary.ui.activities.MeaningActivity
import mdtl.apps.eadictionary.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class HistoryFavoriteTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val component get() = (app as App).f() as AppComponentImpl

    @Before
    fun reset() {
        AppDatabase.instance = null
        UserDatabase.instance = null
        TtsHolder.englishTts = null
        // These rows use PageListAdapter's own static tap guard, which is reset so the first tap
        // in each test is not dropped.
        PageListAdapter.lastClickTime = 0
        // Seeding runs after the singletons are cleared, so the rows go into databases opened for
        // this test's application. Type 1 rows appear under words and the type 2 row under
        // translations.
        runBlocking {
            val history = AppComponentImpl.historyDao(component)
            history.insert(History(0, "book", "كتاب", "n", "en", 1))
            history.insert(History(0, "بيت", "house", "n", "ar", 1))
            // Insertion order matters: the lists show the newest row first, so history reads cat,
            // then the Arabic row, then book.
            history.insert(History(0, "cat", "قطة", "n", "en", 1))
            history.insert(History(0, "good morning", "صباح الخير", "-", "en", 2))
            AppComponentImpl.favoriteDao(component).insert(Favorite(0, "moon", "قمر", "n", "en", 1))
        }
    }

    private fun open(listType: String) =
        Robolectric.buildActivity(HistoryFavoriteActivity::class.java, HistoryFavoriteActivity.intent(app, listType))
            .setup().visible().get()

    private fun row(screen: HistoryFavoriteActivity, i: Int): View {
        waitFor { screen.binding.historyRecycler.findViewHolderForAdapterPosition(i) != null }
        return screen.binding.historyRecycler.findViewHolderForAdapterPosition(i)!!.itemView
    }

    /** The first text of each row, once the list shows [count] rows. */
    private fun rows(screen: HistoryFavoriteActivity, count: Int): List<String> {
        // Both the adapter count and the laid-out child count must match, so rows from the
        // previous tab or filter are never read. For zero rows there are no children to wait for.
        waitFor { screen.adapter.itemCount == count && (count == 0 || screen.binding.historyRecycler.childCount == count) }
        return (0 until count).map {
            val view = row(screen, it)
            (view.findViewById<TextView>(R.id.tv_words_list_item_word) ?: view.findViewById(R.id.tv_text_to_translate))!!.text.toString()
        }
    }

    private fun filter(screen: HistoryFavoriteActivity, language: String) {
        screen.binding.toolbar.filterButton.performClick()
        val menu = ShadowPopupMenu.getLatestPopupMenu().menu
        val item = (0 until menu.size()).map { menu.getItem(it) }.first { it.title == language }
        // Robolectric shows no popup to tap, so the matching item is passed straight to the
        // popup's listener.
        shadowOf(ShadowPopupMenu.getLatestPopupMenu()).onMenuItemClickListener.onMenuItemClick(item)
    }

    @Test
    fun listsShowEachPageAndTheLanguageFilterNarrowsThem() {
        val history = open("history")
        assertEquals(listOf("cat", "بيت", "book"), rows(history, 3))
        // With rows present the empty view is hidden.
        assertEquals(View.GONE, history.binding.emptyView.visibility)

        history.findViewById<View>(R.id.btn_history_translations)!!.performClick()
        assertEquals(listOf("good morning"), rows(history, 1))
        // A translation row shows the source text and, in a second view, its translation.
        assertEquals("صباح الخير", row(history, 0).findViewById<TextView>(R.id.tv_translated_text)!!.text.toString())

        history.findViewById<View>(R.id.btn_history_words)!!.performClick()
        rows(history, 3)
        filter(history, "Arabic")
        // The Arabic filter keeps only the ar row of type 1.
        assertEquals(listOf("بيت"), rows(history, 1))
        filter(history, "All")
        assertEquals(3, rows(history, 3).size)

        val favorites = open("favorites")
        assertEquals(listOf("moon"), rows(favorites, 1))
        favorites.findViewById<View>(R.id.btn_history_translations)!!.performClick()
        // Favorites hold no translation rows, so the tab ends empty and the empty view appears
        // once the list settles.
        rows(favorites, 0)
        waitFor { favorites.binding.emptyView.visibility == View.VISIBLE }
    }

    @Test
    fun rowsOpenOrSelectAndDeleteRemovesTheSelectionOrTheWholePage() {
        val history = open("history")
        rows(history, 3)
        row(history, 0).performClick()
        val opened = shadowOf(history).nextStartedActivity
        assertEquals(MeaningActivity::class.java.name, opened.component!!.className)
        // A word row opens MeaningActivity with the row passed as a type 1 entry.
        assertEquals(1, opened.getParcelableExtra<Intermediate>("word_meaning")!!.type)

        // A long press starts selection with that row. It shows the count in the toolbar and
        // paints the row with the selection colour.
        row(history, 1).performLongClick()
        assertEquals("1 selected", history.binding.toolbar.selectionView.text.toString())
        assertEquals(app.getColor(R.color.colorWordListItemSelection), (row(history, 1).background as ColorDrawable).color)
        // While selecting, a tap toggles a row instead of opening it. Adding row 2 makes the count
        // 2, and tapping it again makes it 1.
        row(history, 2).performClick()
        assertEquals("2 selected", history.binding.toolbar.selectionView.text.toString())
        row(history, 2).performClick()
        assertEquals("1 selected", history.binding.toolbar.selectionView.text.toString())
        // Back first clears the selection, so the activity stays open.
        history.onBackPressed()
        assertEquals("", history.binding.toolbar.selectionView.text.toString())
        assertFalse(history.isFinishing)

        row(history, 1).performLongClick()
        // With one row selected, delete removes just that row, the Arabic one, without asking.
        history.binding.toolbar.deleteButton.performClick()
        assertEquals(listOf("cat", "book"), rows(history, 2))
        assertEquals("Deleted selected items.", ShadowToast.getTextOfLatestToast())

        row(history, 0).findViewById<View>(R.id.btn_words_list_item_word_reader)!!.performClick()
        // The first row is now cat, and its speaker button speaks the word on the English engine.
        assertEquals("cat", shadowOf(TtsHolder.englishTts).lastSpokenText)

        // With nothing selected, delete asks before clearing the whole tab, and the negative
        // button leaves both rows.
        history.binding.toolbar.deleteButton.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        assertEquals(2, rows(history, 2).size)
        history.binding.toolbar.deleteButton.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Confirming removes every type 1 row, while the type 2 translation row stays in history.
        rows(history, 0)
        waitFor { ShadowToast.getTextOfLatestToast() == "Deleted all items." }
        assertEquals(1, runBlocking { AppComponentImpl.historyDao(component).getByType(2) }.size)
    }

    @Test
    fun aTranslationRowsOptionsOfferSharingAndCopying() {
        val history = open("history")
        history.findViewById<View>(R.id.btn_history_translations)!!.performClick()
        rows(history, 1)
        // The options button on a translation row opens a popup whose two items come in this
        // order.
        row(history, 0).findViewById<View>(R.id.btn_translation_list_options)!!.performClick()
        val menu = ShadowPopupMenu.getLatestPopupMenu().menu
        assertEquals(listOf("Share", "Copy"), (0 until menu.size()).map { menu.getItem(it).title.toString() })
        // Item 1, Copy, puts the source text followed by a newline and the rest of the entry on
        // the clipboard.
        shadowOf(ShadowPopupMenu.getLatestPopupMenu()).onMenuItemClickListener.onMenuItemClick(menu.getItem(1))
        val clipboard = app.getSystemService(android.content.ClipboardManager::class.java)
        assertTrue(clipboard!!.primaryClip!!.getItemAt(0).text.startsWith("good morning\n"))
    }
}
