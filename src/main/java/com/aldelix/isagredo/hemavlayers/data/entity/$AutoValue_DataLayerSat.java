/*
 * Maps a layer record with an integer id, a name and a DataDeliverable to and from a JSON object.
 * GsonTypeAdapter fetches the delegate adapters once in its constructor. write emits id, name and
 * the deliverable under the key content. read collects those keys over defaults before building
 * AutoValue_DataLayerSat. The deliverable goes through whatever adapter Gson returns for
 * DataDeliverable, so its JSON shape is decided there.
 */
package com.aldelix.isagredo.hemavlayers.data.entity;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_DataLayerSat extends $$AutoValue_DataLayerSat {

  $AutoValue_DataLayerSat(
      int id,
      String name,
      DataDeliverable deliverable) {
    super(id, name, deliverable);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<DataLayerSat> {
    private final TypeAdapter<Integer> idAdapter;
    private final TypeAdapter<String> nameAdapter;
    private final TypeAdapter<DataDeliverable> deliverableAdapter;
    /**
     * Fallbacks for keys missing from the input are id 0 and a null name and deliverable. The
     * setters below replace them and return this for chaining.
     */
    private int defaultId = 0;
    private String defaultName = null;
    private DataDeliverable defaultDeliverable = null;

    public GsonTypeAdapter(Gson gson) {
      this.idAdapter = gson.getAdapter(Integer.class);
      this.nameAdapter = gson.getAdapter(String.class);
      this.deliverableAdapter = gson.getAdapter(DataDeliverable.class);
    }

    public GsonTypeAdapter setDefaultId(int defaultId) {
      this.defaultId = defaultId;
      return this;
    }

    public GsonTypeAdapter setDefaultName(String defaultName) {
      this.defaultName = defaultName;
      return this;
    }

    public GsonTypeAdapter setDefaultDeliverable(DataDeliverable defaultDeliverable) {
      this.defaultDeliverable = defaultDeliverable;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, DataLayerSat object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("id");
      idAdapter.write(jsonWriter, object.id());
      jsonWriter.name("name");
      nameAdapter.write(jsonWriter, object.name());
      // The deliverable field travels under the JSON key content, not deliverable, and the read
      // switch uses the same key.
      jsonWriter.name("content");
      deliverableAdapter.write(jsonWriter, object.deliverable());
      jsonWriter.endObject();
    }

    @Override
    public DataLayerSat read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      int id = defaultId;
      String name = defaultName;
      DataDeliverable deliverable = defaultDeliverable;
      // Keys can arrive in any order. Unmatched keys are skipped, and a duplicated key keeps its
      // last value.
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        switch (_name) {
          case "id": {
            id = idAdapter.read(jsonReader);
            break;
          }
          case "name": {
            name = nameAdapter.read(jsonReader);
            break;
          }
          case "content": {
            deliverable = deliverableAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // The record is built only after endObject, so the closing brace has been consumed before
      // the object is returned.
      return new AutoValue_DataLayerSat(
          id,
          name,
          deliverable);
    }
  }
}
