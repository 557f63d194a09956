/*
 * Converts DataAgroUser values to and from JSON objects through a Gson TypeAdapter nested in the
 * abstract subclass. The subclass constructor only passes its five values up to the superclass.
 * GsonTypeAdapter holds one delegate adapter per property, taken from the Gson instance, plus a
 * settable default for each property. write emits the five keys in a fixed order, and read starts
 * from the defaults, overwrites each one whose key appears, and builds an AutoValue_DataAgroUser
 * from the result. The defaults are adapter state, so setDefault calls affect every later read on
 * that adapter.
 */
package com.aldelix.isagredo.hemavlayers.data.entity;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_DataAgroUser extends $$AutoValue_DataAgroUser {

  /**
   * Passes all five values unchanged to the superclass constructor; only agroCode and
   * commercialName are marked as possibly null.
   */
  $AutoValue_DataAgroUser(
      final int name,
      final int weeklyTarget,
      final int visualNacertId,
      @androidx.annotation.Nullable final String agroCode,
      @androidx.annotation.Nullable final String commercialName) {
    super(name, weeklyTarget, visualNacertId, agroCode, commercialName);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<DataAgroUser> {
    /**
     * These delegates come from the Gson passed in, so any adapter registered there for Integer or
     * String is used here too.
     */
    private final TypeAdapter<Integer> nameAdapter;
    private final TypeAdapter<Integer> weeklyTargetAdapter;
    private final TypeAdapter<Integer> visualNacertIdAdapter;
    private final TypeAdapter<String> agroCodeAdapter;
    private final TypeAdapter<String> commercialNameAdapter;

    /**
     * These values stand in for any property whose key is missing from the input; they start at
     * zero for the ints and null for the strings.
     */
    private int defaultName = 0;
    private int defaultWeeklyTarget = 0;
    private int defaultVisualNacertId = 0;
    private String defaultAgroCode = null;
    private String defaultCommercialName = null;

    public GsonTypeAdapter(Gson gson) {
      this.nameAdapter = gson.getAdapter(Integer.class);
      this.weeklyTargetAdapter = gson.getAdapter(Integer.class);
      this.visualNacertIdAdapter = gson.getAdapter(Integer.class);
      this.agroCodeAdapter = gson.getAdapter(String.class);
      this.commercialNameAdapter = gson.getAdapter(String.class);
    }

    /**
     * Each setter returns the adapter itself so calls can be chained, for example new
     * GsonTypeAdapter(gson).setDefaultName(1).setDefaultWeeklyTarget(5).
     */
    public GsonTypeAdapter setDefaultName(int name) {
      this.defaultName = name;
      return this;
    }

    public GsonTypeAdapter setDefaultWeeklyTarget(int weeklyTarget) {
      this.defaultWeeklyTarget = weeklyTarget;
      return this;
    }

    public GsonTypeAdapter setDefaultVisualNacertId(int visualNacertId) {
      this.defaultVisualNacertId = visualNacertId;
      return this;
    }

    public GsonTypeAdapter setDefaultAgroCode(String agroCode) {
      this.defaultAgroCode = agroCode;
      return this;
    }

    public GsonTypeAdapter setDefaultCommercialName(String commercialName) {
      this.defaultCommercialName = commercialName;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, DataAgroUser object) throws IOException {
      // A null DataAgroUser becomes a JSON null rather than an empty object.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      // The value of name() is written under the key "id", and read takes that same key back into
      // name, so a round trip keeps the value.
      jsonWriter.name("id");
      nameAdapter.write(jsonWriter, object.name());
      jsonWriter.name("weekly_target");
      weeklyTargetAdapter.write(jsonWriter, object.weeklyTarget());
      jsonWriter.name("visual_nacert_id");
      visualNacertIdAdapter.write(jsonWriter, object.visualNacertId());
      jsonWriter.name("agro_code");
      agroCodeAdapter.write(jsonWriter, object.agroCode());
      jsonWriter.name("commercial_name");
      commercialNameAdapter.write(jsonWriter, object.commercialName());
      jsonWriter.endObject();
    }

    @Override
    @SuppressWarnings("unchecked")
    public DataAgroUser read(JsonReader jsonReader) throws IOException {
      // A JSON null yields a null result, and nextNull consumes the token so the reader is left
      // past it for the caller.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Starting from the defaults means absent keys keep them; if a key appears twice, the later
      // value wins.
      int name = this.defaultName;
      int weeklyTarget = this.defaultWeeklyTarget;
      int visualNacertId = this.defaultVisualNacertId;
      String agroCode = this.defaultAgroCode;
      String commercialName = this.defaultCommercialName;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        switch (_name) {
          case "id": {
            // The returned Integer is unboxed into an int, so a JSON null under "id" throws a
            // NullPointerException here; the same holds for "weekly_target" and
            // "visual_nacert_id".
            name = nameAdapter.read(jsonReader);
            break;
          }
          case "weekly_target": {
            weeklyTarget = weeklyTargetAdapter.read(jsonReader);
            break;
          }
          case "visual_nacert_id": {
            visualNacertId = visualNacertIdAdapter.read(jsonReader);
            break;
          }
          case "agro_code": {
            agroCode = agroCodeAdapter.read(jsonReader);
            break;
          }
          case "commercial_name": {
            commercialName = commercialNameAdapter.read(jsonReader);
            break;
          }
          // For an unknown key the whole value is skipped, nested arrays and objects included, so
          // extra fields do not stop parsing.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // Trace: {"id":7,"extra":[1]} with fresh defaults gives name 7, weeklyTarget 0,
      // visualNacertId 0, and null agroCode and commercialName.
      return new AutoValue_DataAgroUser(
          name,
          weeklyTarget,
          visualNacertId,
          agroCode,
          commercialName);
    }
  }

}
