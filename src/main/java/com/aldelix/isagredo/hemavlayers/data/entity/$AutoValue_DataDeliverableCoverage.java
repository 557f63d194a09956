/*
 * Converts coverage records to and from JSON objects with the keys name, nativeName and
 * latLonBoundingBox. The nested GsonTypeAdapter gets one adapter per field from a Gson instance
 * when it is built. Write emits all three keys in a fixed order. Read starts each field from a
 * configurable default, overwrites it with any matching key and passes the result to the
 * AutoValue_DataDeliverableCoverage constructor. The default setters change only what read
 * produces for missing keys, never what write emits.
 */
package com.aldelix.isagredo.hemavlayers.data.entity;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

 abstract class $AutoValue_DataDeliverableCoverage extends $$AutoValue_DataDeliverableCoverage {
 /**
  * Passes the three values straight up to $$AutoValue_DataDeliverableCoverage.
  */
 $AutoValue_DataDeliverableCoverage(String name, String nativeName, DataLatLonBoundingBox latLonBoundingBox) {
super(name, nativeName, latLonBoundingBox);
}

/** GsonTypeAdapter for converting JSON to {@link DataDeliverableCoverage} and back. */

public static final class GsonTypeAdapter extends TypeAdapter<DataDeliverableCoverage> {
private final TypeAdapter<String> nameAdapter;
private final TypeAdapter<String> nativeNameAdapter;
/**
 * The nested bounding-box object goes through whatever adapter the Gson instance supplies for
 * DataLatLonBoundingBox, so its JSON layout is decided there, not here.
 */
private final TypeAdapter<DataLatLonBoundingBox> latLonBoundingBoxAdapter;
/**
 * Stays null until setDefaultName is called; read uses it when the JSON object has no name key.
 */
private String defaultName = null;
private String defaultNativeName = null;
private DataLatLonBoundingBox defaultLatLonBoundingBox = null;

public GsonTypeAdapter(Gson gson) {
    this.nameAdapter = gson.getAdapter(String.class);
    this.nativeNameAdapter = gson.getAdapter(String.class);
    this.latLonBoundingBoxAdapter = gson.getAdapter(DataLatLonBoundingBox.class);
  }

  public GsonTypeAdapter setDefaultName(String defaultName) {
    this.defaultName = defaultName;
    return this;
  }

  public GsonTypeAdapter setDefaultNativeName(String defaultNativeName) {
    this.defaultNativeName = defaultNativeName;
    return this;
  }

  public GsonTypeAdapter setDefaultLatLonBoundingBox(DataLatLonBoundingBox defaultLatLonBoundingBox) {
    this.defaultLatLonBoundingBox = defaultLatLonBoundingBox;
    return this;
  }

  @Override
  public void write(JsonWriter jsonWriter, DataDeliverableCoverage object) throws IOException {
    // A null coverage is written as a JSON null rather than an empty object, which matches the
    // NULL check at the start of read.
    if (object == null) {
      jsonWriter.nullValue();
      return;
    }
    jsonWriter.beginObject();
    jsonWriter.name("name"); //$NON-NLS-1$
    nameAdapter.write(jsonWriter, object.name());
    jsonWriter.name("nativeName"); //$NON-NLS-1$
    nativeNameAdapter.write(jsonWriter, object.nativeName());
    jsonWriter.name("latLonBoundingBox"); //$NON-NLS-1$
    latLonBoundingBoxAdapter.write(jsonWriter, object.latLonBoundingBox());
    jsonWriter.endObject();
  }

  @Override
  public DataDeliverableCoverage read(JsonReader jsonReader) throws IOException {
    // A JSON null yields a null coverage; nextNull consumes the token so the reader stays
    // positioned correctly for the caller.
    if (jsonReader.peek() == JsonToken.NULL) {
      jsonReader.nextNull();
      return null;
    }
    jsonReader.beginObject();
    String name = this.defaultName;
    String nativeName = this.defaultNativeName;
    DataLatLonBoundingBox latLonBoundingBox = this.defaultLatLonBoundingBox;
    // Keys may arrive in any order, and a repeated key overwrites the earlier value, so the last
    // occurrence wins.
    while (jsonReader.hasNext()) {
      String _name = jsonReader.nextName();
      switch (_name) {
        
        case "name": //$NON-NLS-1$
        name = nameAdapter.read(jsonReader);
        break;
        
        case "nativeName": //$NON-NLS-1$
        nativeName = nativeNameAdapter.read(jsonReader);
        break;
        
        case "latLonBoundingBox": //$NON-NLS-1$
        latLonBoundingBox = latLonBoundingBoxAdapter.read(jsonReader);
        break;
        
        // Unknown keys are skipped along with their nested values, so extra fields in the JSON
        // neither fail the read nor misalign the stream.
        default:
        jsonReader.skipValue();
      }
    }
    jsonReader.endObject();
    return new AutoValue_DataDeliverableCoverage(
        name,
        nativeName,
        latLonBoundingBox);
  }
}
 
}
