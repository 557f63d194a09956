/*
 * Reads and writes a type record identified only by an integer id, as a JSON object with a single
 * id key. Unknown keys are skipped on read and a JSON null becomes a null DataType. A missing id
 * falls back to the default, which is 0 unless setDefaultId changed it.
 */
package com.aldelix.isagredo.hemavlayers.data.entity;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_DataType extends $$AutoValue_DataType {

  $AutoValue_DataType(
      int id) {
    super(id);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<DataType> {
    private final TypeAdapter<Integer> idAdapter;
    private int defaultId = 0;

    public GsonTypeAdapter(Gson gson) {
      this.idAdapter = gson.getAdapter(Integer.class);
    }

    /**
     * Returns this so the default can be set in the same expression that creates the adapter. It
     * only affects reads made afterwards.
     */
    public GsonTypeAdapter setDefaultId(int defaultId) {
      this.defaultId = defaultId;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, DataType object) throws IOException {
      // A null record is written as JSON null, matching the null check at the start of read.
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
    public DataType read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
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
      return new AutoValue_DataType(
          id);
    }
  }
}
