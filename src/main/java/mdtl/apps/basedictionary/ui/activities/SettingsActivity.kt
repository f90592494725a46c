/*
 * Hosts SettingsFragment in fl_settings_content below a titled toolbar with a back button, and
 * places a banner ad in overlayFrame.
 */
package mdtl.apps.basedictionary.ui.activities

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.ads.AdUnitIds
import app.ads.AppUtilsKt.show
import app.ads.InterstitialAdManager
import app.settings.ui.SettingsFragment
import app.ui.binding.ContainerBinding
import mdtl.apps.eadictionary.R

/**
 * Hosts SettingsFragment under the toolbar.
 */
class SettingsActivity : AppCompatActivity() {
    lateinit var binding: ContainerBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ContainerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        InterstitialAdManager(this).addBannerAd(AdUnitIds.adUnitIds["ba_common"]!!, binding.overlayFrame, windowManager)
        binding.toolbar.titleView.text = "Settings"
        show(binding.toolbar.backButton)
        binding.toolbar.backButton.setOnClickListener { onBackPressed() }
        // Only on first creation: after recreation the fragment manager restores the fragment
        // itself, and replacing it again would put a new instance in its place.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(R.id.fl_settings_content, SettingsFragment()).commit()
        }
    }
}
