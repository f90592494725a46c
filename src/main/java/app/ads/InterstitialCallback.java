/*
 * Relays the events of a loaded interstitial back to the manager, reached through the LoadCallback
 * that created it. c drops the held ad, while a and b both open the pending screen and start a
 * fresh load with the same unit id.
 */
package app.ads;

import g.b.b.b.a.k_2;

public final class InterstitialCallback extends k_2 {

  public final InterstitialAdManager.LoadCallback loadCallback;

  @Override
  public void c() {
    // Drops the held interstitial.
    loadCallback.manager.interstitialAd = null;
  }

  public InterstitialCallback(InterstitialAdManager.LoadCallback loadCallback) {
    this.loadCallback = loadCallback;
  }

  @Override
  public void a() {
    // Opens the pending screen and loads the next ad.
    loadCallback.manager.launchPendingIntent();
    loadCallback.manager.loadInterstitial(loadCallback.adUnitId);
  }

  @Override
  public void b(g.b.b.b.a.a adError) {
    loadCallback.manager.launchPendingIntent();
    loadCallback.manager.loadInterstitial(loadCallback.adUnitId);
  }
}
