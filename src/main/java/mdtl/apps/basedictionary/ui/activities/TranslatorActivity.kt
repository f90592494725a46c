package mdtl.apps.basedictionary.ui.activities

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.ads.AdUnitIds
import app.ads.AppUtilsKt.openScreen
import app.ads.AppUtilsKt.show
import app.ads.AppUtilsKt.showToast
import app.ads.InterstitialAdManager
import app.data.model.Favorite
import app.data.model.History
import app.history.tasks.TranslatorActivityBase
import app.ui.binding.SearchBinding
import mdtl.apps.basedictionary.ui.viewmodels.TranslatorViewModel
import mdtl.apps.eadictionary.R

/**
 * The translator: the spinner picks the direction, submit translates the source text; the toolbar
 * saves the translation to history or favourites (type 2), and a link opens the web translator.
 */
class TranslatorActivity : TranslatorActivityBase() {
    lateinit var binding: SearchBinding
    lateinit var viewModel: TranslatorViewModel
    private val adManager by lazy { InterstitialAdManager(this) }
    /** The text whose translation the result field holds. */
    var translatedFrom = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SearchBinding.inflate(layoutInflater)
        setContentView(binding.root)
        viewModel = ViewModelProvider(this).get(TranslatorViewModel::class.java)
        adManager.addBannerAd(AdUnitIds.adUnitIds["ba_common"]!!, binding.container, windowManager)
        adManager.loadInterstitial(AdUnitIds.adUnitIds["in_common"]!!)

        val toolbar = binding.toolbar
        toolbar.titleView.text = resources.getString(R.string.title_translator)
        // The history button belongs to both groups.
        show(toolbar.translatorButtonsGroup)
        show(toolbar.translatorWebButtonsGroup)
        toolbar.backButton.setOnClickListener { onBackPressed() }
        toolbar.historyButton.setOnClickListener {
            entry()?.let {
                viewModel.addToHistory(History(it.id, it.word, it.meaning, it.partOfSpeech, it.language, it.type))
                showToast(this, "Added to History", 0, 2)
            }
        }
        toolbar.favoriteButton.setOnClickListener {
            entry()?.let { viewModel.addToFavorite(it) { showToast(this, "Added to Favorites", 0, 2) } }
        }

        viewModel.resultLiveData().observe(this) { binding.resultInput.setText(it) }
        binding.submitButton.setOnClickListener {
            val text = binding.sourceInput.text.toString()
            if (text.isNotBlank()) {
                translatedFrom = text
                viewModel.translate(isArabicToEnglish(), text)
            }
        }
        binding.root.findViewById<android.view.View>(R.id.tv_translator_web)!!.setOnClickListener {
            adManager.onAdTrigger(Intent(this, TranslatorWebActivity::class.java), true)
        }
    }

    /** The spinner's second entry is Arabic to English (remote true). */
    private fun isArabicToEnglish() = binding.languageSpinner.selectedItemPosition == 1

    /** The shown translation as a type 2 entry, or null before one is shown. */
    private fun entry(): Favorite? {
        val result = binding.resultInput.text.toString()
        if (translatedFrom.isBlank() || result.isBlank()) return null
        return Favorite(0, translatedFrom, result, "-", if (isArabicToEnglish()) "ar" else "en", 2)
    }
}
