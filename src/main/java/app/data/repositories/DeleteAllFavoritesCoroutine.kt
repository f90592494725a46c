/*
 * Deletes all favorites of the given type through the repository's DAO.
 */
package app.data.repositories

class DeleteAllFavoritesCoroutine(private val repository: DictionaryRepository, private val type: Int) {

    suspend operator fun invoke() {
        repository.favoriteDao.deleteByType(type)
    }

}
