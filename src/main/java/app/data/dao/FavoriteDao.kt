package app.data.dao

import app.data.model.Favorite

/**
 * The favorites table, with the same rules as HistoryDao.
 */
interface FavoriteDao {
    suspend fun insert(favorite: Favorite)

    suspend fun getByType(type: Int): List<Favorite>

    suspend fun getByTypeAndLang(type: Int, lang: String): List<Favorite>

    suspend fun deleteByIds(ids: List<Int>)

    suspend fun deleteByType(type: Int)
}
