/*
 * Runs the dictionary search screen. A direction mode string chooses between English to Arabic and
 * Arabic to English. Each mode change builds a new SearchResultsAdapter and reruns the current
 * query. Each text change reruns the search with the adapter's pageId. SearchViewModel publishes
 * the results on liveData, and the observer submits them to whichever adapter is current. Rows
 * open their intents through handleIntent, which goes through the interstitial ad manager.
 */
package mdtl.apps.basedictionary.ui.activities

import android.content.Intent
import android.os.Bundle
import android.widget.RadioGroup
import android.text.Editable
import android.text.TextWatcher
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ads.AdUnitIds
import app.ads.InterstitialAdManager
import app.history.tasks.SearchActivityBase
import app.ui.binding.SearchFilterBinding
import app.ui.callback.IntentCallback
import app.ui.wordlist.SearchResultsAdapter
import mdtl.apps.basedictionary.ui.viewmodels.SearchViewModel
import mdtl.apps.eadictionary.R

/**
 * Dictionary search: typing lists the prefix matches in the chosen direction; a row opens its
 * meaning through the ad trigger.
 */
class SearchActivity : SearchActivityBase(), IntentCallback {
    lateinit var binding: SearchFilterBinding
    lateinit var viewModel: SearchViewModel
    lateinit var adapter: SearchResultsAdapter
    lateinit var results: RecyclerView
    private val adManager by lazy { InterstitialAdManager(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SearchFilterBinding.inflate(layoutInflater)
        setContentView(binding.root)
        viewModel = ViewModelProvider(this).get(SearchViewModel::class.java)
        adManager.addBannerAd(AdUnitIds.adUnitIds["ba_search"]!!, binding.container, windowManager)
        adManager.loadInterstitial(AdUnitIds.adUnitIds["in_search"]!!)

        binding.toolbar.titleView.text = "Dictionary"
        binding.toolbar.backButton.setOnClickListener { onBackPressed() }
        // The list must be found before setMode, because setMode attaches its new adapter to it.
        results = binding.root.findViewById<RecyclerView>(R.id.rv_search_results)!!
        results.layoutManager = LinearLayoutManager(this)
        // radioButton is the Arabic to English choice
        setMode(if (binding.radioButton.isChecked) "search_secondary" else "search_primary")
        // Results go to the adapter current when they arrive, so after a mode change they reach
        // the new adapter.
        viewModel.liveData.observe(this) { adapter.searchDiffer.submitList(it) }

        binding.radioButton.setOnCheckedChangeListener { _, checked ->
            setMode(if (checked) "search_secondary" else "search_primary")
        }
        // Checking the other button of the group changes radioButton's checked state, which fires
        // the listener above, so a swap rebuilds the adapter and searches again.
        binding.swapButton.setOnClickListener {
            (binding.radioButton.parent as RadioGroup).check(
                if (binding.radioButton.isChecked) R.id.rb_search_primary else R.id.rb_search_secondary)
        }
        // Setting the text to empty fires afterTextChanged, so the search reruns with an empty
        // query.
        binding.clearButton.setOnClickListener { binding.queryInput.setText("") }
        binding.queryInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // The adapter's pageId is passed as the mode, so the search uses the direction of the
            // adapter that is current.
            override fun afterTextChanged(s: Editable?) = viewModel.search(s.toString(), adapter.pageId)
        })
    }

    /**
     * Replacing the adapter drops the old results; the search with the current text then fills the
     * new one.
     */
    private fun setMode(mode: String) {
        adapter = SearchResultsAdapter(mode, this)
        results.adapter = adapter
        viewModel.search(binding.queryInput.text.toString(), mode)
    }

    override fun handleIntent(intent: Intent) = adManager.onAdTrigger(intent, false)
}
