/*
 * Maps a format record to and from a JSON object with the keys id, name, icon and
 * background_color; each key is spelled the same as its accessor. The GsonTypeAdapter fetches one
 * adapter per field from Gson. Write emits the four keys in a fixed order. Read seeds each field
 * from its default, replaces it with any matching key, and builds an
 * AutoValue_DataDeliverableFormat.
 */
package com.aldelix.isagredo.hemavlayers.data.entity;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

 abstract class $AutoValue_DataDeliverableFormat extends $$AutoValue_DataDeliverableFormat {
 $AutoValue_DataDeliverableFormat(int id, String name, String icon, String background_color) {
super(id, name, icon, background_color);
}

/** GsonTypeAdapter for converting JSON to {@link DataDeliverableFormat} and back. */

public static final class GsonTypeAdapter extends TypeAdapter<DataDeliverableFormat> {
/**
 * The adapter is for boxed Integer because Gson adapters work on objects; the int is boxed on
 * write and unboxed on read.
 */
private final TypeAdapter<Integer> idAdapter;
private final TypeAdapter<String> nameAdapter;
private final TypeAdapter<String> iconAdapter;
private final TypeAdapter<String> background_colorAdapter;
/**
 * A primitive default of 0, so a JSON object without an id key yields id 0 unless setDefaultId has
 * changed it.
 */
private int defaultId = 0;
private String defaultName = null;
private String defaultIcon = null;
private String defaultBackground_color = null;

public GsonTypeAdapter(Gson gson) {
    this.idAdapter = gson.getAdapter(Integer.class);
    this.nameAdapter = gson.getAdapter(String.class);
    this.iconAdapter = gson.getAdapter(String.class);
    this.background_colorAdapter = gson.getAdapter(String.class);
  }

  public GsonTypeAdapter setDefaultId(int defaultId) {
    this.defaultId = defaultId;
    return this;
  }
  public GsonTypeAdapter setDefaultName(String defaultName) {
    this.defaultName = defaultName;
    return this;
  }
  public GsonTypeAdapter setDefaultIcon(String defaultIcon) {
    this.defaultIcon = defaultIcon;
    return this;
  }
  public GsonTypeAdapter setDefaultBackground_color(String defaultBackground_color) {
    this.defaultBackground_color = defaultBackground_color;
    return this;
  }
  @Override
  public void write(JsonWriter jsonWriter, DataDeliverableFormat object) throws IOException {
    if (object == null) {
      jsonWriter.nullValue();
      return;
    }
    jsonWriter.beginObject();
    jsonWriter.name("id");
    // object.id() returns an int, which is boxed to Integer for this adapter call.
    idAdapter.write(jsonWriter, object.id());
    jsonWriter.name("name");
    nameAdapter.write(jsonWriter, object.name());
    jsonWriter.name("icon");
    iconAdapter.write(jsonWriter, object.icon());
    jsonWriter.name("background_color");
    background_colorAdapter.write(jsonWriter, object.background_color());
    jsonWriter.endObject();
  }

  @Override
  public DataDeliverableFormat read(JsonReader jsonReader) throws IOException {
    if (jsonReader.peek() == JsonToken.NULL) {
      jsonReader.nextNull();
      return null;
    }
    jsonReader.beginObject();
    // The string fields start as null, but id cannot, because it is a primitive int.
    int id = this.defaultId;
    String name = this.defaultName;
    String icon = this.defaultIcon;
    String background_color = this.defaultBackground_color;
    while (jsonReader.hasNext()) {
      String _name = jsonReader.nextName();
      switch (_name) {        
        case "id":
        // The Integer read here is unboxed into the int local, so a JSON null for id throws
        // NullPointerException instead of storing null.
        id = idAdapter.read(jsonReader);
        break;        
        case "name":
        name = nameAdapter.read(jsonReader);
        break;        
        case "icon":
        icon = iconAdapter.read(jsonReader);
        break;
        case "background_color":
        background_color = background_colorAdapter.read(jsonReader);
        break;        
        // Skipping unknown keys keeps the reader in step; for example, {"id":3,"extra":[1,2]}
        // yields id 3 with the other three fields at their defaults.
        default:
        jsonReader.skipValue();
      }
    }
    jsonReader.endObject();
    return new AutoValue_DataDeliverableFormat(
        id,
        name,
        icon,
        background_color);
  }
}
 
}
