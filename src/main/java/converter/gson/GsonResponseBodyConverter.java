package converter.gson;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.BufferedSource;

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
      // Reuse the body's cached reader, or create one honouring the declared charset
      Reader reader = responseBody.e;
      if (reader == null) {
        BufferedSource source = responseBody.o();
        MediaType contentType = responseBody.l();
        Charset charset = StandardCharsets.UTF_8;
        if (contentType != null) {
          try {
            String charsetName = contentType.c;
            if (charsetName != null) {
              // Unknown or malformed names throw IllegalArgumentException subclasses, which are
              // caught below, so the body falls back to UTF-8.
              charset = Charset.forName(charsetName);
            }
          } catch (IllegalArgumentException ignored) {
          }
        }
        reader = new ResponseBody.BomAwareReader(source, charset);
        // Stored on the body so a later read reuses this reader instead of wrapping the source a
        // second time.
        responseBody.e = reader;
      }
      Objects.requireNonNull(gson);
      JsonReader jsonReader = new JsonReader(reader);
      jsonReader.f = false;
      try {
        T result = adapter.a(jsonReader);
        // Data left after the first JSON value, other than end of input, is rejected rather than
        // silently ignored.
        if (jsonReader.m0() != JsonToken.END_DOCUMENT) {
          throw new JsonIOException("JSON document was not fully consumed.");
        }
        return result;
      } finally {
        responseBody.close();
      }
    }
}
