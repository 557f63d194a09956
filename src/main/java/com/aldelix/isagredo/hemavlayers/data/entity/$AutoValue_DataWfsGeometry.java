/*
 * Converts a geometry object with a type string and nested coordinates between JSON and
 * DataWfsGeometry through Gson. Reading starts from the adapter's defaults, overwrites them from
 * matching keys and skips other keys; writing always emits both keys.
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

abstract class $AutoValue_DataWfsGeometry extends $$AutoValue_DataWfsGeometry {

  $AutoValue_DataWfsGeometry(String type, List<List<List<double[]>>> coordinates) {
    super(type, coordinates);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<DataWfsGeometry> {
    private final TypeAdapter<String> typeAdapter;
    /**
     * Coordinates nest three lists around a double array: [[[[1.0,2.0],[3.0,4.0]]]] reads as one
     * list holding one list holding one list of two arrays, {1.0,2.0} and {3.0,4.0}.
     */
    private final TypeAdapter<List<List<List<double[]>>>> coordinatesAdapter;
    private String defaultType = null;
    private List<List<List<double[]>>> defaultCoordinates = null;

    public GsonTypeAdapter(Gson gson) {
      this.typeAdapter = gson.getAdapter(String.class);
      // The TypeToken keeps the full nested generic type, which a class literal would lose to
      // erasure, so Gson can choose an adapter for every level.
      this.coordinatesAdapter = gson.getAdapter(new TypeToken<List<List<List<double[]>>>>() {});
    }

    public GsonTypeAdapter setDefaultType(String defaultType) {
      this.defaultType = defaultType;
      return this;
    }

    public GsonTypeAdapter setDefaultCoordinates(List<List<List<double[]>>> defaultCoordinates) {
      this.defaultCoordinates = defaultCoordinates;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, DataWfsGeometry object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("type");
      typeAdapter.write(jsonWriter, object.type());
      jsonWriter.name("coordinates");
      coordinatesAdapter.write(jsonWriter, object.coordinates());
      jsonWriter.endObject();
    }

    @Override
    public DataWfsGeometry read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String type = defaultType;
      // Without a coordinates key the default is kept, which is null unless setDefaultCoordinates
      // was called, so users of coordinates() must allow for null.
      List<List<List<double[]>>> coordinates = defaultCoordinates;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        switch (_name) {
          case "type": {
            type = typeAdapter.read(jsonReader);
            break;
          }
          case "coordinates": {
            coordinates = coordinatesAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
            break;
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_DataWfsGeometry(
          type,
          coordinates);
    }
  }

}
