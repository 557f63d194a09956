/*
 * Maps a snapshot type made of two strings, name and icon, to and from a JSON object with those
 * same keys. The adapter uses Gson's String adapter for both and starts each value at a default of
 * null on read. It builds AutoValue_DataSnapshotType once the closing brace has been consumed.
 */
package com.aldelix.isagredo.hemavlayers.data.entity;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_DataSnapshotType extends $$AutoValue_DataSnapshotType {

  $AutoValue_DataSnapshotType(
      String name,
      String icon) {
    // The two strings go to the superclass in the order name, icon. Since both are String,
    // swapping them at a call site compiles but exchanges the values.
    super(name, icon);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<DataSnapshotType> {
    private final TypeAdapter<String> nameAdapter;
    private final TypeAdapter<String> iconAdapter;
    private String defaultName = null;
    private String defaultIcon = null;

    public GsonTypeAdapter(Gson gson) {
      this.nameAdapter = gson.getAdapter(String.class);
      this.iconAdapter = gson.getAdapter(String.class);
    }

    public GsonTypeAdapter setDefaultName(String defaultName) {
      this.defaultName = defaultName;
      return this;
    }

    public GsonTypeAdapter setDefaultIcon(String defaultIcon) {
      this.defaultIcon = defaultIcon;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, DataSnapshotType object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("name");
      nameAdapter.write(jsonWriter, object.name());
      jsonWriter.name("icon");
      iconAdapter.write(jsonWriter, object.icon());
      jsonWriter.endObject();
    }

    @Override
    public DataSnapshotType read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String name = defaultName;
      String icon = defaultIcon;
      // Keys may come in either order. {"icon":"a"} gives name null (or the set default) and icon
      // a, and unknown keys are skipped.
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        switch (_name) {
          case "name": {
            name = nameAdapter.read(jsonReader);
            break;
          }
          case "icon": {
            icon = iconAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_DataSnapshotType(
          name,
          icon);
    }
  }
}
