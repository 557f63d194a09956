/*
 * Converts DataGenericNameId values, a name plus an int id, to and from a JSON object with "name"
 * and "id" keys, using the String and Integer adapters of the given Gson. read seeds locals from
 * the defaults, overwrites those whose keys appear and skips other keys. It then builds an
 * AutoValue_DataGenericNameId.
 */
package com.aldelix.isagredo.hemavlayers.data.entity;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_DataGenericNameId extends $$AutoValue_DataGenericNameId {

  $AutoValue_DataGenericNameId(
      String name,
      int id) {
    super(name, id);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<DataGenericNameId> {
    private final TypeAdapter<String> nameAdapter;
    private final TypeAdapter<Integer> idAdapter;
    private String defaultName = null;
    /**
     * An int, so an object without "id" reads with id 0 unless setDefaultId says otherwise.
     */
    private int defaultId = 0;

    public GsonTypeAdapter(Gson gson) {
      this.nameAdapter = gson.getAdapter(String.class);
      this.idAdapter = gson.getAdapter(Integer.class);
    }

    public GsonTypeAdapter setDefaultName(String defaultName) {
      this.defaultName = defaultName;
      return this;
    }

    public GsonTypeAdapter setDefaultId(int defaultId) {
      this.defaultId = defaultId;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, DataGenericNameId object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("name");
      nameAdapter.write(jsonWriter, object.name());
      jsonWriter.name("id");
      // The int id is boxed for the Integer delegate, so it is always written as a number, never
      // as null.
      idAdapter.write(jsonWriter, object.id());
      jsonWriter.endObject();
    }

    @Override
    public DataGenericNameId read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String defaultName = this.defaultName;
      int defaultId = this.defaultId;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        switch (_name) {
          case "name": {
            defaultName = nameAdapter.read(jsonReader);
            break;
          }
          case "id": {
            // A JSON null here would leave null to unbox into the int local and throw
            // NullPointerException, so "id" must be a number when present.
            defaultId = idAdapter.read(jsonReader);
            break;
          }
          // For example, {"name":"a","code":5} reads name "a", takes id from the default and drops
          // "code".
          default: {
            jsonReader.skipValue();
            break;
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_DataGenericNameId(
          defaultName,
          defaultId);
    }
  }
}
