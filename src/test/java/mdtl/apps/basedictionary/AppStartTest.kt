/*
 * Starts the app from its splash screen as the launcher would and follows navigation by reading
 * the intents Robolectric records. next and startApp turn each recorded intent into a built,
 * visible activity, so clicks and next calls must alternate one to one. One test checks that each
 * home card opens its screen and that the screens' view models hold the very objects of the app's
 * AppComponentImpl. The other replays taps named in system properties and saves a PNG of the
 * screen reached. waitFor is also used by the other test classes in this package.
 */
package mdtl.apps.basedictionary

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import app.component.AppComponentImpl
import app.ui.wordlist.SearchResultsAdapter
import mdtl.apps.basedictionary.ui.activities.HistoryFavoriteActivity
import mdtl.apps.basedictionary.ui.activities.HomeActivity
import mdtl.apps.basedictionary.ui.activities.MeaningActivity
import mdtl.apps.basedictionary.ui.activities.SearchActivity
import mdtl.apps.basedictionary.ui.activities.SettingsActivity
import mdtl.apps.basedictionary.ui.activities.SplashScreenActivity
import mdtl.apps.basedictionary.ui.activities.TranslatorActivity
import mdtl.apps.basedictionary.ui.activities.TranslatorWebActivity
import mdtl.apps.eadictionary.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import java.io.File

/** Opens the activity that [from] started last, as the system would. */
fun <T : Activity> next(from: Activity): T {
    // nextStartedActivity removes the intent it returns. Calling next twice for one click
    // therefore gets a null intent and fails on it.
    val intent = shadowOf(from).nextStartedActivity
    @Suppress("UNCHECKED_CAST")
    val type = Class.forName(intent.component!!.className) as Class<T>
    // The class comes from the intent's component name, and the same intent is passed on so the
    // new activity sees its extras.
    return Robolectric.buildActivity(type, intent).setup().visible().get()
}

/** Starts the app from its launcher and waits out the splash screen. */
fun startApp(): HomeActivity {
    val splash = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()
    // Advancing the main looper by one second is enough for the splash screen to start home and
    // finish, as the next check requires.
    ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS)
    assertTrue(splash.isFinishing)
    return next(splash)
}

/**
 * Native graphics makes root.draw paint real pixels into the bitmap, which the saved PNG and its
 * size check rely on.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStartTest {

    @Test
    fun launcherReachesHomeAndEachCardOpensItsScreenThroughTheComponent() {
        val home = startApp()
        // The screens' dependencies are compared with this instance by identity, so any second
        // component or database would fail the assertSame checks.
        val component = (RuntimeEnvironment.getApplication() as App).f() as AppComponentImpl

        home.binding.cardDictionary.performClick()
        val search = next<SearchActivity>(home)
        // The search view model's word store holds the same DAO object as the component's
        // database.
        assertSame(component.appDatabase().wordDao(), search.viewModel.wordStore.wordDao)

        home.binding.cardHistory.performClick()
        val history = next<HistoryFavoriteActivity>(home)
        assertEquals("history", history.viewModel.listType)
        home.binding.cardFavorites.performClick()
        assertEquals("favorites", next<HistoryFavoriteActivity>(home).viewModel.listType)

        home.binding.cardTranslate.performClick()
        val translator = next<TranslatorActivity>(home)
        assertSame(component.repository, translator.viewModel.repository.api)
        translator.findViewById<View>(R.id.tv_translator_web)!!.performClick()
        // The web link on the translator screen opens TranslatorWebActivity.
        assertTrue(next<Activity>(translator) is TranslatorWebActivity)

        home.binding.cardSettings.performClick()
        assertTrue(next<Activity>(home) is SettingsActivity)

        home.binding.cardQuiz.performClick()
        // The quiz card starts no activity.
        assertEquals(null, shadowOf(home).nextStartedActivity)
    }

    /**
     * The start command: the app as a user starts it, then the taps named in the system property
     * start.taps (home cards: dictionary, translate, history, favorites, settings; and "first",
     * the first search result of start.query). Leaves a PNG of the screen reached in shot.file.
     */
    @Test
    fun startsAndLeavesAScreenshot() {
        var screen: Activity = startApp()
        // start.taps is a comma list with blank pieces dropped. An unset property gives no taps,
        // and the screenshot shows home.
        for (tap in System.getProperty("start.taps", "").split(',').filter { it.isNotBlank() }) {
            if (tap == "first") {
                // first works only while search is the current screen, and a card name only while
                // home is. The casts fail otherwise, and getValue throws for a name not in the
                // map.
                val search = screen as SearchActivity
                search.binding.queryInput.setText(System.getProperty("start.query", "bo"))
                // Results arrive from Room off the main thread, so the loop waits until row 0 has
                // a view holder before tapping it.
                waitFor { search.results.findViewHolderForAdapterPosition(0) != null }
                SearchResultsAdapter.lastClickTime = 0 // a user takes more than the guard's second
                search.results.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
            } else {
                val home = screen as HomeActivity
                val cards = mapOf("dictionary" to home.binding.cardDictionary, "translate" to home.binding.cardTranslate,
                    "history" to home.binding.cardHistory, "favorites" to home.binding.cardFavorites,
                    "settings" to home.binding.cardSettings)
                cards.getValue(tap).performClick()
            }
            // Every tap is followed by exactly one next, which builds whatever that tap started.
            screen = next(screen)
        }
        // Idling runs pending posted work before the decor view is drawn.
        ShadowLooper.idleMainLooper()
        val root = screen.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val out = File(System.getProperty("shot.file", "target/start.png"))
        out.parentFile?.mkdirs()
        // PNG is lossless, so the quality argument of 100 has no effect on it.
        out.outputStream().use { assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)) }
        // The size check fails on an empty or near-empty file.
        assertTrue(out.length() > 1000)
    }
}

/** Runs the main looper until [done] holds, for work that finishes on Room's threads. */
fun waitFor(done: () -> Boolean) {
    // The deadline is ten seconds of wall time. done is checked first in every round, so a
    // condition already true returns at once.
    val end = System.currentTimeMillis() + 10_000
    while (!done()) {
        assertTrue("timed out", System.currentTimeMillis() < end)
        // Each round runs main-looper work due in the next 10 ms, then sleeps 5 ms of real time so
        // Room's background threads can post their results.
        ShadowLooper.idleMainLooper(10, java.util.concurrent.TimeUnit.MILLISECONDS)
        Thread.sleep(5)
    }
}
