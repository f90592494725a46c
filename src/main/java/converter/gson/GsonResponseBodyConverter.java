/*
 * Decodes a response body as JSON with the given adapter and returns the value. Once decoding has
 * started, the body is closed whether it succeeds or fails.
 */
package converter.gson;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.io.Reader;

import okhttp3.ResponseBody;

import retrofit2.Converter;

public final class GsonResponseBodyConverter<T> implements Converter {
    public final Gson gson;
    public final TypeAdapter<T> adapter;

    public GsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
      this.gson = gson;
      this.adapter = adapter;
    }

    @Override
    public Object convert(Object value) throws IOException {
      ResponseBody responseBody = (ResponseBody) value;
      Reader reader = responseBody.charStream();
      JsonReader jsonReader = gson.newJsonReader(reader);
      try {
        T result = adapter.read(jsonReader);
        // Anything left after the value other than end of document, such as a second top-level
        // value, fails the call instead of being ignored.
        if (jsonReader.peek() != JsonToken.END_DOCUMENT) {
          throw new JsonIOException("JSON document was not fully consumed.");
        }
        return result;
      } finally {
        responseBody.close();
      }
    }
}
