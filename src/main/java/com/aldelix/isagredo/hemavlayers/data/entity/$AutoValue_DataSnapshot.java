/*
 * Converts a snapshot record to and from JSON: an integer id, a nested mosaic and flight, a list
 * of deliverables and a snapshot type. GsonTypeAdapter pulls a delegate adapter for each field
 * from the Gson instance, so nested objects are parsed by whatever adapters Gson has for
 * DataMosaic, DataFlight, DataDeliverable and DataSnapshotType. read fills each field over its
 * default as keys appear and only then constructs AutoValue_DataSnapshot. write emits the five
 * keys in a fixed order.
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

abstract class $AutoValue_DataSnapshot extends $$AutoValue_DataSnapshot {

  /**
   * Arguments pass to the superclass constructor by position, and read supplies the values in this
   * same order.
   */
  $AutoValue_DataSnapshot(
      int id,
      DataMosaic mosaic,
      DataFlight flight,
      List<DataDeliverable> deliverables,
      DataSnapshotType typeSnapshot) {
    super(id, mosaic, flight, deliverables, typeSnapshot);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<DataSnapshot> {
    private final TypeAdapter<Integer> idAdapter;
    private final TypeAdapter<DataMosaic> mosaicAdapter;
    private final TypeAdapter<DataFlight> flightAdapter;
    private final TypeAdapter<List<DataDeliverable>> deliverablesAdapter;
    private final TypeAdapter<DataSnapshotType> typeSnapshotAdapter;
    /**
     * Read defaults are id 0 and null for every object or list field, so snapshot JSON without
     * deliverables yields a null list rather than an empty one.
     */
    private int defaultId = 0;
    private DataMosaic defaultMosaic = null;
    private DataFlight defaultFlight = null;
    private List<DataDeliverable> defaultDeliverables = null;
    private DataSnapshotType defaultTypeSnapshot = null;

    public GsonTypeAdapter(Gson gson) {
      this.idAdapter = gson.getAdapter(Integer.class);
      this.mosaicAdapter = gson.getAdapter(DataMosaic.class);
      this.flightAdapter = gson.getAdapter(DataFlight.class);
      // The TypeToken keeps the DataDeliverable element type, so each array item is parsed by the
      // DataDeliverable adapter instead of as a generic map.
      this.deliverablesAdapter = gson.getAdapter(new TypeToken<List<DataDeliverable>>() {});
      this.typeSnapshotAdapter = gson.getAdapter(DataSnapshotType.class);
    }

    public GsonTypeAdapter setDefaultId(int defaultId) {
      this.defaultId = defaultId;
      return this;
    }

    public GsonTypeAdapter setDefaultMosaic(DataMosaic defaultMosaic) {
      this.defaultMosaic = defaultMosaic;
      return this;
    }

    public GsonTypeAdapter setDefaultFlight(DataFlight defaultFlight) {
      this.defaultFlight = defaultFlight;
      return this;
    }

    public GsonTypeAdapter setDefaultDeliverables(List<DataDeliverable> defaultDeliverables) {
      this.defaultDeliverables = defaultDeliverables;
      return this;
    }

    public GsonTypeAdapter setDefaultTypeSnapshot(DataSnapshotType defaultTypeSnapshot) {
      this.defaultTypeSnapshot = defaultTypeSnapshot;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, DataSnapshot object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("id");
      idAdapter.write(jsonWriter, object.id());
      jsonWriter.name("mosaic");
      mosaicAdapter.write(jsonWriter, object.mosaic());
      jsonWriter.name("flight");
      flightAdapter.write(jsonWriter, object.flight());
      jsonWriter.name("deliverables");
      deliverablesAdapter.write(jsonWriter, object.deliverables());
      // The snapshot type is written under the key type rather than typeSnapshot, and the read
      // switch matches the same key.
      jsonWriter.name("type");
      typeSnapshotAdapter.write(jsonWriter, object.typeSnapshot());
      jsonWriter.endObject();
    }

    @Override
    public DataSnapshot read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      int id = defaultId;
      DataMosaic mosaic = defaultMosaic;
      DataFlight flight = defaultFlight;
      List<DataDeliverable> deliverables = defaultDeliverables;
      DataSnapshotType typeSnapshot = defaultTypeSnapshot;
      // Example: {"id":3,"type":{...},"extra":[1,2]} sets id to 3, reads the type through
      // typeSnapshotAdapter and skips extra whole. It leaves mosaic, flight and deliverables at
      // their defaults.
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        switch (_name) {
          case "id": {
            id = idAdapter.read(jsonReader);
            break;
          }
          case "mosaic": {
            mosaic = mosaicAdapter.read(jsonReader);
            break;
          }
          case "flight": {
            flight = flightAdapter.read(jsonReader);
            break;
          }
          case "deliverables": {
            deliverables = deliverablesAdapter.read(jsonReader);
            break;
          }
          case "type": {
            typeSnapshot = typeSnapshotAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_DataSnapshot(
          id,
          mosaic,
          flight,
          deliverables,
          typeSnapshot);
    }
  }
}
