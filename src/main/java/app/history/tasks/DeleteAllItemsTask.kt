/*
 * Deletes every item of the view model's current list type and page, then shows a confirmation
 * toast on the main dispatcher using the owner as context.
 */
package app.history.tasks

import app.ads.AppUtilsKt.showToast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import mdtl.apps.basedictionary.ui.activities.HistoryFavoriteActivity

class DeleteAllItemsTask(private val parent: HistoryFavoriteActivity.DeleteOptionsListener.DeleteAllListener) {
    suspend operator fun invoke() = with(parent.owner) {
        // The true flag with a null id list asks for all items to be deleted.
        viewModel.deleteItems(viewModel.listType, viewModel.pageIndex, true, null)
        withContext(Dispatchers.Main) {
            showToast(this@with, "Deleted all items.", 0, 2)
        }
    }

}
