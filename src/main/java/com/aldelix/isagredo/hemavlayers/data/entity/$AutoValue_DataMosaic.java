/*
 * Reads and writes a mosaic reference that carries only an integer id, as a JSON object of the
 * form {"id": 7}. A missing id falls back to defaultId, which is 0 unless setDefaultId changed it,
 * and any other keys in the object are skipped.
 */
package com.aldelix.isagredo.hemavlayers.data.entity;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_DataMosaic extends $$AutoValue_DataMosaic {

  $AutoValue_DataMosaic(
      int id) {
    super(id);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<DataMosaic> {
    private final TypeAdapter<Integer> idAdapter;
    private int defaultId = 0;

    public GsonTypeAdapter(Gson gson) {
      // The id goes through Gson's Integer adapter, so the primitive int from id() is boxed on
      // write and the read result is unboxed on assignment.
      this.idAdapter = gson.getAdapter(Integer.class);
    }

    public GsonTypeAdapter setDefaultId(int defaultId) {
      this.defaultId = defaultId;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, DataMosaic object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("id");
      idAdapter.write(jsonWriter, object.id());
      jsonWriter.endObject();
    }

    @Override
    public DataMosaic read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Trace: {"id":7,"x":1} sets id to 7 and skips x, while {} leaves id at the default 0.
      int id = defaultId;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        switch (_name) {
          case "id": {
            id = idAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_DataMosaic(
          id);
    }
  }
}
