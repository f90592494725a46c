/*
 * Serializes one value to JSON in an in-memory buffer and wraps the resulting bytes as a request
 * body labelled as UTF-8 JSON.
 */
package converter.gson;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;
import okio.ByteString;

import retrofit2.Converter;

public final class GsonRequestBodyConverter<T> implements Converter {
    public static final MediaType MEDIA_TYPE
            = MediaType.get("application/json; charset=UTF-8");
    public static final Charset UTF_8 = Charset.forName("UTF-8");

    public final Gson gson;
    public final TypeAdapter<T> adapter;

    public GsonRequestBodyConverter(Gson gson, TypeAdapter<T> adapter) {
      this.gson = gson;
      this.adapter = adapter;
    }

    @Override
    public Object convert(Object value) throws IOException {
      Buffer buffer = new Buffer();
      OutputStreamWriter writer = new OutputStreamWriter(buffer.outputStream(), UTF_8);
      JsonWriter jsonWriter = gson.newJsonWriter(writer);
      // The cast is unchecked, so the value must be of the type the adapter was obtained for.
      adapter.write(jsonWriter, (T) value);
      // Closing the JsonWriter also closes the OutputStreamWriter, which pushes any characters it
      // still holds into the buffer. Reading the bytes before this could miss output.
      jsonWriter.close();
      ByteString byteString = buffer.readByteString();
        return RequestBody.create(MEDIA_TYPE, byteString);
    }
}
