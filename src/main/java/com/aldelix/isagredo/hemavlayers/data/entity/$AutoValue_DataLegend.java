/*
 * Wraps a list of DataSnapshot entries as a JSON object with a single legendEntries array. The
 * adapter gets the list adapter through a TypeToken so Gson knows the element type. It writes the
 * list under that key, and on read it falls back to an empty list when the key is absent.
 */
package com.aldelix.isagredo.hemavlayers.data.entity;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

abstract class $AutoValue_DataLegend extends $$AutoValue_DataLegend {

  $AutoValue_DataLegend(
      List<DataSnapshot> legendEntries) {
    super(legendEntries);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<DataLegend> {
    private final TypeAdapter<List<DataSnapshot>> legendEntriesAdapter;
    /**
     * Defaults to an empty list rather than null, so {} reads as a legend with zero entries;
     * setDefaultLegendEntries can replace it.
     */
    private List<DataSnapshot> defaultLegendEntries = Collections.emptyList();

    public GsonTypeAdapter(Gson gson) {
      // The anonymous TypeToken subclass keeps the generic argument DataSnapshot at runtime. With
      // a raw List.class, Gson would not read the elements as DataSnapshot.
      this.legendEntriesAdapter = gson.getAdapter(new TypeToken<List<DataSnapshot>>() {});
    }

    public GsonTypeAdapter setDefaultLegendEntries(List<DataSnapshot> defaultLegendEntries) {
      this.defaultLegendEntries = defaultLegendEntries;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, DataLegend object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("legendEntries");
      legendEntriesAdapter.write(jsonWriter, object.legendEntries());
      jsonWriter.endObject();
    }

    @Override
    public DataLegend read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      List<DataSnapshot> legendEntries = defaultLegendEntries;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        switch (_name) {
          case "legendEntries": {
            legendEntries = legendEntriesAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_DataLegend(
          legendEntries);
    }
  }
}
