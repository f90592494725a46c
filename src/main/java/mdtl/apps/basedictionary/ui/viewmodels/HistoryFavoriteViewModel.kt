/*
 * Holds the history and favorites lists and a set of selected entry ids for a screen that switches
 * between the two lists. Each piece of state is kept in a private MutableLiveData and exposed
 * read-only through a matching LiveData. loadData fills a list from DictionaryRepository, and
 * deleteItems removes entries and then either reloads the list or empties it. Both run in
 * viewModelScope, so each list update happens on the main thread.
 */
package mdtl.apps.basedictionary.ui.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.data.model.Favorite
import app.data.model.History
import app.data.repositories.DeleteAllFavoritesCoroutine
import app.data.repositories.DeleteAllHistoryCoroutine
import app.data.repositories.DeleteSelectedFavoritesCoroutine
import app.data.repositories.DeleteSelectedHistoryCoroutine
import app.data.repositories.DictionaryRepository
import app.data.repositories.GetAllFavoriteCoroutine
import app.data.repositories.getAllHistory

import kotlinx.coroutines.launch

class HistoryFavoriteViewModel(
    private val repository: DictionaryRepository
): ViewModel() {
    private val historyItems = MutableLiveData<List<History>>()
    private val favoriteItems = MutableLiveData<List<Favorite>>()
    /**
     * This stays null until clearSelection or setSelected first runs, which is why the readers
     * below guard against null.
     */
    private val selectedIds = MutableLiveData<ArrayList<Int>>()
    var pageIndex = 1
    var listType = "history"

    val selectedIdsView: LiveData<ArrayList<Int>> = selectedIds

    val historyItemsView: LiveData<List<History>> = historyItems

    val favoriteItemsView: LiveData<List<Favorite>> = favoriteItems

    fun clearSelection()
    {
        selectedIds.value = arrayListOf()
    }

    /** Adds the entry id to the selection, or removes it. */
    fun setSelected(id: Int, selected: Boolean)
    {
        // The list is copied and a new one is assigned, so observers receive a new instance and
        // never see an in-place change.
        val ids = ArrayList(selectedIds.value ?: arrayListOf())
        // Adding does not check for duplicates, and remove drops only the first match, so the list
        // [3, 3] becomes [3] after deselecting 3.
        if (selected) ids.add(id) else ids.remove(id)
        selectedIds.value = ids
    }

    fun getSelectedCount() : Int
    {
        return if (selectedIds.value != null) selectedIds.value!!.size else 0
    }

    /**
     * The pageIndex parameter shadows the property of the same name, which this method does not
     * read. Page ids other than "history" and "favorites" do nothing.
     */
    fun loadData(pageId: String, pageIndex: Int, query: String? = null)
    {
        viewModelScope.launch {
            when(pageId)
            {
                "history" -> {
                    // Both branches pass the query through unchanged, so a null query simply
                    // reaches the repository as null.
                    if (query != null)
                    {
                        historyItems.value = repository.getAllHistory(query, pageIndex)
                    }
                    else
                    {
                        historyItems.value = repository.getAllHistory(null, pageIndex)
                    }
                }
                "favorites" -> {
                    if (query != null)
                    {
                        favoriteItems.value = GetAllFavoriteCoroutine(repository, query, pageIndex)()
                    }
                    else
                    {
                        favoriteItems.value = GetAllFavoriteCoroutine(repository, null, pageIndex)()
                    }
                }
            }
        }
    }

    /**
     * A non-null ids list takes priority over deleteAll. If ids is null and deleteAll is false,
     * nothing happens.
     */
    fun deleteItems(pageId: String, pageIndex: Int, deleteAll: Boolean, ids: ArrayList<Int>?)
    {
        viewModelScope.launch {
            when(pageId)
            {
                "favorites" -> {
                    if (ids != null)
                    {
                        DeleteSelectedFavoritesCoroutine(repository, ids)()
                        clearSelection()
                        // This reload passes no query, so a filtered list is replaced by the
                        // unfiltered page after the delete.
                        loadData(pageId, pageIndex)
                    }
                    else if (deleteAll)
                    {
                        DeleteAllFavoritesCoroutine(repository, pageIndex)()
                        // This clears the list locally instead of reloading it, so observers see
                        // an empty list without another repository query.
                        favoriteItems.value = emptyList()
                    }
                }
                "history" -> {
                    if (ids != null)
                    {
                        DeleteSelectedHistoryCoroutine(repository, ids)()
                        clearSelection()
                        loadData(pageId, pageIndex)
                    }
                    else if (deleteAll)
                    {
                        DeleteAllHistoryCoroutine(repository, pageIndex)()
                        historyItems.value = emptyList()
                    }
                }
            }
        }
    }
}
