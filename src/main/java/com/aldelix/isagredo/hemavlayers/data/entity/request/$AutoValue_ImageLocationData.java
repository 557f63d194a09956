/*
 * Adds a Gson TypeAdapter that converts ImageLocationData to and from a JSON object with the keys
 * lat, lng and description. Writing emits the three keys in that order. Reading starts from
 * per-adapter defaults, replaces them with whichever known keys appear and skips unknown keys. It
 * then builds the concrete Parcelable class, whose constructor rejects null coordinates. Each
 * default setter returns the adapter for chaining and affects only reads made after it is called.
 */
package com.aldelix.isagredo.hemavlayers.data.entity.request;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_ImageLocationData extends $$AutoValue_ImageLocationData {

  $AutoValue_ImageLocationData(
      Double latitude,
      Double longitude,
      String description) {
    super(latitude, longitude, description);
  }

  /**
   * The delegate adapters are fixed when the adapter is constructed. The default values are
   * mutable, so every read through one adapter instance uses whatever defaults are currently set.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<ImageLocationData> {
    private final TypeAdapter<Double> latitudeAdapter;
    private final TypeAdapter<Double> longitudeAdapter;
    private final TypeAdapter<String> descriptionAdapter;
    private Double defaultLatitude = null;
    private Double defaultLongitude = null;
    private String defaultDescription = null;

    public GsonTypeAdapter(Gson gson) {
      // Delegates are looked up once here rather than on every call, so this Gson instance's
      // handling of Double and String applies to every value.
      latitudeAdapter = gson.getAdapter(Double.class);
      longitudeAdapter = gson.getAdapter(Double.class);
      descriptionAdapter = gson.getAdapter(String.class);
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

    @Override
    public void write(JsonWriter jsonWriter, ImageLocationData object) throws IOException {
      // A null object becomes JSON null rather than an empty object, and read turns JSON null back
      // into a null reference.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("lat");
      latitudeAdapter.write(jsonWriter, object.latitude());
      jsonWriter.name("lng");
      longitudeAdapter.write(jsonWriter, object.longitude());
      jsonWriter.name("description");
      descriptionAdapter.write(jsonWriter, object.description());
      jsonWriter.endObject();
    }

    @Override
    public ImageLocationData read(JsonReader jsonReader) throws IOException {
      // The null token must be consumed with nextNull. Otherwise the reader stays on it, and the
      // caller's next read sees the wrong token.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Keys that are missing keep these defaults. With no defaults set, a body such as
      // {"lng":2.0} leaves latitude null, so the constructor below throws
      // NullPointerException("Null latitude"). {"lat":1.5,"lng":2.0} yields description null, or
      // the configured default.
      Double latitude = defaultLatitude;
      Double longitude = defaultLongitude;
      String description = defaultDescription;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        switch (_name) {
          case "lat": {
            latitude = latitudeAdapter.read(jsonReader);
            break;
          }
          case "lng": {
            longitude = longitudeAdapter.read(jsonReader);
            break;
          }
          case "description": {
            description = descriptionAdapter.read(jsonReader);
            break;
          }
          // An unknown key's whole value is skipped, including any nested object or array, so
          // extra keys do not break parsing. A key that appears twice keeps its last value.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // Builds the concrete Parcelable class, so every parsed instance can also be written to a
      // Parcel.
      return new AutoValue_ImageLocationData(latitude, longitude, description);
    }
  }

}
