/*
 * Records a History entry through the translator view model's repository, with no callback or
 * dispatcher switch around the call.
 */
package app.dictionary.tasks

import app.data.model.History
import mdtl.apps.basedictionary.ui.viewmodels.TranslatorViewModel

class AddTranslationToHistoryTask(private val viewModel: TranslatorViewModel, private val entry: History) {
    suspend operator fun invoke() {
           viewModel.repository.addToHistory(entry)
    }
}
