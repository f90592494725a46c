/*
 * Runs Robolectric tests of the translator screens against local HTTP servers. Before each test
 * the database singletons are cleared, a TranslationServer is started on a free port, its address
 * goes into the system property the app module reads, and the device is put on Wi-Fi. Each server
 * started is queued in servers and stopped after the test. One test translates both ways and
 * checks favorites and history, one swaps in servers with fixed answers to check each error text,
 * and one checks the web translator offline and online.
 */
package mdtl.apps.basedictionary

import android.app.Application
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import app.ads.AdFrequency
import app.component.AppComponentImpl
import app.component.AppModule
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.runBlocking
import mdtl.apps.basedictionary.data.database.AppDatabase
import mdtl.apps.basedictionary.data.database.UserDatabase
import mdtl.apps.basedictionary.ui.activities.HistoryFavoriteActivity
import mdtl.apps.basedictionary.ui.activities.TranslatorActivity
import mdtl.apps.basedictionary.ui.activities.TranslatorWebActivity
import mdtl.apps.eadictionary.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast
import server.TranslationServer
import java.net.InetSocketAddress

/** Puts the device on Wi-Fi, or on a network with no transport the app counts as online. */
fun setOnline(app: Application, online: Boolean) {
    // The !! makes the test fail at once if the service is missing.
    val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
    // A fresh object with no transports, so offline leaves it empty.
    val capabilities = ShadowNetworkCapabilities.newInstance()
    if (online) shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
    // It is attached to the active network, the one the app's connectivity check reads.
    shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
}

@RunWith(RobolectricTestRunner::class)
class TranslatorTest {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Holds stop actions, run in order by stopServers, so every server a test starts, including
     * those from answering, is shut down.
     */
    private val servers = mutableListOf<() -> Unit>()

    @Before
    fun startService() {
        // Clearing both instances makes each test open new databases instead of reusing the
        // previous test's.
        AppDatabase.instance = null
        UserDatabase.instance = null
        // Port 0 lets the system pick a free port, which baseUrl then reports.
        val service = TranslationServer(0)
        servers.add(service::stop)
        // This must be set before the app component reads it.
        System.setProperty(AppModule.TRANSLATE_BASE_URL, service.baseUrl())
        setOnline(app, true)
    }

    @After
    fun stopServers() = servers.forEach { it() }

    /** A service that answers every request with [status] and [body]. */
    private fun answering(status: Int, body: String) {
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            val bytes = body.toByteArray()
            // For an empty body the length is 0, which the JDK server treats as chunked; closing
            // the stream ends the body.
            exchange.sendResponseHeaders(status, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
        servers.add { server.stop(0) }
        // This replaces the address for later reads, while earlier servers keep running until
        // stopServers.
        System.setProperty(AppModule.TRANSLATE_BASE_URL, "http://127.0.0.1:${server.address.port}/")
    }

    private fun translate(screen: TranslatorActivity, text: String): String {
        // Clearing the result first means waitFor ends only on the new answer, not the previous
        // one.
        screen.binding.resultInput.setText("")
        screen.binding.sourceInput.setText(text)
        screen.binding.submitButton.performClick()
        waitFor { screen.binding.resultInput.text.isNotEmpty() }
        return screen.binding.resultInput.text.toString()
    }

    @Test
    fun translatesBothWaysAndSavesTheTranslationToHistoryAndFavorites() {
        val screen = Robolectric.buildActivity(TranslatorActivity::class.java).setup().visible().get()
        // Each word is translated on its own: good and morning come from the glossary, and Ali is
        // unknown and kept.
        assertEquals("جيد صباح Ali", translate(screen, "Good morning Ali"))
        // The next expected result shows this selection turns the direction to Arabic to English.
        screen.binding.languageSpinner.setSelection(1)
        // مرحبا gives hello and صديق gives friend.
        assertEquals("hello friend", translate(screen, "مرحبا صديق"))

        screen.binding.toolbar.historyButton.performClick()
        screen.binding.toolbar.favoriteButton.performClick()
        // The favorite is read only after the toast confirms the save.
        waitFor { ShadowToast.getTextOfLatestToast() == "Added to Favorites" }
        val component = (app as App).f() as AppComponentImpl
        // single() fails unless exactly one favorite of type 2 exists.
        val favorite = runBlocking { AppComponentImpl.favoriteDao(component).getByType(2) }.single()
        // The favorite holds the last translation, with Arabic as its language.
        assertEquals(listOf("مرحبا صديق", "hello friend", "ar"), listOf(favorite.word, favorite.meaning, favorite.language))

        val history = Robolectric.buildActivity(HistoryFavoriteActivity::class.java,
            HistoryFavoriteActivity.intent(app, "history")).setup().visible().get()
        history.findViewById<View>(R.id.btn_history_translations)!!.performClick()
        waitFor { history.adapter.itemCount == 1 }
        assertEquals("مرحبا صديق", history.adapter.history[0].word)
    }

    @Test
    fun eachFailureShowsItsOwnText() {
        val screen = Robolectric.buildActivity(TranslatorActivity::class.java).setup().visible().get()
        // The network is dropped before translating, so the no-connection text is expected.
        setOnline(app, false)
        assertEquals("No Internet Connection", translate(screen, "book"))
        setOnline(app, true)
        answering(503, "")
        // A new screen is needed so the repository is built from the address just set.
        assertEquals("Network Error! Please try after some time.", translate(newScreen(), "book"))
        // One idle pooled connection means the 503 response's connection was released.
        assertEquals(1, ((app as App).f() as AppComponentImpl).okHttpClient().connectionPool.idleConnectionCount())
        answering(401, "{}")
        assertEquals("Error Response!", translate(newScreen(), "book"))
        answering(200, "{\"data\":{\"translations\":[]}}")
        // A 200 with an empty translations list gets a different text from the 503.
        assertEquals("Network Error!", translate(newScreen(), "book"))
    }

    /** A new app component reads the service address again. */
    private fun newScreen(): TranslatorActivity {
        val component = (app as App).f() as AppComponentImpl
        // The sentinel is put back, so the repository's next use builds a new one that reads the
        // address again.
        component.repository = h.b.c()
        return Robolectric.buildActivity(TranslatorActivity::class.java).setup().visible().get()
    }

    @Test
    fun webTranslatorLoadsWhenOnlineAndOffersReloadWhenOffline() {
        AdFrequency.triggerCount = 2
        setOnline(app, false)
        val web = Robolectric.buildActivity(TranslatorWebActivity::class.java).setup().visible().get()
        // Offline, the loading layout offering a reload is shown and no page is loaded.
        assertEquals(View.VISIBLE, web.binding.loadingLayout.visibility)
        assertNull(shadowOf(web.binding.webView).lastLoadedUrl)
        assertTrue(web.binding.container.childCount == 1)

        setOnline(app, true)
        web.binding.retryButton.performClick()
        // Retrying online loads the web translator set for English to Arabic.
        assertEquals("https://translate.google.co.in/?sl=en&tl=ar&op=translate", shadowOf(web.binding.webView).lastLoadedUrl)
        assertEquals(View.GONE, web.binding.loadingLayout.visibility)
        assertEquals(View.VISIBLE, web.binding.progressIndicator.visibility)
        // Finishing the page by hand is what hides the progress indicator.
        shadowOf(web.binding.webView).webViewClient.onPageFinished(web.binding.webView, "done")
        assertEquals(View.GONE, web.binding.progressIndicator.visibility)

        web.binding.toolbar.historyButton.performClick()
        assertEquals(1, shadowOf(web.binding.webView).reloadInvocations)
        // The history button both reloads the page and raises the count from 2 to 3.
        assertEquals(3, AdFrequency.triggerCount)
        web.binding.toolbar.backButton.performClick()
        assertTrue(web.isFinishing)
        // Back finishes the screen with a fade-in enter animation.
        assertEquals(android.R.anim.fade_in, shadowOf(web).pendingTransitionEnterAnimationResourceId)
    }
}
