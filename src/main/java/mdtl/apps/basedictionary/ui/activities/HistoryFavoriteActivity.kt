/*
 * Lists the stored history or favorites entries of one page, with the list type taken from the
 * starting intent. The ViewModel keeps the list type, page index and selected ids, so they survive
 * recreation. load() asks it for data, and LiveData observers push the results into the adapter's
 * differs and update the selection count. Taps from PageListAdapter arrive through the
 * ItemCallback methods and add ids to the selection or remove them. The toolbar delete deletes the
 * selection or, with nothing selected and after confirmation, the whole page, through tasks
 * launched in viewModelScope.
 */
package mdtl.apps.basedictionary.ui.activities

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.PopupMenu
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.LinearLayoutManager
import app.ads.AdUnitIds
import app.ads.AppUtilsKt.copyText
import app.ads.AppUtilsKt.hide
import app.ads.AppUtilsKt.shareText
import app.ads.AppUtilsKt.show
import app.ads.AppUtilsKt.showDeleteDialog
import app.ads.AppUtilsKt.showToast
import app.ads.AppUtilsKt.toShareFormat
import app.ads.InterstitialAdManager
import app.data.model.Favorite
import app.data.model.History
import app.data.model.Intermediate
import app.history.tasks.DeleteAllItemsTask
import app.history.tasks.DeleteSelectedItemsTask
import app.history.tasks.HistoryFavoriteActivityBase
import app.ui.binding.HistoryListBinding
import app.ui.callback.ItemCallback
import app.ui.wordlist.PageListAdapter
import kotlinx.coroutines.launch
import mdtl.apps.basedictionary.ui.viewmodels.HistoryFavoriteViewModel
import mdtl.apps.eadictionary.R

/**
 * The history or favourites list ("list_type"), on the words page (type 1) or the translations
 * page (type 2), optionally narrowed to one language. Rows are selected by id for deletion.
 */
class HistoryFavoriteActivity : HistoryFavoriteActivityBase(), ItemCallback {
    lateinit var binding: HistoryListBinding
    lateinit var viewModel: HistoryFavoriteViewModel
    lateinit var adapter: PageListAdapter
    /**
     * Created on first use, because the Activity must exist before the manager can be given it.
     */
    private val adManager by lazy { InterstitialAdManager(this) }
    /** The language the list is narrowed to ("en" or "ar"), or null for all. */
    var languageFilter: String? = null

    /**
     * The toolbar's delete: removes the selected rows, or with none selected asks before removing
     * every row of the page.
     */
    class DeleteOptionsListener(val owner: HistoryFavoriteActivity) : View.OnClickListener {
        override fun onClick(view: View?) {
            // The selection count decides the mode: with any ids selected only those rows are
            // deleted, and with none the confirmation dialog is shown.
            if (owner.viewModel.getSelectedCount() > 0) {
                // The task runs in viewModelScope, so it continues across recreation of the
                // activity and is cancelled only when the ViewModel is cleared.
                owner.viewModel.viewModelScope.launch { DeleteSelectedItemsTask(DeleteSelectedListener(owner))() }
            } else {
                showDeleteDialog(owner, "Delete All", "Delete every item of this list?", DeleteAllListener(owner))
            }
        }

        /**
         * Passed to showDeleteDialog as its callback; invoking it launches the delete-all task,
         * which is given this listener to reach the owner.
         */
        class DeleteAllListener(val owner: HistoryFavoriteActivity) : () -> Unit {
            override fun invoke() {
                owner.viewModel.viewModelScope.launch { DeleteAllItemsTask(this@DeleteAllListener)() }
            }
        }

        /**
         * Only carries the owner to DeleteSelectedItemsTask.
         */
        class DeleteSelectedListener(val owner: HistoryFavoriteActivity)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = HistoryListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        viewModel = ViewModelProvider(this).get(HistoryFavoriteViewModel::class.java)
        // A missing extra falls back to "history"; any value other than "favorites" also gets the
        // History title below.
        viewModel.listType = intent.getStringExtra(LIST_TYPE) ?: "history"
        // The !! throws if the key is missing from the ad unit map.
        adManager.addBannerAd(AdUnitIds.adUnitIds["ba_history_favorite"]!!, binding.container, windowManager)
        adManager.loadInterstitial(AdUnitIds.adUnitIds["in_history_favorite"]!!)

        // Created after listType is set, because the adapter is built for that list type.
        adapter = PageListAdapter(viewModel.listType, this)
        binding.historyRecycler.layoutManager = LinearLayoutManager(this)
        binding.historyRecycler.adapter = adapter
        // The differ value is cast to the element type this observer submits; histories go to
        // historyDiffer and favorites to favoriteDiffer.
        @Suppress("UNCHECKED_CAST")
        viewModel.historyItemsView.observe(this) { showItems(adapter.historyDiffer.value as AsyncListDiffer<History>, it) }
        @Suppress("UNCHECKED_CAST")
        viewModel.favoriteItemsView.observe(this) { showItems(adapter.favoriteDiffer.value as AsyncListDiffer<Favorite>, it) }
        // Every row is rebound when the selection changes, so each row asks isItemSelected again
        // and redraws its selected state.
        viewModel.selectedIdsView.observe(this) {
            binding.toolbar.selectionView.text = if (it.isEmpty()) "" else "${it.size} selected"
            adapter.notifyDataSetChanged()
        }

        val toolbar = binding.toolbar
        toolbar.titleView.text = if (viewModel.listType == "favorites") "Favorites" else "History"
        show(toolbar.secondaryButtonsGroup)
        toolbar.backButton.setOnClickListener { onBackPressed() }
        toolbar.deleteButton.setOnClickListener(DeleteOptionsListener(this))
        toolbar.filterButton.setOnClickListener { showLanguageFilter(it) }
        // Button index 0 opens page 1 (words) and index 1 opens page 2 (translations).
        pageButtons.forEachIndexed { i, button -> button.setOnClickListener { showPage(i + 1) } }
        // The page is read from the ViewModel, so after recreation the same page is shown again.
        showPage(viewModel.pageIndex)
    }

    /** The words and translations page buttons; the current page's is disabled. */
    private val pageButtons by lazy {
        listOf(R.id.btn_history_words, R.id.btn_history_translations).map { binding.root.findViewById<View>(it)!! }
    }

    private fun <T> showItems(differ: AsyncListDiffer<T>, items: List<T>) {
        differ.submitList(items)
        // The empty view follows each submitted list, so a page or filter with no rows shows it.
        if (items.isEmpty()) show(binding.emptyView) else hide(binding.emptyView)
    }

    /**
     * Loads with the current list type, page and language filter; both a page change and a filter
     * change come through here.
     */
    fun load() = viewModel.loadData(viewModel.listType, viewModel.pageIndex, languageFilter)

    /**
     * Clearing the selection before loading means ids selected on the previous page are not kept
     * once another page is shown.
     */
    fun showPage(pageIndex: Int) {
        viewModel.pageIndex = pageIndex
        // Only the current page's button is disabled: pageIndex 2 enables button 0 and disables
        // button 1.
        pageButtons.forEachIndexed { i, button -> button.isEnabled = i + 1 != pageIndex }
        viewModel.clearSelection()
        load()
    }

    private fun showLanguageFilter(anchor: View) {
        val menu = PopupMenu(this, anchor)
        // The menu item ids are the list indices, so choosing item 2 ("Arabic") sets the filter to
        // "ar" and item 0 ("All") sets it to null.
        val languages = listOf(null, "en", "ar")
        listOf("All", "English", "Arabic").forEachIndexed { i, name -> menu.menu.add(0, i, i, name) }
        menu.setOnMenuItemClickListener {
            languageFilter = languages[it.itemId]
            load()
            true
        }
        menu.show()
    }

    override fun isSelectionMode() = viewModel.getSelectedCount() == 0

    /**
     * Returns false while the selection LiveData has no value yet.
     */
    override fun isItemSelected(id: Int) = viewModel.selectedIdsView.value?.contains(id) == true

    override fun onItemClicked(id: Int) = viewModel.setSelected(id, true)

    override fun onItemRemoved(id: Int) = viewModel.setSelected(id, false)

    /**
     * Opening a row's intent goes through the ad manager instead of a direct startActivity.
     */
    override fun handleIntent(intent: Intent) = adManager.onAdTrigger(intent, false)

    /** A translation row's options: share or copy the entry. */
    override fun onItemBound(item: Intermediate, view: View) {
        val menu = PopupMenu(this, view)
        menu.menu.add(0, 0, 0, "Share")
        menu.menu.add(0, 1, 1, "Copy")
        menu.setOnMenuItemClickListener {
            // Item 0 is Share; any other item, here only 1, copies the text.
            if (it.itemId == 0) {
                shareText(this, toShareFormat(item))
            } else {
                copyText(getSystemService(CLIPBOARD_SERVICE) as ClipboardManager, toShareFormat(item))
                showToast(this, "Copied", 0, 2)
            }
            true
        }
        menu.show()
    }

    /** Leaving selection clears it; with nothing selected, back closes the screen. */
    override fun onBackPressed() {
        if (viewModel.getSelectedCount() > 0) viewModel.clearSelection() else super.onBackPressed()
    }

    companion object {
        /**
         * Both the intent() builder and onCreate use this key, so they always agree on it.
         */
        const val LIST_TYPE = "list_type"

        fun intent(context: Context, listType: String) =
            Intent(context, HistoryFavoriteActivity::class.java).putExtra(LIST_TYPE, listType)
    }
}
