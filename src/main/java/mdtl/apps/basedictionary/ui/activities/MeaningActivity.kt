/*
 * Shows one dictionary or translation entry that arrives as a Parcelable extra. Word, formatted
 * meaning and expanded part of speech go into the views. Opening the screen records the entry in
 * history through MeaningViewModel. The toolbar buttons then add it to favorites, share it or copy
 * it. The speak button reuses the list adapter's speak listener.
 */
package mdtl.apps.basedictionary.ui.activities

import android.content.ClipboardManager
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.ads.AdUnitIds
import app.ads.AppUtilsKt.copyText
import app.ads.AppUtilsKt.shareText
import app.ads.AppUtilsKt.show
import app.ads.AppUtilsKt.showToast
import app.ads.AppUtilsKt.toMeaningFormat
import app.ads.AppUtilsKt.toPosExpansion
import app.ads.AppUtilsKt.toShareFormat
import app.ads.InterstitialAdManager
import app.data.model.Favorite
import app.data.model.History
import app.data.model.Intermediate
import app.history.tasks.MeaningActivityBase
import app.ui.binding.WordDetailBinding
import app.ui.wordlist.PageListAdapter
import mdtl.apps.basedictionary.ui.viewmodels.MeaningViewModel

/**
 * Shows the entry under "word_meaning" and records it in history; its toolbar adds it to the
 * favourites, shares or copies it.
 */
class MeaningActivity : MeaningActivityBase() {
    lateinit var binding: WordDetailBinding
    lateinit var viewModel: MeaningViewModel
    lateinit var entry: Intermediate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = WordDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        viewModel = ViewModelProvider(this).get(MeaningViewModel::class.java)
        // The manager is not kept, since this screen only adds a banner and never loads an
        // interstitial.
        InterstitialAdManager(this).addBannerAd(AdUnitIds.adUnitIds["ba_common"]!!, binding.container, windowManager)
        // The !! throws if the extra is missing, so every caller must put the entry under
        // "word_meaning".
        entry = intent.getParcelableExtra("word_meaning")!!

        binding.wordText.text = entry.word
        binding.meaningText.text = toMeaningFormat(entry.meaning)
        binding.posText.text = toPosExpansion(entry.partOfSpeech)
        // Id 0 leaves the id for SQLite to choose, so each opening stores the entry as a new row,
        // unless the insert conflicts with an existing one.
        viewModel.addToHistory(History(0, entry.word, entry.meaning, entry.partOfSpeech, entry.language, entry.type))

        val toolbar = binding.toolbar
        toolbar.titleView.text = "Meaning"
        show(toolbar.primaryButtonsGroup)
        toolbar.backButton.setOnClickListener { onBackPressed() }
        toolbar.addFavoriteButton.setOnClickListener {
            // The toast is shown only when the task invokes the callback, not at the moment of the
            // tap.
            viewModel.addToFavorite(Favorite(0, entry.word, entry.meaning, entry.partOfSpeech, entry.language, entry.type)) {
                showToast(this, "Added to Favorites", 0, 2)
            }
        }
        toolbar.shareButton.setOnClickListener { shareText(this, toShareFormat(entry)) }
        toolbar.copyButton.setOnClickListener {
            // The copied text uses the same format as Share.
            copyText(getSystemService(CLIPBOARD_SERVICE) as ClipboardManager, toShareFormat(entry))
            showToast(this, "Meaning Copied", 0, 2)
        }
        // The adapter's speak listener is reused with this entry and this activity.
        binding.speakButton.setOnClickListener(PageListAdapter.SpeakClickListener(entry, this))
    }
}
