/*
 * Converts a feature's properties object between JSON and DataWfsProperties through Gson, covering
 * name, plantation year, surface, field type, customer and lists of snapshots and images. Nested
 * values go to Gson's adapters for DataFieldType, DataCustomer and the two list element types, so
 * reading one properties object can descend several levels. Defaults set on the adapter fill any
 * key the input omits, and write emits all seven keys in a fixed order.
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

abstract class $AutoValue_DataWfsProperties extends $$AutoValue_DataWfsProperties {

  $AutoValue_DataWfsProperties(String name, String plantationYear, String surface,
      DataFieldType type, DataCustomer customer, List<DataSnapshot> snapshots,
      List<DataImageDetails> images) {
    super(name, plantationYear, surface, type, customer, snapshots, images);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<DataWfsProperties> {
    private final TypeAdapter<String> nameAdapter;
    /**
     * plantationYear and surface are held as strings; Gson's String adapter also accepts a JSON
     * number there and keeps its text, e.g. 2015 becomes "2015".
     */
    private final TypeAdapter<String> plantationYearAdapter;
    private final TypeAdapter<String> surfaceAdapter;
    /**
     * The field named type holds a DataFieldType object, read through whatever adapter Gson
     * resolves for that class.
     */
    private final TypeAdapter<DataFieldType> typeAdapter;
    private final TypeAdapter<DataCustomer> customerAdapter;
    private final TypeAdapter<List<DataSnapshot>> snapshotsAdapter;
    private final TypeAdapter<List<DataImageDetails>> imagesAdapter;
    private String defaultName = null;
    private String defaultPlantationYear = null;
    private String defaultSurface = null;
    private DataFieldType defaultType = null;
    private DataCustomer defaultCustomer = null;
    private List<DataSnapshot> defaultSnapshots = null;
    private List<DataImageDetails> defaultImages = null;

    public GsonTypeAdapter(Gson gson) {
      this.nameAdapter = gson.getAdapter(String.class);
      this.plantationYearAdapter = gson.getAdapter(String.class);
      this.surfaceAdapter = gson.getAdapter(String.class);
      this.typeAdapter = gson.getAdapter(DataFieldType.class);
      this.customerAdapter = gson.getAdapter(DataCustomer.class);
      // Both lists are fetched with TypeTokens so element types survive erasure; each element is
      // read by Gson's adapter for DataSnapshot or DataImageDetails.
      this.snapshotsAdapter = gson.getAdapter(new TypeToken<List<DataSnapshot>>() {});
      this.imagesAdapter = gson.getAdapter(new TypeToken<List<DataImageDetails>>() {});
    }

    public GsonTypeAdapter setDefaultName(String defaultName) {
      this.defaultName = defaultName;
      return this;
    }

    public GsonTypeAdapter setDefaultPlantationYear(String defaultPlantationYear) {
      this.defaultPlantationYear = defaultPlantationYear;
      return this;
    }

    public GsonTypeAdapter setDefaultSurface(String defaultSurface) {
      this.defaultSurface = defaultSurface;
      return this;
    }

    /**
     * This setDefaultType takes a DataFieldType, unlike the string-typed setters of the same name
     * in the geometry and feature adapters.
     */
    public GsonTypeAdapter setDefaultType(DataFieldType defaultType) {
      this.defaultType = defaultType;
      return this;
    }

    public GsonTypeAdapter setDefaultCustomer(DataCustomer defaultCustomer) {
      this.defaultCustomer = defaultCustomer;
      return this;
    }

    public GsonTypeAdapter setDefaultSnapshots(List<DataSnapshot> defaultSnapshots) {
      this.defaultSnapshots = defaultSnapshots;
      return this;
    }

    public GsonTypeAdapter setDefaultImages(List<DataImageDetails> defaultImages) {
      this.defaultImages = defaultImages;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, DataWfsProperties object) throws IOException {
      // A null properties object becomes JSON null, matching the NULL check at the start of read.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("name");
      nameAdapter.write(jsonWriter, object.name());
      jsonWriter.name("plantationYear");
      plantationYearAdapter.write(jsonWriter, object.plantationYear());
      jsonWriter.name("surface");
      surfaceAdapter.write(jsonWriter, object.surface());
      jsonWriter.name("type");
      typeAdapter.write(jsonWriter, object.type());
      jsonWriter.name("customer");
      customerAdapter.write(jsonWriter, object.customer());
      jsonWriter.name("snapshots");
      snapshotsAdapter.write(jsonWriter, object.snapshots());
      jsonWriter.name("images");
      imagesAdapter.write(jsonWriter, object.images());
      jsonWriter.endObject();
    }

    @Override
    public DataWfsProperties read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Each local starts from its default; e.g. {"name":"A","images":[]} yields name "A", an
      // empty images list and null for the rest unless defaults were set.
      String name = defaultName;
      String plantationYear = defaultPlantationYear;
      String surface = defaultSurface;
      DataFieldType type = defaultType;
      DataCustomer customer = defaultCustomer;
      List<DataSnapshot> snapshots = defaultSnapshots;
      List<DataImageDetails> images = defaultImages;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        switch (_name) {
          case "name": {
            name = nameAdapter.read(jsonReader);
            break;
          }
          case "plantationYear": {
            plantationYear = plantationYearAdapter.read(jsonReader);
            break;
          }
          case "surface": {
            surface = surfaceAdapter.read(jsonReader);
            break;
          }
          case "type": {
            type = typeAdapter.read(jsonReader);
            break;
          }
          case "customer": {
            customer = customerAdapter.read(jsonReader);
            break;
          }
          case "snapshots": {
            snapshots = snapshotsAdapter.read(jsonReader);
            break;
          }
          case "images": {
            images = imagesAdapter.read(jsonReader);
            break;
          }
          default: {
            // Any other key is skipped together with its value, so extra members do not break the
            // parse.
            jsonReader.skipValue();
            break;
          }
        }
      }
      jsonReader.endObject();
      // Arguments follow the constructor's order name, plantationYear, surface, type, customer,
      // snapshots, images; the first three are all strings, so swapping them would compile and mix
      // up fields.
      return new AutoValue_DataWfsProperties(
          name,
          plantationYear,
          surface,
          type,
          customer,
          snapshots,
          images);
    }
  }

}
