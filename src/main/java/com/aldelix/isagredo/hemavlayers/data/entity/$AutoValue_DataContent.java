/*
 * Converts DataContent values to and from JSON with a Gson TypeAdapter nested in the abstract
 * subclass, whose constructor only forwards its four values to the superclass. write emits id,
 * geoserver_url, field_types and type in that order. read fills the same four values from those
 * keys and falls back to per-adapter defaults. The setters change those defaults for every later
 * read on the adapter.
 */
package com.aldelix.isagredo.hemavlayers.data.entity;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

abstract class $AutoValue_DataContent extends $$AutoValue_DataContent {

  /**
   * Forwards id, name, fieldTypes and type unchanged to the superclass constructor; only id cannot
   * be null.
   */
  $AutoValue_DataContent(
      final int id,
      @androidx.annotation.Nullable final String name,
      @androidx.annotation.Nullable final List<DataFieldType> fieldTypes,
      @androidx.annotation.Nullable final DataType type) {
    super(id, name, fieldTypes, type);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<DataContent> {
    private final TypeAdapter<Integer> idAdapter;
    private final TypeAdapter<String> nameAdapter;
    private final TypeAdapter<List<DataFieldType>> field_typesAdapter;
    private final TypeAdapter<DataType> typeAdapter;

    private int defaultId = 0;
    private String defaultName = null;
    private List<DataFieldType> defaultField_types = null;
    private DataType defaultType = null;

    public GsonTypeAdapter(Gson gson) {
      this.idAdapter = gson.getAdapter(Integer.class);
      this.nameAdapter = gson.getAdapter(String.class);
      // The anonymous TypeToken subclass keeps the element type DataFieldType, which a plain
      // List.class lookup would lose to erasure.
      this.field_typesAdapter = gson.getAdapter(new TypeToken<List<DataFieldType>>() {});
      this.typeAdapter = gson.getAdapter(DataType.class);
    }

    public GsonTypeAdapter setDefaultId(int id) {
      this.defaultId = id;
      return this;
    }

    public GsonTypeAdapter setDefaultName(String name) {
      this.defaultName = name;
      return this;
    }

    public GsonTypeAdapter setDefaultField_types(List<DataFieldType> field_types) {
      this.defaultField_types = field_types;
      return this;
    }

    public GsonTypeAdapter setDefaultType(DataType type) {
      this.defaultType = type;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, DataContent object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("id");
      idAdapter.write(jsonWriter, object.id());
      // name() is stored under the key "geoserver_url", and read maps that key back to name, so
      // the two directions agree.
      jsonWriter.name("geoserver_url");
      nameAdapter.write(jsonWriter, object.name());
      jsonWriter.name("field_types");
      field_typesAdapter.write(jsonWriter, object.field_types());
      jsonWriter.name("type");
      typeAdapter.write(jsonWriter, object.type());
      jsonWriter.endObject();
    }

    @Override
    public DataContent read(JsonReader jsonReader) throws IOException {
      // A JSON null produces a null DataContent and consumes the null token.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Missing keys keep these defaults: id 0 and null for the other three, unless a setter
      // changed them.
      int id = this.defaultId;
      String name = this.defaultName;
      List<DataFieldType> field_types = this.defaultField_types;
      DataType type = this.defaultType;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        switch (_name) {
          case "id": {
            // The Integer is unboxed to int, so a JSON null under "id" throws a
            // NullPointerException.
            id = idAdapter.read(jsonReader);
            break;
          }
          case "geoserver_url": {
            name = nameAdapter.read(jsonReader);
            break;
          }
          case "field_types": {
            field_types = field_typesAdapter.read(jsonReader);
            break;
          }
          case "type": {
            type = typeAdapter.read(jsonReader);
            break;
          }
          // Any other key has its value skipped, including a key literally named "name", since
          // name is only filled from "geoserver_url".
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // Example: {"geoserver_url":"x"} with fresh defaults gives id 0, name "x", and null
      // field_types and type.
      return new AutoValue_DataContent(
          id,
          name,
          field_types,
          type);
    }
  }

}
