/*
 * Gives TranslatorActivity one entry point per action: translate, add to history and add to
 * favorites. Each action launches its own task in viewModelScope and passes this ViewModel to it,
 * which also holds the remote repository. The translation result is published through the LiveData
 * that resultLiveData() returns.
 */
package mdtl.apps.basedictionary.ui.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.model.Favorite
import app.data.model.History
import app.data.repositories.RemoteRepository
import app.dictionary.tasks.AddTranslationToFavoriteTask
import app.dictionary.tasks.AddTranslationToHistoryTask
import app.dictionary.tasks.TranslateCoroutine
import kotlinx.coroutines.launch

class TranslatorViewModel(val repository: RemoteRepository) : ViewModel() {
    /**
     * Kept private; resultLiveData() hands back this same MutableLiveData object, not a copy.
     */
    private val result = MutableLiveData<String>()

    /** The translated text, or the error text of the latest translation. */
    fun resultLiveData() = result

    /** remote true translates Arabic to English, false English to Arabic. */
    fun translate(remote: Boolean, text: String) {
        // Each submit launches a separate coroutine, and none of them is cancelled when the next
        // one starts.
        viewModelScope.launch { TranslateCoroutine(this@TranslatorViewModel, remote, text)() }
    }

    fun addToHistory(entry: History) {
        viewModelScope.launch { AddTranslationToHistoryTask(this@TranslatorViewModel, entry)() }
    }

    /**
     * Unlike MeaningViewModel's version, onDone is required here and may not be null.
     */
    fun addToFavorite(item: Favorite, onDone: () -> Unit) {
        viewModelScope.launch { AddTranslationToFavoriteTask(this@TranslatorViewModel, item, onDone)() }
    }
}
