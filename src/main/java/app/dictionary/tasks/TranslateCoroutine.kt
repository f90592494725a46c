/*
 * Translates text through the view model's repository and writes a string to the view model's
 * result holder. On success that string is the first translation; on failure it is an error
 * message.
 */
package app.dictionary.tasks

import app.data.repositories.toPrimary
import app.data.repositories.toSecondary
import app.network.ApiException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import mdtl.apps.basedictionary.ui.viewmodels.TranslatorViewModel

class TranslateCoroutine(
    private val translatorViewModel: TranslatorViewModel,
    private val remote: Boolean,
    private val text: String
) {

    suspend operator fun invoke() {
        try {
            // When remote is true the call uses toPrimary, otherwise toSecondary. Both run on the
            // IO dispatcher, and the response is handled back in the caller's context.
            val response = if (remote) withContext(Dispatchers.IO) {
                translatorViewModel.repository.toPrimary(text)
            } else withContext(Dispatchers.IO) {
                translatorViewModel.repository.toSecondary(text)
            }
            if (response.isSuccessful) {
                // A successful response with a null body leaves the result unchanged. Only the
                // first entry of translations is shown.
                response.body()?.let {
                    translatorViewModel.resultLiveData().value = it.data.translations[0].translatedText
                }
            } else {
                // Any non-2xx status that reaches here ends in this fixed message.
                translatorViewModel.resultLiveData().value = "Error Response!"
            }
        } catch (e: ApiException) {
            withContext(Dispatchers.Main) {
                translatorViewModel.resultLiveData().value = e.message.toString()
            }
        } catch (e: Exception) {
            withContext(Dispatchers.Main) {
                translatorViewModel.resultLiveData().value = "Network Error!"
            }
        }
    }

}
