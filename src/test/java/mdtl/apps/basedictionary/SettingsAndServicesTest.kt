/*
 * Covers the settings screen's switches and theme list and the two overlay services they control.
 * settings builds SettingsActivity and returns the preference fragment it hosts. The tests change
 * preference values in code and read the resulting started and stopped services, permission
 * requests and toasts. CopyService is driven by writing to the clipboard and watched through the
 * views the shadow window manager holds. QuickSearchService is driven by touching and clicking the
 * bubble it adds.
 */
package mdtl.apps.basedictionary

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.provider.Settings
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDelegate
import androidx.preference.ListPreference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.PreferenceManager
import androidx.preference.SwitchPreferenceCompat
import app.component.AppComponentImpl
import kotlinx.coroutines.runBlocking
import mdtl.apps.basedictionary.data.database.AppDatabase
import mdtl.apps.basedictionary.data.database.UserDatabase
import mdtl.apps.basedictionary.services.CopyService
import mdtl.apps.basedictionary.services.QuickSearchService
import mdtl.apps.basedictionary.ui.activities.SettingsActivity
import mdtl.apps.eadictionary.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowWindowManagerImpl

@RunWith(RobolectricTestRunner::class)
class SettingsAndServicesTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val clipboard get() = app.getSystemService(ClipboardManager::class.java)!!
    /**
     * These are the views currently added to the application's window manager; a card or bubble
     * counts as shown while it is in this list.
     */
    private val overlays get() = (shadowOf(app.getSystemService(WindowManager::class.java)) as ShadowWindowManagerImpl).views

    @Before
    fun reset() {
        AppDatabase.instance = null
        UserDatabase.instance = null
        // Overlay permission is granted by default here; only the permission test withdraws it.
        ShadowSettings.setCanDrawOverlays(true)
    }

    private fun settings(): Pair<SettingsActivity, PreferenceFragmentCompat> {
        val activity = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        return activity to activity.supportFragmentManager.findFragmentById(R.id.fl_settings_content) as PreferenceFragmentCompat
    }

    @Test
    fun switchesStartAndStopTheServicesWhenOverlaysAreAllowed() {
        val (_, fragment) = settings()
        // Setting the value in code, with no click, already starts the matching service.
        fragment.findPreference<SwitchPreferenceCompat>("quick_search")!!.isChecked = true
        assertEquals(QuickSearchService::class.java.name, shadowOf(app).nextStartedService.component!!.className)
        fragment.findPreference<SwitchPreferenceCompat>("copy_get")!!.isChecked = true
        assertEquals(CopyService::class.java.name, shadowOf(app).nextStartedService.component!!.className)
        fragment.findPreference<SwitchPreferenceCompat>("copy_get")!!.isChecked = false
        // Turning copy_get off stops CopyService.
        assertEquals(CopyService::class.java.name, shadowOf(app).nextStoppedService.component!!.className)

        val theme = fragment.findPreference<ListPreference>("app_theme")!!
        // Each theme value sets the process-wide default night mode: dark maps to yes, light to no
        // and default to following the system.
        theme.value = "dark"
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        theme.value = "light"
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode())
        theme.value = "default"
        assertEquals(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, AppCompatDelegate.getDefaultNightMode())
    }

    @Test
    fun withoutOverlaysTheSwitchAsksForThePermissionAndActsOnTheAnswer() {
        ShadowSettings.setCanDrawOverlays(false)
        val (activity, fragment) = settings()
        fragment.findPreference<SwitchPreferenceCompat>("copy_get")!!.isChecked = true
        // Without permission the switch opens the system overlay-permission screen for a result
        // and starts no service yet.
        val asked = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, asked.action)
        assertNull(shadowOf(app).nextStartedService)

        ShadowSettings.setCanDrawOverlays(true)
        // Once permission is granted and the result comes back OK, the service the switch asked
        // for starts.
        shadowOf(activity).receiveResult(asked, Activity.RESULT_OK, null)
        assertEquals(CopyService::class.java.name, shadowOf(app).nextStartedService.component!!.className)

        ShadowSettings.setCanDrawOverlays(false)
        fragment.findPreference<SwitchPreferenceCompat>("quick_search")!!.isChecked = true
        // A cancelled result with permission still missing turns both switches off in the stored
        // preferences, not only the one just set. It also shows the denied toast.
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_CANCELED, null)
        val preferences = PreferenceManager.getDefaultSharedPreferences(app)
        assertFalse(preferences.getBoolean("quick_search", true))
        assertFalse(preferences.getBoolean("copy_get", true))
        assertEquals("Draw Over Other Apps Permission Denied", ShadowToast.getTextOfLatestToast())
    }

    private fun copy(service: CopyService, text: String) {
        // Zeroing lastCopyTime lets the next clip past the service's copy guard. A clip set soon
        // after another without this is ignored, as the book copy below shows.
        service.lastCopyTime = 0
        clipboard.setPrimaryClip(ClipData.newPlainText("test", text))
    }

    @Test
    fun copyingAWordShowsItsMeaningCardWhoseButtonsAct() {
        val controller = Robolectric.buildService(CopyService::class.java).create()
        val service = controller.get()
        // Creating the service puts it in the foreground with a notification carrying this title.
        assertEquals("Copy/Quick Search Service", shadowOf(service).lastForegroundNotification.extras.getString("android.title"))

        copy(service, "house")
        // The lookup finishes off the main thread, so the test waits until the card's root view is
        // in the window manager.
        waitFor { overlays.contains(service.binding.rootView) }
        assertEquals("house", service.binding.wordText.text.toString())
        assertEquals(setOf("- بيت", "- منزل", "- دار"), service.binding.meaningText.text.split('\n').toSet())
        clipboard.setPrimaryClip(ClipData.newPlainText("test", "book"))
        // Where nothing should change there is no event to wait for, so a fixed pause and an idle
        // are used instead. The card still shows house.
        Thread.sleep(200)
        idle()
        assertEquals("house", service.binding.wordText.text.toString())

        service.binding.favoriteAddButton.performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "Added to Favorites" }
        // The favorite is stored in the user database as an English type 1 word.
        val saved = runBlocking { UserDatabase.getInstance(app).favoriteDao().getByTypeAndLang(1, "en") }.single()
        assertEquals("house", saved.word)
        service.binding.copyButton.performClick()
        assertEquals("Meaning Copied", ShadowToast.getTextOfLatestToast())
        // The copy button writes the word followed by its part-of-speech line, the same format the
        // meaning screen uses.
        assertTrue(clipboard.primaryClip!!.getItemAt(0).text.startsWith("house\nPart of Speech: - Noun"))

        copy(service, "house")
        waitFor { overlays.contains(service.binding.rootView) }
        val browser = ComponentName("some.app", "some.app.Browser")
        shadowOf(app.packageManager).addActivityIfNotPresent(browser)
        // A browser that handles https views lets the translate button's intent resolve.
        shadowOf(app.packageManager).addIntentFilterForActivity(browser,
            IntentFilter(Intent.ACTION_VIEW).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("https") })
        service.binding.translateButton.performClick()
        // Translate starts a view intent whose data carries the word in a text parameter, and it
        // removes the card.
        assertTrue(shadowOf(app).nextStartedActivity.dataString!!.contains("text=house"))
        assertFalse(overlays.contains(service.binding.rootView))

        // A clip that matches no dictionary word adds no card.
        copy(service, "not a word")
        Thread.sleep(200)
        idle()
        assertFalse(overlays.contains(service.binding.rootView))
        copy(service, "house")
        waitFor { overlays.contains(service.binding.rootView) }
        service.binding.closeButton.performClick()
        assertFalse(overlays.contains(service.binding.rootView))

        copy(service, "house")
        waitFor { overlays.contains(service.binding.rootView) }
        // Destroying the service removes its card, and clips copied afterwards add none.
        controller.destroy()
        assertFalse(overlays.contains(service.binding.rootView))
        copy(service, "house")
        Thread.sleep(200)
        idle()
        assertFalse(overlays.contains(service.binding.rootView))
    }

    @Test
    fun theQuickSearchBubbleDragsExpandsSearchesAndStops() {
        val controller = Robolectric.buildService(QuickSearchService::class.java).create()
        val service = controller.get()
        // Creating the service adds exactly one overlay, the bubble, pinned to the top end of the
        // screen.
        val bubble = overlays.single()
        val params = bubble.layoutParams as WindowManager.LayoutParams
        assertEquals(android.view.Gravity.TOP or android.view.Gravity.END, params.gravity)
        val toggle = bubble.findViewById<View>(R.id.btn_search_widget_toggle)!!
        // Down at (10, 10) and a move to (30, 50) is a drag of 20 right and 40 down. With END
        // gravity x counts from the right edge, so x becomes −20 and y ends at 140.
        toggle.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        toggle.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 30f, 50f, 0))
        assertEquals(listOf(-20, 140), listOf(params.x, params.y))

        toggle.performClick()
        val card = bubble.findViewById<View>(R.id.cv_search_widget)!!
        assertEquals(View.VISIBLE, card.visibility)
        // Expanding clears FLAG_NOT_FOCUSABLE so the search field can take focus and key input.
        assertEquals(0, params.flags and WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
        val field = bubble.findViewById<android.widget.EditText>(R.id.et_widget_search_box)!!
        field.setText("hous")
        bubble.findViewById<View>(R.id.btn_widget_search_clear)!!.performClick()
        assertEquals("", field.text.toString())

        field.setText("hous")
        bubble.findViewById<View>(R.id.btn_widget_search_submit)!!.performClick()
        // Submitting looks up the exact word, so the prefix hous finds nothing and a toast reports
        // it.
        waitFor { ShadowToast.getTextOfLatestToast() == "Word not found!" }
        field.setText("houses")
        field.setSelection(6)
        // With the cursor at the end, the delete key removes the final s.
        field.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL))
        assertEquals("house", field.text.toString())
        // Enter submits like the button does. The meaning card is added as a second overlay, the
        // search card collapses and the field is cleared.
        field.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
        waitFor { overlays.size == 2 }
        assertEquals(View.GONE, card.visibility)
        assertEquals("", field.text.toString())
        val meaningCard = overlays.single { it.findViewById<android.widget.TextView>(R.id.tv_meaning_widget_word)?.text == "house" }
        meaningCard.findViewById<View>(R.id.btn_meaning_widget_copy)!!.performClick()
        assertEquals("Meaning Copied", ShadowToast.getTextOfLatestToast())
        assertTrue(clipboard.primaryClip!!.getItemAt(0).text.startsWith("house\nPart of Speech: - Noun"))
        meaningCard.findViewById<View>(R.id.btn_meaning_widget_favorite_add)!!.performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "Added to Favorites" }
        toggle.performClick()
        field.setText("book")
        // A second search reuses the open meaning card and replaces its word rather than adding a
        // third overlay.
        bubble.findViewById<View>(R.id.btn_widget_search_submit)!!.performClick()
        waitFor { meaningCard.findViewById<android.widget.TextView>(R.id.tv_meaning_widget_word)!!.text == "book" }
        assertEquals(2, overlays.size)
        // Closing the meaning card leaves only the bubble.
        meaningCard.findViewById<View>(R.id.btn_widget_meaning_close)!!.performClick()
        assertEquals(listOf(bubble), overlays)

        toggle.performClick()
        // A click on the bubble itself collapses the expanded search card.
        bubble.performClick()
        assertEquals(View.GONE, card.visibility)

        // The preference is set to true first, so the check below shows the stop button writing
        // false.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("quick_search", true).commit()
        bubble.findViewById<View>(R.id.btn_search_widget_service_stop)!!.performClick()
        assertTrue(shadowOf(service).isStoppedBySelf)
        assertFalse(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("quick_search", true))
        // Destroying the service removes the bubble, leaving no overlays.
        controller.destroy()
        assertEquals(emptyList<View>(), overlays)
    }
}

/**
 * Runs the main-looper work that is already due, without advancing its clock.
 */
private fun idle() = org.robolectric.shadows.ShadowLooper.idleMainLooper()
