package app.network;

import java.util.HashMap;

import m.d_2;
import m.i0.a;
import m.i0.k_2;
import m.i0.o;

import mdtl.apps.basedictionary.data.network.model.ApiResp;

/**
 * The header and path are fixed, and only the string map changes per call.
 */
public interface TranslateApi {

    @k_2("Content-Type: application/json")
    @o("/language/translate/v2?key=YOUR_API_KEY")
    d_2<ApiResp> translate(@a HashMap<String, String> data);
}
