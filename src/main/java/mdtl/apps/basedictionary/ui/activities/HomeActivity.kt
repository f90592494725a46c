/*
 * Sets up the home screen: a banner ad and five cards, each of which opens one screen through
 * openScreen. The History and Favorites cards both open HistoryFavoriteActivity and differ only in
 * the list type they pass in the intent.
 */
package mdtl.apps.basedictionary.ui.activities

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.ads.AdUnitIds
import app.ads.AppUtilsKt.openScreen
import app.ads.InterstitialAdManager
import app.ui.binding.HomeBinding

/**
 * The home screen: each card whose screen exists opens it; the other cards do nothing.
 */
class HomeActivity : AppCompatActivity() {
    lateinit var binding: HomeBinding
    private val adManager by lazy { InterstitialAdManager(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = HomeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The !! throws if "ba_common" is missing from the ad unit map.
        adManager.addBannerAd(AdUnitIds.adUnitIds["ba_common"]!!, binding.container, windowManager)

        binding.cardDictionary.setOnClickListener { open(Intent(this, SearchActivity::class.java)) }
        binding.cardTranslate.setOnClickListener { open(Intent(this, TranslatorActivity::class.java)) }
        // "history" and "favorites" are the values HistoryFavoriteActivity reads under LIST_TYPE.
        binding.cardHistory.setOnClickListener { open(HistoryFavoriteActivity.intent(this, "history")) }
        binding.cardFavorites.setOnClickListener { open(HistoryFavoriteActivity.intent(this, "favorites")) }
        binding.cardSettings.setOnClickListener { open(Intent(this, SettingsActivity::class.java)) }
    }

    /**
     * Every card goes through the shared openScreen helper rather than calling startActivity
     * directly.
     */
    private fun open(intent: Intent) = openScreen(this, intent)
}
