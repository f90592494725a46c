/*
 * Saves a Favorite through the translator view model's repository, then runs the completion
 * callback on the main dispatcher once the write has returned.
 */
package app.dictionary.tasks

import app.data.model.Favorite
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import mdtl.apps.basedictionary.ui.viewmodels.TranslatorViewModel

class AddTranslationToFavoriteTask(private val viewModel: TranslatorViewModel, private val item: Favorite, private val onDone: () -> Unit) {
    suspend operator fun invoke() {
        viewModel.repository.addToFavorite(item)
        withContext(Dispatchers.Main) {
            onDone.invoke()
        }
    }
}
