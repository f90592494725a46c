/*
 * Base class that runs favorite and history inserts through the two DAOs on the IO dispatcher, so
 * callers can start them from any coroutine context.
 */
package app.data.repositories

import app.data.dao.FavoriteDao
import app.data.dao.HistoryDao
import app.data.model.Favorite
import app.data.model.History
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

open class BaseRepository(private val historyDao: HistoryDao, private val favoriteDao: FavoriteDao) {

    suspend fun addToFavorite(favorite: Favorite) {
        withContext(Dispatchers.IO) {
            favoriteDao.insert(favorite)
        }
    }

    suspend fun addToHistory(history: History) {
        withContext(Dispatchers.IO) {
            historyDao.insert(history)
        }
    }

}
