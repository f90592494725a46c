package app.data.repositories

import mdtl.apps.basedictionary.data.network.model.ApiResp
import retrofit2.Response
import retrofit2.awaitResponse

/**
 * Sends query to api.translate with source "ar" and target "en", suspending until the Retrofit
 * response arrives.
 */
suspend fun RemoteRepository.toPrimary(query: String): Response<ApiResp> {
    return  api.translate(hashMapOf("q" to query, "source" to "ar", "target" to "en")).awaitResponse()
}
