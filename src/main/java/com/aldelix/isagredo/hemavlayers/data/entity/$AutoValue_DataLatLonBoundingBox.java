/*
 * Converts a bounding box of four doubles and a coordinate reference string to and from a JSON
 * object with the keys minx, maxx, miny, maxy and crs. The nested GsonTypeAdapter gets one
 * delegate adapter per field from the Gson instance in its constructor. write emits each field
 * under its key. read starts every field at a default, overwrites it from whichever keys appear,
 * then builds AutoValue_DataLatLonBoundingBox. The chained setDefault methods change those
 * defaults and only affect reads that run after them.
 */
package com.aldelix.isagredo.hemavlayers.data.entity;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_DataLatLonBoundingBox extends $$AutoValue_DataLatLonBoundingBox {

  /**
   * Hands all five values straight to the superclass constructor by position, so their order here
   * must match that constructor.
   */
  $AutoValue_DataLatLonBoundingBox(
      double minX,
      double maxX,
      double minY,
      double maxY,
      String crs) {
    super(minX, maxX, minY, maxY, crs);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<DataLatLonBoundingBox> {
    private final TypeAdapter<Double> minXAdapter;
    private final TypeAdapter<Double> maxXAdapter;
    private final TypeAdapter<Double> minYAdapter;
    private final TypeAdapter<Double> maxYAdapter;
    private final TypeAdapter<String> crsAdapter;
    /**
     * Values read uses when a key is absent: the four coordinates start at 0.0 and crs at null, so
     * an empty object {} reads as a box at the origin with no crs.
     */
    private double defaultMinX = 0.0d;
    private double defaultMaxX = 0.0d;
    private double defaultMinY = 0.0d;
    private double defaultMaxY = 0.0d;
    private String defaultCrs = null;

    public GsonTypeAdapter(Gson gson) {
      this.minXAdapter = gson.getAdapter(Double.class);
      this.maxXAdapter = gson.getAdapter(Double.class);
      this.minYAdapter = gson.getAdapter(Double.class);
      this.maxYAdapter = gson.getAdapter(Double.class);
      this.crsAdapter = gson.getAdapter(String.class);
    }

    /**
     * Each setter returns this so defaults can be chained, e.g. new
     * GsonTypeAdapter(gson).setDefaultMinX(-180).setDefaultMaxX(180).
     */
    public GsonTypeAdapter setDefaultMinX(double defaultMinX) {
      this.defaultMinX = defaultMinX;
      return this;
    }

    public GsonTypeAdapter setDefaultMaxX(double defaultMaxX) {
      this.defaultMaxX = defaultMaxX;
      return this;
    }

    public GsonTypeAdapter setDefaultMinY(double defaultMinY) {
      this.defaultMinY = defaultMinY;
      return this;
    }

    public GsonTypeAdapter setDefaultMaxY(double defaultMaxY) {
      this.defaultMaxY = defaultMaxY;
      return this;
    }

    public GsonTypeAdapter setDefaultCrs(String defaultCrs) {
      this.defaultCrs = defaultCrs;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, DataLatLonBoundingBox object) throws IOException {
      // A null box is written as JSON null instead of an object, and read turns that back into
      // null.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      // Keys are lowercase (minx, not minX). read matches these exact strings, so renaming one
      // here without the matching case below breaks round trips.
      jsonWriter.name("minx");
      minXAdapter.write(jsonWriter, object.minX());
      jsonWriter.name("maxx");
      maxXAdapter.write(jsonWriter, object.maxX());
      jsonWriter.name("miny");
      minYAdapter.write(jsonWriter, object.minY());
      jsonWriter.name("maxy");
      maxYAdapter.write(jsonWriter, object.maxY());
      jsonWriter.name("crs");
      crsAdapter.write(jsonWriter, object.crs());
      jsonWriter.endObject();
    }

    @Override
    public DataLatLonBoundingBox read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Each local starts at its default and changes only if its key appears. A repeated key
      // overwrites the earlier value, so the last occurrence wins.
      double minX = defaultMinX;
      double maxX = defaultMaxX;
      double minY = defaultMinY;
      double maxY = defaultMaxY;
      String crs = defaultCrs;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        switch (_name) {
          case "minx": {
            minX = minXAdapter.read(jsonReader);
            break;
          }
          case "maxx": {
            maxX = maxXAdapter.read(jsonReader);
            break;
          }
          case "miny": {
            minY = minYAdapter.read(jsonReader);
            break;
          }
          case "maxy": {
            maxY = maxYAdapter.read(jsonReader);
            break;
          }
          case "crs": {
            crs = crsAdapter.read(jsonReader);
            break;
          }
          // Unknown keys have their whole value skipped, including nested objects or arrays, so
          // extra fields do not stop parsing.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_DataLatLonBoundingBox(
          minX,
          maxX,
          minY,
          maxY,
          crs);
    }
  }
}
