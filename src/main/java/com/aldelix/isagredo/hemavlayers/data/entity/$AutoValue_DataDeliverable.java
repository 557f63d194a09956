/*
 * Converts DataDeliverable values to and from JSON using a Gson TypeAdapter nested in the abstract
 * subclass; the subclass constructor only forwards its seven values. When constructed, the adapter
 * looks up one delegate per property from the Gson instance and keeps a settable default for each.
 * Each property uses the same key in write and read. write emits the seven keys in a fixed order.
 * read begins from the defaults, replaces each one whose key is present, ignores the rest, and
 * builds an AutoValue_DataDeliverable.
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

abstract class $AutoValue_DataDeliverable extends $$AutoValue_DataDeliverable {

  /**
   * id, lat and lng are primitives and cannot be null; the other four arguments may be.
   */
  $AutoValue_DataDeliverable(
      final int id,
      final float lat,
      final float lng,
      @androidx.annotation.Nullable final String geoserverUrl,
      @androidx.annotation.Nullable final String rawUrl,
      @androidx.annotation.Nullable final DataDeliverableType type,
      @androidx.annotation.Nullable final List<DataFieldType> fieldTypes) {
    super(id, lat, lng, geoserverUrl, rawUrl, type, fieldTypes);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<DataDeliverable> {
    private final TypeAdapter<Integer> idAdapter;
    /**
     * lat and lng go through the Float adapter, so they are boxed on write and unboxed on read.
     */
    private final TypeAdapter<Float> latAdapter;
    private final TypeAdapter<Float> lngAdapter;
    private final TypeAdapter<String> geoserverUrlAdapter;
    private final TypeAdapter<String> rawUrlAdapter;
    private final TypeAdapter<DataDeliverableType> typeAdapter;
    private final TypeAdapter<List<DataFieldType>> fieldTypesAdapter;

    private int defaultId = 0;
    /**
     * Coordinates stay at 0.0 when "lat" or "lng" is absent, unless setDefaultLat or setDefaultLng
     * changed them.
     */
    private float defaultLat = 0.0F;
    private float defaultLng = 0.0F;
    private String defaultGeoserverUrl = null;
    private String defaultRawUrl = null;
    private DataDeliverableType defaultType = null;
    private List<DataFieldType> defaultFieldTypes = null;

    public GsonTypeAdapter(Gson gson) {
      this.idAdapter = gson.getAdapter(Integer.class);
      this.latAdapter = gson.getAdapter(Float.class);
      this.lngAdapter = gson.getAdapter(Float.class);
      this.geoserverUrlAdapter = gson.getAdapter(String.class);
      this.rawUrlAdapter = gson.getAdapter(String.class);
      this.typeAdapter = gson.getAdapter(DataDeliverableType.class);
      this.fieldTypesAdapter = gson.getAdapter(new TypeToken<List<DataFieldType>>() {});
    }

    public GsonTypeAdapter setDefaultId(int id) {
      this.defaultId = id;
      return this;
    }

    public GsonTypeAdapter setDefaultLat(float lat) {
      this.defaultLat = lat;
      return this;
    }

    public GsonTypeAdapter setDefaultLng(float lng) {
      this.defaultLng = lng;
      return this;
    }

    public GsonTypeAdapter setDefaultGeoserverUrl(String geoserverUrl) {
      this.defaultGeoserverUrl = geoserverUrl;
      return this;
    }

    public GsonTypeAdapter setDefaultRawUrl(String rawUrl) {
      this.defaultRawUrl = rawUrl;
      return this;
    }

    public GsonTypeAdapter setDefaultType(DataDeliverableType type) {
      this.defaultType = type;
      return this;
    }

    /**
     * Stores the list reference itself, and every read that lacks "field_types" passes that same
     * reference on.
     */
    public GsonTypeAdapter setDefaultFieldTypes(List<DataFieldType> fieldTypes) {
      this.defaultFieldTypes = fieldTypes;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, DataDeliverable object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("id");
      idAdapter.write(jsonWriter, object.id());
      jsonWriter.name("lat");
      // object.lat() is boxed to a Float here before the delegate writes it as a JSON number.
      latAdapter.write(jsonWriter, object.lat());
      jsonWriter.name("lng");
      lngAdapter.write(jsonWriter, object.lng());
      jsonWriter.name("geoserver_url");
      geoserverUrlAdapter.write(jsonWriter, object.geoserverUrl());
      // rawUrl() is stored under "s3_url", and read maps that key back to rawUrl.
      jsonWriter.name("s3_url");
      rawUrlAdapter.write(jsonWriter, object.rawUrl());
      jsonWriter.name("type");
      typeAdapter.write(jsonWriter, object.type());
      jsonWriter.name("field_types");
      fieldTypesAdapter.write(jsonWriter, object.fieldTypes());
      jsonWriter.endObject();
    }

    @Override
    public DataDeliverable read(JsonReader jsonReader) throws IOException {
      // A JSON null yields a null DataDeliverable and consumes the null token.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      int id = this.defaultId;
      float lat = this.defaultLat;
      float lng = this.defaultLng;
      String geoserverUrl = this.defaultGeoserverUrl;
      String rawUrl = this.defaultRawUrl;
      DataDeliverableType type = this.defaultType;
      List<DataFieldType> fieldTypes = this.defaultFieldTypes;
      // Keys may come in any order; each one found replaces the matching local, and a repeated key
      // keeps its last value.
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        switch (_name) {
          case "id": {
            id = idAdapter.read(jsonReader);
            break;
          }
          case "lat": {
            // A JSON null for "lat" or "lng" makes the delegate return null, and unboxing to float
            // then throws a NullPointerException.
            lat = latAdapter.read(jsonReader);
            break;
          }
          case "lng": {
            lng = lngAdapter.read(jsonReader);
            break;
          }
          case "geoserver_url": {
            geoserverUrl = geoserverUrlAdapter.read(jsonReader);
            break;
          }
          case "s3_url": {
            rawUrl = rawUrlAdapter.read(jsonReader);
            break;
          }
          case "type": {
            type = typeAdapter.read(jsonReader);
            break;
          }
          case "field_types": {
            fieldTypes = fieldTypesAdapter.read(jsonReader);
            break;
          }
          // Keys outside the seven known ones have their values skipped whole.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // Example: {"lat":41.5,"s3_url":"u","color":"red"} with fresh defaults gives id 0, lat 41.5,
      // lng 0.0 and rawUrl "u". The "color" value is skipped, and the other properties stay null.
      return new AutoValue_DataDeliverable(
          id,
          lat,
          lng,
          geoserverUrl,
          rawUrl,
          type,
          fieldTypes);
    }
  }

}
