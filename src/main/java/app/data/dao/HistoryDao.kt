package app.data.dao

import app.data.model.History

/**
 * The histories table: one row per word (a word added again replaces its row), newest first.
 */
interface HistoryDao {
    suspend fun insert(history: History)

    suspend fun getByType(type: Int): List<History>

    suspend fun getByTypeAndLang(type: Int, lang: String): List<History>

    suspend fun deleteByIds(ids: List<Int>)

    suspend fun deleteByType(type: Int)
}
