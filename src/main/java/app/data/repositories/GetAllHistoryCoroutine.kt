/*
 * Passes limit to historyDao.getByTypeAndLang with the non-null query, or to getByType when query
 * is null.
 */
package app.data.repositories

import app.data.model.History

suspend fun DictionaryRepository.getAllHistory(query: String?, limit: Int): List<History> {
    return if (query != null) {
        historyDao.getByTypeAndLang(limit, query)
    } else {
        historyDao.getByType(limit)
    }
}
