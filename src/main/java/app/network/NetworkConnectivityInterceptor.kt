/*
 * Checks connectivity before each HTTP call and throws ApiException when no usable network is
 * found. It then asks for an uncompressed body and forwards the request. A fixed set of error
 * statuses become ApiException after the response is closed. Every other status, successful or
 * not, is returned to the caller as is.
 */
package app.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import okhttp3.Interceptor
import okhttp3.Response

class NetworkConnectivityInterceptor(private val context: Context) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        val isInternet: Boolean

        // On API 29 and up it reads the active network's capabilities, and a null result counts as
        // offline.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            //  For 29 api or above
            val capabilities =
                connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
            // Any one of Wi-Fi, cellular, Ethernet or Bluetooth transport is enough. A network
            // with none of these counts as no connection.
            isInternet = capabilities != null && (
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) ||
                            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH))
        } else {
            // For below 29 api
            @Suppress("DEPRECATION")
            isInternet = connectivityManager.activeNetworkInfo?.isConnected == true
        }

        if (!isInternet) {
            throw ApiException("No Internet Connection")
        }

        // Setting Accept-Encoding explicitly asks the server for an uncompressed body, and OkHttp
        // then does not add gzip by itself.
        val request = chain.request().newBuilder().addHeader("Accept-Encoding", "identity").build()
        val response: Response = chain.proceed(request)
        // All listed codes give the same message. Closing the response before throwing releases
        // its connection. A 401, for example, is not listed and is returned normally.
        when (response.code) {
            503, 502, 501, 500, 499 -> {
                response.close()
                throw ApiException("Network Error! Please try after some time.")
            }
            429, 415 -> {
                response.close()
                throw ApiException("Network Error! Please try after some time.")
            }
            404, 403 -> {
                response.close()
                throw ApiException("Network Error! Please try after some time.")
            }
            400 -> {
                response.close()
                throw ApiException("Network Error! Please try after some time.")
            }
        }
        return response
    }

}
