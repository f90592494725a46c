/*
 * Records a History entry through the meaning view model's repository; unlike the favorite tasks,
 * it runs no completion callback.
 */
package app.dictionary.tasks

import app.data.model.History
import mdtl.apps.basedictionary.ui.viewmodels.MeaningViewModel

class AddMeaningToHistoryTask(private val viewModel: MeaningViewModel, private val entry: History) {
    suspend operator fun invoke() {
            viewModel.repository.addToHistory(entry)
    }
}
