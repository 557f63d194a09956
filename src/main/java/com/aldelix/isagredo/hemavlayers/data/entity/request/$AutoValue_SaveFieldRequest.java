/*
 * Adds a Gson TypeAdapter for SaveFieldRequest that maps its eight values to the JSON keys name,
 * customer_id, type, plantation_year, production, surface, comment and coords. Writing emits them
 * in that fixed order through per-type delegate adapters. Reading starts every value at its
 * default, replaces it for each recognized key in whatever order the keys arrive, skips the rest
 * and builds the concrete Parcelable class. No value is required, so an object with missing keys
 * still parses and leaves those values at their defaults, which are null unless set.
 */
package com.aldelix.isagredo.hemavlayers.data.entity.request;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_SaveFieldRequest extends $$AutoValue_SaveFieldRequest {

  $AutoValue_SaveFieldRequest(
      String name,
      Integer customerId,
      Integer typeId,
      String plantationYear,
      Float production,
      Double surface,
      String comment,
      String coords) {
    super(name, customerId, typeId, plantationYear, production, surface, comment, coords);
  }

  /**
   * There is one delegate per value, chosen by the value's boxed type. Two Integer delegates, one
   * Float, one Double and four String delegates serve the eight values.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<SaveFieldRequest> {
    private final TypeAdapter<String> nameAdapter;
    private final TypeAdapter<Integer> customerIdAdapter;
    private final TypeAdapter<Integer> typeIdAdapter;
    private final TypeAdapter<String> plantationYearAdapter;
    private final TypeAdapter<Float> productionAdapter;
    private final TypeAdapter<Double> surfaceAdapter;
    private final TypeAdapter<String> commentAdapter;
    private final TypeAdapter<String> coordsAdapter;
    /**
     * Each default starts as null and is read only when read begins. Calling a setter later
     * affects only later reads.
     */
    private String defaultName = null;
    private Integer defaultCustomerId = null;
    private Integer defaultTypeId = null;
    private String defaultPlantationYear = null;
    private Float defaultProduction = null;
    private Double defaultSurface = null;
    private String defaultComment = null;
    private String defaultCoords = null;

    /**
     * Every delegate is fetched once from Gson, so the number handling of the Integer, Float and
     * Double adapters applies to every read and write.
     */
    public GsonTypeAdapter(Gson gson) {
      nameAdapter = gson.getAdapter(String.class);
      customerIdAdapter = gson.getAdapter(Integer.class);
      typeIdAdapter = gson.getAdapter(Integer.class);
      plantationYearAdapter = gson.getAdapter(String.class);
      productionAdapter = gson.getAdapter(Float.class);
      surfaceAdapter = gson.getAdapter(Double.class);
      commentAdapter = gson.getAdapter(String.class);
      coordsAdapter = gson.getAdapter(String.class);
    }

    /**
     * Each setter returns this, so several defaults can be set in one chained expression before
     * the adapter is used.
     */
    public GsonTypeAdapter setDefaultName(String defaultName) {
      this.defaultName = defaultName;
      return this;
    }

    public GsonTypeAdapter setDefaultCustomerId(Integer defaultCustomerId) {
      this.defaultCustomerId = defaultCustomerId;
      return this;
    }

    public GsonTypeAdapter setDefaultTypeId(Integer defaultTypeId) {
      this.defaultTypeId = defaultTypeId;
      return this;
    }

    public GsonTypeAdapter setDefaultPlantationYear(String defaultPlantationYear) {
      this.defaultPlantationYear = defaultPlantationYear;
      return this;
    }

    public GsonTypeAdapter setDefaultProduction(Float defaultProduction) {
      this.defaultProduction = defaultProduction;
      return this;
    }

    public GsonTypeAdapter setDefaultSurface(Double defaultSurface) {
      this.defaultSurface = defaultSurface;
      return this;
    }

    public GsonTypeAdapter setDefaultComment(String defaultComment) {
      this.defaultComment = defaultComment;
      return this;
    }

    public GsonTypeAdapter setDefaultCoords(String defaultCoords) {
      this.defaultCoords = defaultCoords;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, SaveFieldRequest object) throws IOException {
      // A null request becomes JSON null instead of an object with eight null values.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("name");
      nameAdapter.write(jsonWriter, object.name());
      jsonWriter.name("customer_id");
      customerIdAdapter.write(jsonWriter, object.customerId());
      jsonWriter.name("type");
      typeIdAdapter.write(jsonWriter, object.typeId());
      jsonWriter.name("plantation_year");
      plantationYearAdapter.write(jsonWriter, object.plantationYear());
      jsonWriter.name("production");
      // Production goes through the Float adapter and so carries float precision. Surface goes
      // through the Double adapter.
      productionAdapter.write(jsonWriter, object.production());
      jsonWriter.name("surface");
      surfaceAdapter.write(jsonWriter, object.surface());
      jsonWriter.name("comment");
      commentAdapter.write(jsonWriter, object.comment());
      jsonWriter.name("coords");
      coordsAdapter.write(jsonWriter, object.coords());
      jsonWriter.endObject();
    }

    @Override
    public SaveFieldRequest read(JsonReader jsonReader) throws IOException {
      // Consumes a JSON null and returns null without building a request.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Values start at their defaults. For {"name":"A","type":3}, only name and typeId are
      // replaced and the other six keep their defaults.
      String name = defaultName;
      Integer customerId = defaultCustomerId;
      Integer typeId = defaultTypeId;
      String plantationYear = defaultPlantationYear;
      Float production = defaultProduction;
      Double surface = defaultSurface;
      String comment = defaultComment;
      String coords = defaultCoords;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A switch on a String uses equals, so keys are case-sensitive. "customerId" or "Name"
        // falls to the default branch and is skipped.
        switch (_name) {
          case "name": {
            name = nameAdapter.read(jsonReader);
            break;
          }
          case "customer_id": {
            customerId = customerIdAdapter.read(jsonReader);
            break;
          }
          case "type": {
            typeId = typeIdAdapter.read(jsonReader);
            break;
          }
          case "plantation_year": {
            plantationYear = plantationYearAdapter.read(jsonReader);
            break;
          }
          case "production": {
            production = productionAdapter.read(jsonReader);
            break;
          }
          case "surface": {
            surface = surfaceAdapter.read(jsonReader);
            break;
          }
          case "comment": {
            comment = commentAdapter.read(jsonReader);
            break;
          }
          case "coords": {
            coords = coordsAdapter.read(jsonReader);
            break;
          }
          // The value of an unrecognized key is skipped whole, so the next nextName call lands on
          // the following key.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // Passes all eight values unchecked, because the constructor accepts null for every one.
      return new AutoValue_SaveFieldRequest(name, customerId, typeId, plantationYear, production, surface, comment, coords);
    }
  }

}
