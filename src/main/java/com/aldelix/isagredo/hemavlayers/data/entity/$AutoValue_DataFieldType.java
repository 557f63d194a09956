/*
 * Converts DataFieldType values to and from JSON objects holding an "id" and a "name", through
 * String and Integer delegates taken from the supplied Gson. read starts from the configured
 * defaults, overwrites each one whose key is present, skips other keys and builds an
 * AutoValue_DataFieldType. DataField's adapter asks its Gson for a DataFieldType adapter when
 * handling its "type" key.
 */
package com.aldelix.isagredo.hemavlayers.data.entity;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_DataFieldType extends $$AutoValue_DataFieldType {

  $AutoValue_DataFieldType(
      Integer id,
      String name) {
    super(id, name);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<DataFieldType> {
    private final TypeAdapter<Integer> idAdapter;
    private final TypeAdapter<String> nameAdapter;
    /**
     * A boxed Integer, unlike the int id in DataField, so a missing or null "id" reads as null
     * rather than 0 or an exception.
     */
    private Integer defaultId = null;
    private String defaultName = null;

    public GsonTypeAdapter(Gson gson) {
      this.idAdapter = gson.getAdapter(Integer.class);
      this.nameAdapter = gson.getAdapter(String.class);
    }

    public GsonTypeAdapter setDefaultId(Integer defaultId) {
      this.defaultId = defaultId;
      return this;
    }

    public GsonTypeAdapter setDefaultName(String defaultName) {
      this.defaultName = defaultName;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, DataFieldType object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("id");
      idAdapter.write(jsonWriter, object.id());
      jsonWriter.name("name");
      nameAdapter.write(jsonWriter, object.name());
      jsonWriter.endObject();
    }

    @Override
    public DataFieldType read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Copies the defaults so reading never alters them; for example, after
      // setDefaultName("none"), {"id":2} reads as id 2 with name "none".
      Integer defaultId = this.defaultId;
      String defaultName = this.defaultName;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        switch (_name) {
          case "id": {
            defaultId = idAdapter.read(jsonReader);
            break;
          }
          case "name": {
            defaultName = nameAdapter.read(jsonReader);
            break;
          }
          // Unknown keys are skipped together with their values, so extra server fields do not
          // break parsing.
          default: {
            jsonReader.skipValue();
            break;
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_DataFieldType(
          defaultId,
          defaultName);
    }
  }
}
