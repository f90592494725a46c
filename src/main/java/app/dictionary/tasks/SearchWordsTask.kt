/*
 * Fills the search view model's live data with matches for a query, choosing the primary or
 * secondary word search by the mode string.
 */
package app.dictionary.tasks

import app.data.repositories.searchPrimary
import app.data.repositories.searchSecondary
import mdtl.apps.basedictionary.ui.viewmodels.SearchViewModel

class SearchWordsTask(private val viewModel: SearchViewModel, private val query: String, private val mode: String) {
    suspend operator fun invoke() {
        viewModel.liveData.apply {
            // A blank query clears the results to an empty list without searching, and a mode
            // other than the two listed strings leaves the current value unchanged.
            if (query.isBlank())
                viewModel.liveData.value = emptyList()
            else {
                // the repository searches switch to the IO dispatcher themselves
                when (mode) {
                    "search_primary" -> viewModel.liveData.value =
                        viewModel.wordStore.searchPrimary(query)
                    "search_secondary" -> viewModel.liveData.value =
                        viewModel.wordStore.searchSecondary(query)
                }
            }
        }
    }
}
