/*
 * Converts DataImageType values, an int id and a name, to and from JSON objects with "id" and
 * "name" keys, through delegates from the given Gson. The DataImageDetails adapter looks this type
 * up for its "type" key. read seeds locals from the defaults, skips unknown keys and builds an
 * AutoValue_DataImageType.
 */
package com.aldelix.isagredo.hemavlayers.data.entity;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_DataImageType extends $$AutoValue_DataImageType {

  $AutoValue_DataImageType(
      int id,
      String name) {
    super(id, name);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<DataImageType> {
    private final TypeAdapter<Integer> idAdapter;
    private final TypeAdapter<String> nameAdapter;
    /**
     * An int, so a missing "id" reads as 0 unless setDefaultId changed it.
     */
    private int defaultId = 0;
    private String defaultName = null;

    public GsonTypeAdapter(Gson gson) {
      this.idAdapter = gson.getAdapter(Integer.class);
      this.nameAdapter = gson.getAdapter(String.class);
    }

    public GsonTypeAdapter setDefaultId(int defaultId) {
      this.defaultId = defaultId;
      return this;
    }

    public GsonTypeAdapter setDefaultName(String defaultName) {
      this.defaultName = defaultName;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, DataImageType object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("id");
      // The int id is boxed to Integer for the delegate, so it is always written as a number.
      idAdapter.write(jsonWriter, object.id());
      jsonWriter.name("name");
      nameAdapter.write(jsonWriter, object.name());
      jsonWriter.endObject();
    }

    @Override
    public DataImageType read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      int defaultId = this.defaultId;
      String defaultName = this.defaultName;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        switch (_name) {
          case "id": {
            // The Integer result is unboxed into the int local, so a JSON null "id" would throw
            // NullPointerException here, while a missing one keeps the default.
            defaultId = idAdapter.read(jsonReader);
            break;
          }
          case "name": {
            defaultName = nameAdapter.read(jsonReader);
            break;
          }
          // Unknown keys are skipped together with their values.
          default: {
            jsonReader.skipValue();
            break;
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_DataImageType(
          defaultId,
          defaultName);
    }
  }
}
