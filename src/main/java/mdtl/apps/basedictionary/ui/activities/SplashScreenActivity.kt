/*
 * Shows the logo, posts a one-second delayed Runnable on the main looper that opens HomeActivity
 * and finishes this one, and removes the Runnable when this activity is destroyed.
 */
package mdtl.apps.basedictionary.ui.activities

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import app.ads.AppUtilsKt.openScreen
import app.ui.binding.ImageBinding

/**
 * The launcher: shows the logo for a second, then opens the home screen in its place.
 */
class SplashScreenActivity : AppCompatActivity() {
    private val handler = Handler(Looper.getMainLooper())
    private val openHome = Runnable {
        openScreen(this, Intent(this, HomeActivity::class.java))
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ImageBinding.inflate(layoutInflater).root)
        handler.postDelayed(openHome, 1000)
    }

    override fun onDestroy() {
        // Leaving before the second is up removes the pending Runnable, so the home screen is not
        // opened afterwards.
        handler.removeCallbacks(openHome)
        super.onDestroy()
    }
}
