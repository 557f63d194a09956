/*
 * Converts DataImageDetails values to and from JSON objects with Gson. Several properties travel
 * under keys that differ from their accessor names: latitude as "lat", longitude as "lng" and
 * getUrl as "s3_url". Nested "type" and "field" values go through the DataImageType and DataField
 * adapters from the same Gson, so one image object carries a whole field object inline. read
 * starts from configurable defaults, replaces those whose keys appear and skips others, then
 * builds an AutoValue_DataImageDetails.
 */
package com.aldelix.isagredo.hemavlayers.data.entity;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Date;

abstract class $AutoValue_DataImageDetails extends $$AutoValue_DataImageDetails {

  $AutoValue_DataImageDetails(
      Integer id,
      Double latitude,
      Double longitude,
      String description,
      String getUrl,
      DataImageType imageType,
      Date date,
      DataField field) {
    super(id, latitude, longitude, description, getUrl, imageType, date, field);
  }

  /**
   * All eight properties are reference types, so a key absent from the JSON with no default set
   * reads as null, never as 0.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<DataImageDetails> {
    private final TypeAdapter<Integer> idAdapter;
    private final TypeAdapter<Double> latitudeAdapter;
    private final TypeAdapter<Double> longitudeAdapter;
    private final TypeAdapter<String> descriptionAdapter;
    private final TypeAdapter<String> getUrlAdapter;
    private final TypeAdapter<DataImageType> imageTypeAdapter;
    private final TypeAdapter<Date> dateAdapter;
    private final TypeAdapter<DataField> fieldAdapter;
    private Integer defaultId = null;
    private Double defaultLatitude = null;
    private Double defaultLongitude = null;
    private String defaultDescription = null;
    private String defaultGetUrl = null;
    private DataImageType defaultImageType = null;
    private Date defaultDate = null;
    private DataField defaultField = null;

    public GsonTypeAdapter(Gson gson) {
      this.idAdapter = gson.getAdapter(Integer.class);
      this.latitudeAdapter = gson.getAdapter(Double.class);
      this.longitudeAdapter = gson.getAdapter(Double.class);
      this.descriptionAdapter = gson.getAdapter(String.class);
      this.getUrlAdapter = gson.getAdapter(String.class);
      this.imageTypeAdapter = gson.getAdapter(DataImageType.class);
      // The date's text format follows the Gson instance's Date adapter, the same lookup
      // DataFlight uses.
      this.dateAdapter = gson.getAdapter(Date.class);
      this.fieldAdapter = gson.getAdapter(DataField.class);
    }

    public GsonTypeAdapter setDefaultId(Integer defaultId) {
      this.defaultId = defaultId;
      return this;
    }

    public GsonTypeAdapter setDefaultLatitude(Double defaultLatitude) {
      this.defaultLatitude = defaultLatitude;
      return this;
    }

    public GsonTypeAdapter setDefaultLongitude(Double defaultLongitude) {
      this.defaultLongitude = defaultLongitude;
      return this;
    }

    public GsonTypeAdapter setDefaultDescription(String defaultDescription) {
      this.defaultDescription = defaultDescription;
      return this;
    }

    public GsonTypeAdapter setDefaultGetUrl(String defaultGetUrl) {
      this.defaultGetUrl = defaultGetUrl;
      return this;
    }

    public GsonTypeAdapter setDefaultImageType(DataImageType defaultImageType) {
      this.defaultImageType = defaultImageType;
      return this;
    }

    public GsonTypeAdapter setDefaultDate(Date defaultDate) {
      this.defaultDate = defaultDate;
      return this;
    }

    public GsonTypeAdapter setDefaultField(DataField defaultField) {
      this.defaultField = defaultField;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, DataImageDetails object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("id");
      idAdapter.write(jsonWriter, object.id());
      // The key is "lat", not "latitude", and read matches the same short key, so both sides must
      // change together.
      jsonWriter.name("lat");
      latitudeAdapter.write(jsonWriter, object.latitude());
      jsonWriter.name("lng");
      longitudeAdapter.write(jsonWriter, object.longitude());
      jsonWriter.name("description");
      descriptionAdapter.write(jsonWriter, object.description());
      // getUrl is written under "s3_url", and read maps "s3_url" back to getUrl.
      jsonWriter.name("s3_url");
      getUrlAdapter.write(jsonWriter, object.getUrl());
      jsonWriter.name("type");
      imageTypeAdapter.write(jsonWriter, object.imageType());
      jsonWriter.name("date");
      dateAdapter.write(jsonWriter, object.date());
      // The nested field is written as a complete object by the DataField delegate, or as null
      // when absent.
      jsonWriter.name("field");
      fieldAdapter.write(jsonWriter, object.field());
      jsonWriter.endObject();
    }

    @Override
    public DataImageDetails read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Defaults are copied into locals so a read never changes the stored defaults; for example,
      // {"lat":41.3,"lng":2.1} yields latitude 41.3, longitude 2.1 and every other property from
      // its default.
      Integer defaultId = this.defaultId;
      Double defaultLatitude = this.defaultLatitude;
      Double defaultLongitude = this.defaultLongitude;
      String defaultDescription = this.defaultDescription;
      String defaultGetUrl = this.defaultGetUrl;
      DataImageType defaultImageType = this.defaultImageType;
      Date defaultDate = this.defaultDate;
      DataField defaultField = this.defaultField;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        switch (_name) {
          case "id": {
            defaultId = idAdapter.read(jsonReader);
            break;
          }
          // Only "lat" is recognised, so a "latitude" key would be skipped and the latitude left
          // at its default.
          case "lat": {
            defaultLatitude = latitudeAdapter.read(jsonReader);
            break;
          }
          case "lng": {
            defaultLongitude = longitudeAdapter.read(jsonReader);
            break;
          }
          case "description": {
            defaultDescription = descriptionAdapter.read(jsonReader);
            break;
          }
          case "s3_url": {
            defaultGetUrl = getUrlAdapter.read(jsonReader);
            break;
          }
          case "type": {
            defaultImageType = imageTypeAdapter.read(jsonReader);
            break;
          }
          case "date": {
            defaultDate = dateAdapter.read(jsonReader);
            break;
          }
          case "field": {
            // The DataField delegate consumes the entire nested field object, whatever it
            // contains, before the loop moves on to the next key.
            defaultField = fieldAdapter.read(jsonReader);
            break;
          }
          // Unknown keys are skipped with their values, so parsing continues past them.
          default: {
            jsonReader.skipValue();
            break;
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_DataImageDetails(
          defaultId,
          defaultLatitude,
          defaultLongitude,
          defaultDescription,
          defaultGetUrl,
          defaultImageType,
          defaultDate,
          defaultField);
    }
  }
}
