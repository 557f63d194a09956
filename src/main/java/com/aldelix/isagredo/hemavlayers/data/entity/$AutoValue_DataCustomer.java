/*
 * Converts DataCustomer values to and from JSON through a Gson TypeAdapter nested in the abstract
 * subclass, whose constructor just forwards four nullable values to the superclass. All four
 * properties are reference types, so an absent key leaves the stored default, and a JSON null sets
 * the value to null. write emits id, visual_nacert_customer_id, name and layers in that order.
 * read maps those keys back and skips any other key.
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

abstract class $AutoValue_DataCustomer extends $$AutoValue_DataCustomer {

  /**
   * Every argument may be null, including the two Integer ids.
   */
  $AutoValue_DataCustomer(
      @androidx.annotation.Nullable final Integer id,
      @androidx.annotation.Nullable final Integer visualNacertCustomerId,
      @androidx.annotation.Nullable final String name,
      @androidx.annotation.Nullable final List<DataLayerSat> layerSat) {
    super(id, visualNacertCustomerId, name, layerSat);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<DataCustomer> {
    private final TypeAdapter<Integer> idAdapter;
    private final TypeAdapter<Integer> visualNacertCustomerIdAdapter;
    private final TypeAdapter<String> nameAdapter;
    /**
     * Built from a TypeToken so Gson knows the list holds DataLayerSat elements and uses that
     * type's adapter for each element.
     */
    private final TypeAdapter<List<DataLayerSat>> layerSatAdapter;

    /**
     * The boxed defaults start at null, so a missing "id" leaves id null rather than 0.
     */
    private Integer defaultId = null;
    private Integer defaultVisualNacertCustomerId = null;
    private String defaultName = null;
    private List<DataLayerSat> defaultLayerSat = null;

    public GsonTypeAdapter(Gson gson) {
      this.idAdapter = gson.getAdapter(Integer.class);
      this.visualNacertCustomerIdAdapter = gson.getAdapter(Integer.class);
      this.nameAdapter = gson.getAdapter(String.class);
      this.layerSatAdapter = gson.getAdapter(new TypeToken<List<DataLayerSat>>() {});
    }

    public GsonTypeAdapter setDefaultId(Integer id) {
      this.defaultId = id;
      return this;
    }

    public GsonTypeAdapter setDefaultVisualNacertCustomerId(Integer visualNacertCustomerId) {
      this.defaultVisualNacertCustomerId = visualNacertCustomerId;
      return this;
    }

    public GsonTypeAdapter setDefaultName(String name) {
      this.defaultName = name;
      return this;
    }

    /**
     * The same list reference is passed to the constructor of every object read without a "layers"
     * key.
     */
    public GsonTypeAdapter setDefaultLayerSat(List<DataLayerSat> layerSat) {
      this.defaultLayerSat = layerSat;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, DataCustomer object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("id");
      idAdapter.write(jsonWriter, object.id());
      jsonWriter.name("visual_nacert_customer_id");
      visualNacertCustomerIdAdapter.write(jsonWriter, object.visualNacertCustomerId());
      jsonWriter.name("name");
      nameAdapter.write(jsonWriter, object.name());
      // layerSat() is written under the key "layers", which is the key read maps back to layerSat.
      jsonWriter.name("layers");
      layerSatAdapter.write(jsonWriter, object.layerSat());
      jsonWriter.endObject();
    }

    @Override
    @SuppressWarnings("unchecked")
    public DataCustomer read(JsonReader jsonReader) throws IOException {
      // A JSON null yields a null DataCustomer after the null token is consumed.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      Integer id = this.defaultId;
      Integer visualNacertCustomerId = this.defaultVisualNacertCustomerId;
      String name = this.defaultName;
      List<DataLayerSat> layerSat = this.defaultLayerSat;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        switch (_name) {
          case "id": {
            // Because id is an Integer, a JSON null here just sets it to null instead of failing.
            id = idAdapter.read(jsonReader);
            break;
          }
          case "visual_nacert_customer_id": {
            visualNacertCustomerId = visualNacertCustomerIdAdapter.read(jsonReader);
            break;
          }
          case "name": {
            name = nameAdapter.read(jsonReader);
            break;
          }
          case "layers": {
            layerSat = layerSatAdapter.read(jsonReader);
            break;
          }
          default: {
            // Unknown keys have their values skipped whole, so they do not affect the result.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // Example: {"name":"A","layers":[]} with fresh defaults gives a null id and
      // visualNacertCustomerId, name "A", and an empty list.
      return new AutoValue_DataCustomer(
          id,
          visualNacertCustomerId,
          name,
          layerSat);
    }
  }

}
