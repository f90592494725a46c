package mdtl.apps.basedictionary.ui.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.model.Word
import app.data.repositories.WordStore
import app.dictionary.tasks.SearchWordsTask
import kotlinx.coroutines.launch

class SearchViewModel(val wordStore: WordStore) : ViewModel() {
    /** The results of the latest search, as SearchWordsTask sets them. */
    val liveData = MutableLiveData<List<Word>>()

    /** mode is "search_primary" (English to Arabic) or "search_secondary" (Arabic to English). */
    fun search(query: String, mode: String) {
        viewModelScope.launch { SearchWordsTask(this@SearchViewModel, query, mode)() }
    }
}
