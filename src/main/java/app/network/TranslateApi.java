/*
 * Retrofit interface for a translate endpoint: translate builds a POST with a JSON content-type
 * header and the map as its body, and returns a Call that runs only when it is executed or
 * enqueued.
 */
package app.network;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import mdtl.apps.basedictionary.data.network.model.ApiResp;

public interface TranslateApi {

    @Headers("Content-Type: application/json")
    @POST("/language/translate/v2?key=YOUR_API_KEY")
    Call<ApiResp> translate(@Body HashMap<String, String> data);
}
