/*
 * Serializes a login record holding one string as a JSON object with the key api_key, and reads it
 * back into AutoValue_DataLogin. Reads start from a default of null, so a body without api_key
 * yields a record whose key is null unless setDefaultApiKey was called first.
 */
package com.aldelix.isagredo.hemavlayers.data.entity;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_DataLogin extends $$AutoValue_DataLogin {

  $AutoValue_DataLogin(
      String apiKey) {
    super(apiKey);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<DataLogin> {
    private final TypeAdapter<String> apiKeyAdapter;
    private String defaultApiKey = null;

    public GsonTypeAdapter(Gson gson) {
      this.apiKeyAdapter = gson.getAdapter(String.class);
    }

    public GsonTypeAdapter setDefaultApiKey(String defaultApiKey) {
      this.defaultApiKey = defaultApiKey;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, DataLogin object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      // The JSON key uses snake_case api_key while the accessor is apiKey, and read matches the
      // same literal.
      jsonWriter.name("api_key");
      apiKeyAdapter.write(jsonWriter, object.apiKey());
      jsonWriter.endObject();
    }

    @Override
    public DataLogin read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String apiKey = defaultApiKey;
      // Any other keys are skipped, and if api_key repeats, the last value wins.
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        switch (_name) {
          case "api_key": {
            apiKey = apiKeyAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_DataLogin(
          apiKey);
    }
  }
}
