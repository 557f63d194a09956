/*
 * Maps one feature object with the keys type, id, geometry and properties to and from
 * DataWfsFeature using Gson. Geometry and properties are nested objects handed to Gson's adapters
 * for their own types, so reading a feature descends into those adapters before it returns.
 * Defaults set on the adapter fill any key the input lacks, and unknown keys are skipped.
 */
package com.aldelix.isagredo.hemavlayers.data.entity;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_DataWfsFeature extends $$AutoValue_DataWfsFeature {

  $AutoValue_DataWfsFeature(String type, Integer id, DataWfsGeometry geometry, DataWfsProperties properties) {
    super(type, id, geometry, properties);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<DataWfsFeature> {
    private final TypeAdapter<String> typeAdapter;
    private final TypeAdapter<Integer> idAdapter;
    private final TypeAdapter<DataWfsGeometry> geometryAdapter;
    private final TypeAdapter<DataWfsProperties> propertiesAdapter;
    private String defaultType = null;
    /**
     * Unlike the user and collection adapters, id here is a boxed Integer with a null default, so
     * a missing id or a JSON null id both give a null id instead of failing.
     */
    private Integer defaultId = null;
    private DataWfsGeometry defaultGeometry = null;
    private DataWfsProperties defaultProperties = null;

    public GsonTypeAdapter(Gson gson) {
      this.typeAdapter = gson.getAdapter(String.class);
      this.idAdapter = gson.getAdapter(Integer.class);
      // Nested objects go through Gson's adapters for DataWfsGeometry and DataWfsProperties, which
      // read and write the whole sub-object.
      this.geometryAdapter = gson.getAdapter(DataWfsGeometry.class);
      this.propertiesAdapter = gson.getAdapter(DataWfsProperties.class);
    }

    public GsonTypeAdapter setDefaultType(String defaultType) {
      this.defaultType = defaultType;
      return this;
    }

    public GsonTypeAdapter setDefaultId(Integer defaultId) {
      this.defaultId = defaultId;
      return this;
    }

    public GsonTypeAdapter setDefaultGeometry(DataWfsGeometry defaultGeometry) {
      this.defaultGeometry = defaultGeometry;
      return this;
    }

    public GsonTypeAdapter setDefaultProperties(DataWfsProperties defaultProperties) {
      this.defaultProperties = defaultProperties;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, DataWfsFeature object) throws IOException {
      // A null feature is written as JSON null, and read turns that token back into null.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("type");
      typeAdapter.write(jsonWriter, object.type());
      jsonWriter.name("id");
      idAdapter.write(jsonWriter, object.id());
      jsonWriter.name("geometry");
      geometryAdapter.write(jsonWriter, object.geometry());
      jsonWriter.name("properties");
      propertiesAdapter.write(jsonWriter, object.properties());
      jsonWriter.endObject();
    }

    @Override
    public DataWfsFeature read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String type = defaultType;
      // Each local starts from its default; e.g. {"type":"Feature","id":7} yields id 7 and null
      // geometry and properties unless defaults were set.
      Integer id = defaultId;
      DataWfsGeometry geometry = defaultGeometry;
      DataWfsProperties properties = defaultProperties;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        switch (_name) {
          case "type": {
            type = typeAdapter.read(jsonReader);
            break;
          }
          case "id": {
            id = idAdapter.read(jsonReader);
            break;
          }
          case "geometry": {
            geometry = geometryAdapter.read(jsonReader);
            break;
          }
          case "properties": {
            properties = propertiesAdapter.read(jsonReader);
            break;
          }
          // Keys other than the four handled ones are skipped along with their values.
          default: {
            jsonReader.skipValue();
            break;
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_DataWfsFeature(
          type,
          id,
          geometry,
          properties);
    }
  }

}
