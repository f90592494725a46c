package app.data.repositories

import app.data.model.Word

/**
 * Delegates to wordDao.searchWordPrefix and returns the DAO's word list unchanged.
 */
suspend fun WordStore.searchPrimary(query: String): List<Word> {
    return wordDao.searchWordPrefix(query)
}
