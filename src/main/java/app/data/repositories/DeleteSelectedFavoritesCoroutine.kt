/*
 * Deletes the favorites whose ids are listed, in one DAO call, in the caller's context.
 */
package app.data.repositories

class DeleteSelectedFavoritesCoroutine(private val repository: DictionaryRepository, private val favorites: ArrayList<Int>) {

    suspend operator fun invoke() {
        repository.favoriteDao.deleteByIds(favorites)
    }

}
