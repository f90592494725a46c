/*
 * Deletes the selected items of the view model's current list type and page, then shows a
 * confirmation toast on the main dispatcher.
 */
package app.history.tasks

import app.ads.AppUtilsKt.showToast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import mdtl.apps.basedictionary.ui.activities.HistoryFavoriteActivity

class DeleteSelectedItemsTask(private val parent: HistoryFavoriteActivity.DeleteOptionsListener.DeleteSelectedListener) {
    suspend operator fun invoke() = with(parent.owner) {
        // Selected ids must be set before invoking, because a null value throws at the non-null
        // assertion before anything is deleted.
        viewModel.deleteItems(viewModel.listType, viewModel.pageIndex, false, viewModel.selectedIdsView.value!!)
        withContext(Dispatchers.Main) {
            showToast(this@with, "Deleted selected items.", 0, 2)
        }
    }
}
