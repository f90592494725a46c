/*
 * Deletes all history entries of the given type through the repository's DAO.
 */
package app.data.repositories

class DeleteAllHistoryCoroutine(private val repository: DictionaryRepository, private val type: Int) {

    suspend operator fun invoke() {
        repository.historyDao.deleteByType(type)
    }

}
