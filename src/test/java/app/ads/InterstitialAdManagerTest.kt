/*
 * Drives InterstitialAdManager on a Robolectric activity and checks what each onAdTrigger call
 * starts and how the static AdFrequency counters move. It runs twice: first with no ad loaded,
 * then with an anonymous subclass of a handed over through LoadCallback. The counters are static
 * and shared with other test classes, so their starting values are set before the manager is
 * built. The expected counter values hold only from that start.
 */
package app.ads

import android.app.Activity
import android.content.Intent
import android.widget.FrameLayout
import g.b.b.b.a.h_2
import g.b.b.b.a.k_2
import g.b.b.b.a.x.a
import mdtl.apps.basedictionary.ui.activities.MeaningActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class InterstitialAdManagerTest {
    @Test
    fun withNoAdServedEachTriggerOpensItsScreenAndTheCountersFollowTheirRules() {
        // The later expectations (3, then 4, then 1) are worked from these two starting values, so
        // changing them changes every assertion below.
        AdFrequency.triggerCount = 2
        AdFrequency.nonTriggerCount = 4
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val manager = InterstitialAdManager(activity)
        val container = FrameLayout(activity)
        manager.addBannerAd("unit", container, activity.windowManager)
        assertTrue(container.getChildAt(0) is h_2)

        manager.loadInterstitial("unit")
        assertNull(manager.interstitialAd)
        val screen = Intent(activity, MeaningActivity::class.java)
        manager.onAdTrigger(screen, true)
        // nextStartedActivity removes the intent it returns. Each check therefore sees only what
        // the latest trigger started, and the null check further down shows that the unforced
        // trigger with a null intent started nothing.
        assertSame(screen, shadowOf(activity).nextStartedActivity)
        assertEquals(3, AdFrequency.triggerCount)
        manager.onAdTrigger(screen, true)
        assertEquals(3, AdFrequency.triggerCount)
        assertSame(screen, shadowOf(activity).nextStartedActivity)
        manager.onAdTrigger(null, false)
        assertEquals(4, AdFrequency.nonTriggerCount)
        assertNull(shadowOf(activity).nextStartedActivity)

        // A loaded ad is shown on the third forced trigger, and its dismissal opens the screen.
        var shown = 0
        // The object keeps the callback passed to b and counts calls to d. This lets the test see
        // when d runs and invoke the callback itself.
        val ad = object : a() {
            var callback: k_2? = null
            override fun b(callback: k_2) { this.callback = callback }
            override fun d(activity: Activity) { shown++ }
        }
        InterstitialAdManager.LoadCallback(manager, "unit").b(ad)
        // With the ad handed over, this forced trigger calls d once and puts triggerCount back to
        // 1. It holds the screen back until the recorded callback's a() runs.
        manager.onAdTrigger(screen, true)
        assertEquals(1, shown)
        assertEquals(1, AdFrequency.triggerCount)
        assertNull(shadowOf(activity).nextStartedActivity)
        ad.callback!!.a()
        assertSame(screen, shadowOf(activity).nextStartedActivity)
        assertNull(manager.interstitialAd) // the reload it starts serves nothing
        InterstitialAdManager.LoadCallback(manager, "unit").b(ad)
        // An unforced trigger with an ad loaded again also calls d, and nonTriggerCount goes from
        // 4 to 1.
        manager.onAdTrigger(screen, false)
        assertEquals(2, shown)
        assertEquals(1, AdFrequency.nonTriggerCount)
    }

}
