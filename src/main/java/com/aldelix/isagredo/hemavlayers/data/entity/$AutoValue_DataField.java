/*
 * Converts DataField values to and from JSON objects with Gson. GsonTypeAdapter gets one delegate
 * adapter per property from the Gson instance it is built with, so nested customer, type, geometry
 * and snapshot values are handled by whatever adapters that Gson holds. write emits the eight
 * properties under fixed keys. read collects them back by key into locals seeded from configurable
 * defaults, then builds an AutoValue_DataField. A default only takes effect if its chained setter
 * is called before read.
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

/**
 * Passes constructor arguments through to $$AutoValue_DataField and hosts the nested adapter;
 * being abstract, it is never instantiated directly, and read builds instances through
 * AutoValue_DataField.
 */
abstract class $AutoValue_DataField extends $$AutoValue_DataField {

  $AutoValue_DataField(
      String name,
      int id,
      DataCustomer customer,
      DataFieldType type,
      DataWfsGeometry geometry,
      List<DataSnapshot> snapshots,
      String plantationYear,
      Double surface) {
    super(name, id, customer, type, geometry, snapshots, plantationYear, surface);
  }

  /**
   * Delegate adapters are resolved once in the constructor and reused on every call, while the
   * default fields are mutable state shared by every later read on this instance.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<DataField> {
    private final TypeAdapter<String> nameAdapter;
    private final TypeAdapter<Integer> idAdapter;
    private final TypeAdapter<DataCustomer> customerAdapter;
    private final TypeAdapter<DataFieldType> typeAdapter;
    private final TypeAdapter<DataWfsGeometry> geometryAdapter;
    private final TypeAdapter<List<DataSnapshot>> snapshotsAdapter;
    private final TypeAdapter<String> plantationYearAdapter;
    private final TypeAdapter<Double> surfaceAdapter;
    private String defaultName = null;
    /**
     * Primitive, so a read whose JSON has no "id" key yields 0 unless setDefaultId changed it.
     */
    private int defaultId = 0;
    private DataCustomer defaultCustomer = null;
    private DataFieldType defaultType = null;
    private DataWfsGeometry defaultGeometry = null;
    private List<DataSnapshot> defaultSnapshots = null;
    private String defaultPlantationYear = null;
    private Double defaultSurface = null;

    public GsonTypeAdapter(Gson gson) {
      this.nameAdapter = gson.getAdapter(String.class);
      this.idAdapter = gson.getAdapter(Integer.class);
      this.customerAdapter = gson.getAdapter(DataCustomer.class);
      this.typeAdapter = gson.getAdapter(DataFieldType.class);
      this.geometryAdapter = gson.getAdapter(DataWfsGeometry.class);
      // A TypeToken is needed because the list type is generic; a plain List.class lookup would
      // lose the element type, and elements would not be read as DataSnapshot.
      this.snapshotsAdapter = gson.getAdapter(new TypeToken<List<DataSnapshot>>() {});
      this.plantationYearAdapter = gson.getAdapter(String.class);
      this.surfaceAdapter = gson.getAdapter(Double.class);
    }

    /**
     * Each setter returns this so defaults can be chained after construction; for example, new
     * GsonTypeAdapter(gson).setDefaultId(-1) makes objects lacking "id" read with id -1.
     */
    public GsonTypeAdapter setDefaultName(String defaultName) {
      this.defaultName = defaultName;
      return this;
    }

    public GsonTypeAdapter setDefaultId(int defaultId) {
      this.defaultId = defaultId;
      return this;
    }

    public GsonTypeAdapter setDefaultCustomer(DataCustomer defaultCustomer) {
      this.defaultCustomer = defaultCustomer;
      return this;
    }

    public GsonTypeAdapter setDefaultType(DataFieldType defaultType) {
      this.defaultType = defaultType;
      return this;
    }

    public GsonTypeAdapter setDefaultGeometry(DataWfsGeometry defaultGeometry) {
      this.defaultGeometry = defaultGeometry;
      return this;
    }

    public GsonTypeAdapter setDefaultSnapshots(List<DataSnapshot> defaultSnapshots) {
      this.defaultSnapshots = defaultSnapshots;
      return this;
    }

    public GsonTypeAdapter setDefaultPlantationYear(String defaultPlantationYear) {
      this.defaultPlantationYear = defaultPlantationYear;
      return this;
    }

    public GsonTypeAdapter setDefaultSurface(Double defaultSurface) {
      this.defaultSurface = defaultSurface;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, DataField object) throws IOException {
      // A null DataField becomes a JSON null instead of an object, which is the case read handles
      // first.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      // Every property is written, null ones included, and whether a null keeps its key depends on
      // the JsonWriter's serializeNulls setting. These keys must stay in step with the case labels
      // in read; for example, plantationYear goes out as "plantation_year".
      jsonWriter.beginObject();
      jsonWriter.name("name");
      nameAdapter.write(jsonWriter, object.name());
      jsonWriter.name("id");
      // id() is an int and is boxed to Integer for the delegate.
      idAdapter.write(jsonWriter, object.id());
      jsonWriter.name("customer");
      customerAdapter.write(jsonWriter, object.customer());
      jsonWriter.name("type");
      typeAdapter.write(jsonWriter, object.type());
      jsonWriter.name("geometry");
      geometryAdapter.write(jsonWriter, object.geometry());
      jsonWriter.name("snapshots");
      snapshotsAdapter.write(jsonWriter, object.snapshots());
      jsonWriter.name("plantation_year");
      plantationYearAdapter.write(jsonWriter, object.plantationYear());
      jsonWriter.name("surface");
      surfaceAdapter.write(jsonWriter, object.surface());
      jsonWriter.endObject();
    }

    @Override
    public DataField read(JsonReader jsonReader) throws IOException {
      // Consumes the JSON null token and returns null, leaving the reader positioned after it.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      // Locals start from the configured defaults, so a key absent from the JSON keeps its
      // default, and reading never changes the adapter's own fields.
      jsonReader.beginObject();
      String defaultName = this.defaultName;
      int defaultId = this.defaultId;
      DataCustomer defaultCustomer = this.defaultCustomer;
      DataFieldType defaultType = this.defaultType;
      DataWfsGeometry defaultGeometry = this.defaultGeometry;
      List<DataSnapshot> defaultSnapshots = this.defaultSnapshots;
      String defaultPlantationYear = this.defaultPlantationYear;
      Double defaultSurface = this.defaultSurface;
      while (jsonReader.hasNext()) {
        // If a key repeats, the later value wins, because each case simply reassigns its local.
        String _name = jsonReader.nextName();
        switch (_name) {
          case "name": {
            defaultName = nameAdapter.read(jsonReader);
            break;
          }
          case "id": {
            // The delegate returns Integer, which is unboxed into the int local, so the "id" value
            // must be a number: a JSON null would throw NullPointerException at this assignment.
            defaultId = idAdapter.read(jsonReader);
            break;
          }
          case "customer": {
            defaultCustomer = customerAdapter.read(jsonReader);
            break;
          }
          case "type": {
            defaultType = typeAdapter.read(jsonReader);
            break;
          }
          case "geometry": {
            defaultGeometry = geometryAdapter.read(jsonReader);
            break;
          }
          case "snapshots": {
            defaultSnapshots = snapshotsAdapter.read(jsonReader);
            break;
          }
          case "plantation_year": {
            defaultPlantationYear = plantationYearAdapter.read(jsonReader);
            break;
          }
          case "surface": {
            defaultSurface = surfaceAdapter.read(jsonReader);
            break;
          }
          // An unknown key has its whole value skipped, nested objects included, and parsing
          // continues with the next key; for example, {"id":3,"extra":{"a":1}} reads id 3 and
          // ignores extra.
          default: {
            jsonReader.skipValue();
            break;
          }
        }
      }
      jsonReader.endObject();
      // Any property that is neither present nor defaulted arrives here as null, or 0 for id; this
      // method does no further checking.
      return new AutoValue_DataField(
          defaultName,
          defaultId,
          defaultCustomer,
          defaultType,
          defaultGeometry,
          defaultSnapshots,
          defaultPlantationYear,
          defaultSurface);
    }
  }
}
