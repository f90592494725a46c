/*
 * Loads favorites of one type, calling getByTypeAndLang when the query is non-null and getByType
 * when it is null.
 */
package app.data.repositories

import app.data.model.Favorite

class GetAllFavoriteCoroutine(private val repository: DictionaryRepository, private val query: String?, private val type: Int) {

    suspend operator fun invoke(): List<Favorite> {
        return query?.let {
            repository.favoriteDao.getByTypeAndLang(type, query)
        } ?: repository.favoriteDao.getByType(type)
    }

}
