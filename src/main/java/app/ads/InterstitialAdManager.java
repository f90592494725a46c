/*
 * Paces interstitials and builds adaptive banners for one activity. loadInterstitial starts a load
 * whose LoadCallback stores the result in interstitialAd, or clears it when the load fails.
 * onAdTrigger records the intent to open next and advances the static counters in AdFrequency,
 * which every manager shares. When a counter is due and an ad is held, it calls ad.d and leaves
 * the intent to InterstitialCallback; otherwise it opens the intent at once. addBannerAd works
 * apart from that flow.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.ViewGroup;
import android.view.WindowManager;

import g.b.b.b.a.e_2;
import g.b.b.b.a.f_2;
import g.b.b.b.a.h_2;
import g.b.b.b.a.j_2;
import g.b.b.b.a.l_2;
import g.b.b.b.e.a.im;

import j.n.b.g_2;

public final class InterstitialAdManager {

  public final Activity activity;

  public Intent pendingIntent;

  /**
   * Null until a load succeeds, and cleared again by a failed load or by InterstitialCallback.c;
   * while it is null, onAdTrigger falls back to launching the intent.
   */
  public g.b.b.b.a.x.a interstitialAd;

  public final void loadInterstitial(String adUnitId) {
    g_2.e(adUnitId, "adUnitId");
    Activity activity = this.activity;
    e_2.a builder = new e_2.a();
    e_2 adRequest = new e_2(builder);
    g.b.b.b.a.x.a.a(activity, adUnitId, adRequest, new LoadCallback(this, adUnitId));
  }

  // Stores the loaded interstitial on its manager, remembering the unit id for reloads.
  static final class LoadCallback extends g.b.b.b.a.x.b_2 {
    final InterstitialAdManager manager;

    final String adUnitId;

    LoadCallback(InterstitialAdManager manager, String adUnitId) {
      this.manager = manager;
      this.adUnitId = adUnitId;
    }

    @Override
    public void a(l_2 error) {
      g_2.e(error, "error");
      manager.interstitialAd = null;
    }

    @Override
    public void b(Object loaded) {
      g.b.b.b.a.x.a interstitialAd = (g.b.b.b.a.x.a) loaded;
      g_2.e(interstitialAd, "ad");
      manager.interstitialAd = interstitialAd;
      // Registers the event callback on each newly loaded ad, so that ad's a, b and c events reach
      // this manager.
      interstitialAd.b(new InterstitialCallback(this));
    }
  }

  public final void addBannerAd(String adUnitId, ViewGroup container, WindowManager windowManager) {
    Display defaultDisplay;
    g_2.e(adUnitId, "adUnitId");
    g_2.e(container, "container");
    g_2.e(windowManager, "wm");
    j_2 adView = new h_2(activity);
    adView.setAdUnitId(adUnitId);
    Activity activity = this.activity;
    g_2.e(activity, "context");
    g_2.e(container, "view");
    g_2.e(windowManager, "windowManager");
    if (Build.VERSION.SDK_INT >= 30) {
      defaultDisplay = activity.getDisplay();
    } else {
      defaultDisplay = windowManager.getDefaultDisplay();
    }
    DisplayMetrics outMetrics = new DisplayMetrics();
    if (defaultDisplay != null) {
      defaultDisplay.getRealMetrics(outMetrics);
    }
    float density = outMetrics.density;
    float adWidthPixels = (float) container.getWidth();
    // A container that hasn't been measured reports width 0, so the full display width is used
    // instead.
    if (adWidthPixels == 0f) {
      adWidthPixels = outMetrics.widthPixels;
    }
    // Converts pixels to dp and truncates, so 1080 px at density 2.75 gives 392.
    int adWidth = (int) (adWidthPixels / density);
    f_2 bannerSize = f_2.i;
    Handler handler = im.b;
    Context applicationContext = activity.getApplicationContext();
    if (applicationContext == null) {
      applicationContext = activity;
    }
    Resources resources = applicationContext.getResources();
    // Stays -1 when resources, metrics or configuration are missing, and that value selects f_2.q
    // below.
    int heightDp = -1;
    if (resources != null) {
      DisplayMetrics displayMetrics = resources.getDisplayMetrics();
      Configuration configuration;
      if (displayMetrics != null && (configuration = resources.getConfiguration()) != null) {
        int currentOrientation = configuration.orientation;
        // The comparison always holds, so the height is used.
        if (currentOrientation == currentOrientation) {
          heightDp = Math.round(displayMetrics.heightPixels / displayMetrics.density);
        } else {
          heightDp = Math.round(displayMetrics.widthPixels / displayMetrics.density);
        }
      }
    }
    // The height in dp comes from the width band, is capped at min(90, 15% of the screen height)
    // and is then raised to at least 50. For example, width 392 gives round(392/320*50) = 61; a
    // screen height of 873 dp gives a cap of min(90, 131) = 90, so the size is 392 by 61.
    f_2 adSize = heightDp == -1 ? f_2.q : new f_2(adWidth, Math.max(Math.min(adWidth > 655 ? Math.round((adWidth / 728f) * 90) : adWidth > 632 ? 81 : adWidth > 526 ? Math.round((adWidth / 468f) * 60) : adWidth > 432 ? 68 : Math.round((adWidth / 320f) * 50), Math.min(90, Math.round(heightDp * 0.15f))), 50));
    adSize.d = true;
    g_2.d(adSize, "AdSize.getCurrentOrienta\u2026rAdSize(context, adWidth)");
    adView.setAdSize(adSize);
    e_2.a builder = new e_2.a();
    e_2 adRequest = new e_2(builder);
    adView.a(adRequest);
    container.addView(adView);
  }

  public static void onAdTriggerDefaults(InterstitialAdManager manager, Intent pendingIntent, boolean forceLoad, int mask) {
    // Bit 1 of mask replaces the intent with null and bit 2 replaces forceLoad with false, so mask
    // 3 gives onAdTrigger(null, false).
    pendingIntent = (mask & 1) != 0 ? null : pendingIntent;
    forceLoad = (mask & 2) != 0 ? false : forceLoad;
    manager.onAdTrigger(pendingIntent, forceLoad);
  }

  public final void onAdTrigger(Intent pendingIntent, boolean forceLoad) {
    g.b.b.b.a.x.a ad;
    this.pendingIntent = pendingIntent;
    boolean shown = false;
    if (forceLoad) {
      ad = this.interstitialAd;
      // triggerCount starts at 2, so the first forced trigger only raises it to 3 and the second
      // calls ad.d if an ad is held. A missing ad leaves the count at 3, so the next trigger that
      // finds an ad calls ad.d.
      if (ad != null && AdFrequency.triggerCount == 3) {
        ad.d(activity);
        AdFrequency.triggerCount = 1;
        shown = true;
      } else if (AdFrequency.triggerCount < 3) {
        AdFrequency.triggerCount++;
      }
    } else if (!forceLoad) {
      ad = this.interstitialAd;
      // nonTriggerCount starts at 4, so the first unforced trigger that finds an ad calls ad.d.
      // After the reset, the count climbs to 2, 3 and 4 over the next three triggers, and the
      // fourth calls ad.d again if an ad is held.
      if (ad != null && AdFrequency.nonTriggerCount == 4) {
        ad.d(activity);
        AdFrequency.nonTriggerCount = 1;
        shown = true;
      } else if (AdFrequency.nonTriggerCount < 4) {
        AdFrequency.nonTriggerCount++;
      }
    }
    // When ad.d was called, the intent is left for InterstitialCallback.a or b to open.
    if (!shown) {
      launchPendingIntent();
    }
  }

  public final void launchPendingIntent() {
    // The field isn't cleared after launching, so a repeat call opens the same intent again.
    Intent it = this.pendingIntent;
    if (it != null) {
      AppUtilsKt.openScreen(activity, it);
    }
  }

  public InterstitialAdManager(Activity activity) {
    g_2.e(activity, "activity");
    this.activity = activity;
  }
}
