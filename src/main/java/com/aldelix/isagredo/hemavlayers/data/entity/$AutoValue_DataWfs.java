/*
 * Converts a feature collection between JSON and a value object with Gson, using the keys type,
 * totalFeatures and features. read starts from the adapter's defaults, overwrites each one whose
 * key appears, skips other keys and builds AutoValue_DataWfs; write emits all three keys in a
 * fixed order. Each element of the features list is handled by Gson's adapter for DataWfsFeature.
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

abstract class $AutoValue_DataWfs extends $$AutoValue_DataWfs {

  $AutoValue_DataWfs(String type, int totalFeatures, List<DataWfsFeature> features) {
    super(type, totalFeatures, features);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<DataWfs> {
    private final TypeAdapter<String> typeAdapter;
    private final TypeAdapter<Integer> totalFeaturesAdapter;
    /**
     * The list adapter hands each element to Gson's adapter for DataWfsFeature, so features are
     * read one object at a time inside the array.
     */
    private final TypeAdapter<List<DataWfsFeature>> featuresAdapter;
    private String defaultType = null;
    private int defaultTotalFeatures = 0;
    private List<DataWfsFeature> defaultFeatures = null;

    public GsonTypeAdapter(Gson gson) {
      this.typeAdapter = gson.getAdapter(String.class);
      // totalFeatures is a primitive int read through the Integer adapter, so its JSON value must
      // be a number; a JSON null fails on unboxing.
      this.totalFeaturesAdapter = gson.getAdapter(Integer.class);
      this.featuresAdapter = gson.getAdapter(new TypeToken<List<DataWfsFeature>>() {});
    }

    public GsonTypeAdapter setDefaultType(String defaultType) {
      this.defaultType = defaultType;
      return this;
    }

    public GsonTypeAdapter setDefaultTotalFeatures(int defaultTotalFeatures) {
      this.defaultTotalFeatures = defaultTotalFeatures;
      return this;
    }

    public GsonTypeAdapter setDefaultFeatures(List<DataWfsFeature> defaultFeatures) {
      this.defaultFeatures = defaultFeatures;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, DataWfs object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("type");
      typeAdapter.write(jsonWriter, object.type());
      jsonWriter.name("totalFeatures");
      totalFeaturesAdapter.write(jsonWriter, object.totalFeatures());
      jsonWriter.name("features");
      featuresAdapter.write(jsonWriter, object.features());
      jsonWriter.endObject();
    }

    @Override
    public DataWfs read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String type = defaultType;
      // Without the key, totalFeatures stays at defaultTotalFeatures, 0 unless set, and is never
      // derived from the list; e.g. five features and no count give totalFeatures 0.
      int totalFeatures = defaultTotalFeatures;
      List<DataWfsFeature> features = defaultFeatures;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        switch (_name) {
          case "type": {
            type = typeAdapter.read(jsonReader);
            break;
          }
          case "totalFeatures": {
            totalFeatures = totalFeaturesAdapter.read(jsonReader);
            break;
          }
          case "features": {
            features = featuresAdapter.read(jsonReader);
            break;
          }
          default: {
            // Unrecognised keys are skipped with their full value, so extra members of the
            // collection object are ignored.
            jsonReader.skipValue();
            break;
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_DataWfs(
          type,
          totalFeatures,
          features);
    }
  }

}
