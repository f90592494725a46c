package app.data.repositories

import mdtl.apps.basedictionary.data.network.model.ApiResp
import retrofit2.Response
import retrofit2.awaitResponse

/**
 * Sends query to api.translate with source "en" and target "ar", suspending until the Retrofit
 * response arrives.
 */
suspend fun RemoteRepository.toSecondary(query: String): Response<ApiResp> {
    return  api.translate(hashMapOf("q" to query, "source" to "en", "target" to "ar")).awaitResponse()
}
