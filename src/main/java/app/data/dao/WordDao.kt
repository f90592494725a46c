package app.data.dao

import app.data.model.Word

/**
 * Reads the shipped dictionary's words table. Each search runs on Room's query executor.
 */
interface WordDao {
    suspend fun searchWordPrefix(query: String): List<Word>

    suspend fun searchMeaningPrefix(query: String): List<Word>

    suspend fun searchWordExact(word: String): List<Word>
}
