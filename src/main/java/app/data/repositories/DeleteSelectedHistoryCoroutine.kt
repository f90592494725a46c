/*
 * Deletes the history entries whose ids are listed, using a single DAO call.
 */
package app.data.repositories

class DeleteSelectedHistoryCoroutine(private val repository: DictionaryRepository, private val history: ArrayList<Int>) {

    suspend operator fun invoke() {
        repository.historyDao.deleteByIds(history)
    }

}
