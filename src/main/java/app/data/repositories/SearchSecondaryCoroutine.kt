package app.data.repositories

import app.data.model.Word

/**
 * Delegates to wordDao.searchMeaningPrefix and returns the DAO's word list unchanged.
 */
suspend fun WordStore.searchSecondary(query: String): List<Word> {
    return wordDao.searchMeaningPrefix(query)
}
