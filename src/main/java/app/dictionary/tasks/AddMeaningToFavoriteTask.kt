/*
 * Saves a Favorite through the meaning view model's repository, then runs the optional completion
 * callback on the main dispatcher, skipping it when null.
 */
package app.dictionary.tasks

import app.data.model.Favorite
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import mdtl.apps.basedictionary.ui.viewmodels.MeaningViewModel

class AddMeaningToFavoriteTask(private val viewModel: MeaningViewModel, private val item: Favorite, private val onDone: (() -> Unit)?) {
    suspend operator fun invoke() {
            viewModel.repository.addToFavorite(item)
        withContext(Dispatchers.Main) {
            onDone?.invoke()
        }
    }
}
