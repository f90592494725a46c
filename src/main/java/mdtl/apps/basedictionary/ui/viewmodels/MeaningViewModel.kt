/*
 * Each call launches a task in viewModelScope that stores the entry in history or favorites; the
 * task is given this ViewModel, which holds the repository, and is cancelled when the ViewModel is
 * cleared.
 */
package mdtl.apps.basedictionary.ui.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.model.Favorite
import app.data.model.History
import app.data.repositories.RoomRepository
import app.dictionary.tasks.AddMeaningToFavoriteTask
import app.dictionary.tasks.AddMeaningToHistoryTask
import kotlinx.coroutines.launch

class MeaningViewModel(val repository: RoomRepository) : ViewModel() {

    fun addToHistory(entry: History) {
        viewModelScope.launch { AddMeaningToHistoryTask(this@MeaningViewModel, entry)() }
    }

    /**
     * onDone may be null; MeaningActivity passes a callback that shows a toast.
     */
    fun addToFavorite(item: Favorite, onDone: (() -> Unit)?) {
        viewModelScope.launch { AddMeaningToFavoriteTask(this@MeaningViewModel, item, onDone)() }
    }
}
