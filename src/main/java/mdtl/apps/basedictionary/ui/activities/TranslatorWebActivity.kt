/*
 * Hosts a web translator page inside a WebView, with banner and interstitial ads from
 * InterstitialAdManager. onCreate inflates the binding, wires the toolbar and retry button, and
 * calls loadTranslatorUrl. That method checks connectivity first and either loads the page or
 * shows the loading layout. The progress indicator is shown whenever a load starts and hidden by
 * TranslatorWebViewClient when a page finishes. Every nested listener and the client reach back
 * into the activity's binding, so they are only used after onCreate has assigned it.
 */
package mdtl.apps.basedictionary.ui.activities

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Bundle
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.appcompat.app.AppCompatActivity

import app.ads.AdUnitIds
import app.ads.InterstitialAdManager
import app.ads.AppUtilsKt.hide
import app.ads.AppUtilsKt.show
import app.ui.binding.ProgressWebBinding

import mdtl.apps.eadictionary.R

class TranslatorWebActivity : AppCompatActivity()
{
    lateinit var binding: ProgressWebBinding
    /**
     * The manager is created on first access, which happens in onCreate when the ads are added, so
     * it is never built before the activity exists.
     */
    private val adManagerLazy = lazy { InterstitialAdManager(this) }
    private val adManager: InterstitialAdManager
        get() = adManagerLazy.value

    class TranslatorWebViewClient(private val webView: WebView, private val binding: ProgressWebBinding, activity: TranslatorWebActivity): WebViewClient() {
        override fun onPageFinished(view: WebView?, url: String?)
        {
            super.onPageFinished(view, url)
            // This pairs with each show of the indicator in shouldOverrideUrlLoading and
            // loadTranslatorUrl, so the spinner clears after every load.
            hide(binding.progressIndicator)
        }

        // Keeps every navigation inside this WebView
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean
        {
            show(binding.progressIndicator)

            // Returning true below tells the WebView the load is already handled, so loading the
            // URL here is what actually performs the navigation.
            webView.loadUrl(url.toString())

            return true
        }
    }

    class NavigationClickListener(private val mode: Int, private val target: TranslatorWebActivity): View.OnClickListener
    {
        override fun onClick(view: View?)
        {
            // Mode 0 acts like the system back action; mode 1 reloads the page and calls
            // onAdTrigger. Any other value does nothing.
            when(mode)
            {
                0 -> target.onBackPressed()
                1 -> {
                    target.binding.webView.reload()
                    target.adManager.onAdTrigger(null, true)
                }
            }
        }
    }

    class ReloadClickListener(private val binding: ProgressWebBinding, private val activity: TranslatorWebActivity): View.OnClickListener
    {
        override fun onClick(view: View?)
        {
            // This retries with the default language pair, so a retry after a failed start loads
            // the en to ar page again.
            loadTranslatorUrl(activity, binding.webView)
        }
    }

    companion object {
        /**
         * The from and to values become the sl and tl query parameters, so the defaults build a
         * URL with sl=en and tl=ar.
         */
        fun loadTranslatorUrl(activity: TranslatorWebActivity, webView: WebView, from: String = "en", to: String = "ar")
        {
            val cm = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val connected: Boolean
            // API 29 and later read the active network's capabilities; older versions fall back to
            // the deprecated NetworkInfo.isConnected.
            if (Build.VERSION.SDK_INT >= 29)
            {
                val capabilities = cm.getNetworkCapabilities(cm.activeNetwork)
                // This only checks that a transport exists, so a network counts as connected even
                // without confirmed internet access.
                connected = capabilities != null && (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH))
            }
            else
            {
                @Suppress("DEPRECATION")
                val activeNetworkInfo = cm.activeNetworkInfo
                @Suppress("DEPRECATION")
                connected = activeNetworkInfo != null && activeNetworkInfo.isConnected
            }

            if (connected)
            {
                hide(activity.binding.loadingLayout)
                show(activity.binding.progressIndicator)

                webView.loadUrl("https://translate.google.co.in/?sl=$from&tl=$to&op=translate")
            }
            else
            {
                // No page load is started here, so the page stays as it was until the retry button
                // runs this method again.
                show(activity.binding.loadingLayout)
            }
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        binding = ProgressWebBinding.inflate(layoutInflater)

        setContentView(binding.root)
        // The !! throws if the key is absent from AdUnitIds.adUnitIds.
        adManager.addBannerAd(AdUnitIds.adUnitIds["ba_common"]!!, binding.container, windowManager)
        adManager.loadInterstitial(AdUnitIds.adUnitIds["in_common"]!!)

        val toolbar = binding.toolbar
        show(toolbar.translatorWebButtonsGroup)
        toolbar.titleView.text = this.resources.getString(R.string.title_translator)
        toolbar.backButton.setOnClickListener(NavigationClickListener(0,this))
        toolbar.historyButton.setOnClickListener(NavigationClickListener(1,this))

        val webView = binding.webView
        webView.settings.javaScriptEnabled = true
        // The first load starts here, before the cache mode and the custom client are set on the
        // next lines.
        loadTranslatorUrl(this, webView)
        webView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        webView.webViewClient = TranslatorWebViewClient(webView, binding, this)

        binding.retryButton.setOnClickListener(ReloadClickListener(binding, this))

    }

    override fun onBackPressed()
    {
        @Suppress("DEPRECATION")
        super.onBackPressed()

        // This runs after super, so the fade animation is applied to the transition that the back
        // press starts.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }
}
