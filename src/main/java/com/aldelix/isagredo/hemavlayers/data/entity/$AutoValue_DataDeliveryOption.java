/*
 * Converts a delivery option to and from JSON: a record with a type, a title, a string id and four
 * Integer values. The GsonTypeAdapter maps snake_case keys such as max_range and initial_min_value
 * onto camelCase accessors. It writes all seven keys in a fixed order. On read it seeds each field
 * from a default, replaces it with any matching key, and builds an AutoValue_DataDeliveryOption.
 */
package com.aldelix.isagredo.hemavlayers.data.entity;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

 abstract class $AutoValue_DataDeliveryOption extends $$AutoValue_DataDeliveryOption {
 /**
  * Passes all seven values up to $$AutoValue_DataDeliveryOption in the same order, so the
  * parameter order here must match that constructor.
  */
 $AutoValue_DataDeliveryOption(String type, String title, String id, Integer maxRange, Integer minRange, Integer initialMaxValue, Integer initialMinValue) {
super(type, title, id, maxRange, minRange, initialMaxValue, initialMinValue);
}

/** GsonTypeAdapter for converting JSON to {@link DataDeliveryOption} and back. */

public static final class GsonTypeAdapter extends TypeAdapter<DataDeliveryOption> {
private final TypeAdapter<String> typeAdapter;
private final TypeAdapter<String> titleAdapter;
/**
 * Unlike the other entity adapters, id is a String here, so it is read with the String adapter and
 * defaults to null rather than 0.
 */
private final TypeAdapter<String> idAdapter;
/**
 * The four range fields use boxed Integer, so a missing or JSON-null value stays null instead of
 * failing on unboxing as an int would.
 */
private final TypeAdapter<Integer> maxRangeAdapter;
private final TypeAdapter<Integer> minRangeAdapter;
private final TypeAdapter<Integer> initialMaxValueAdapter;
private final TypeAdapter<Integer> initialMinValueAdapter;
private String defaultType = null;
private String defaultTitle = null;
private String defaultId = null;
/**
 * All defaults are null until their setters run, so a JSON object with no keys passes seven nulls
 * to the AutoValue_DataDeliveryOption constructor.
 */
private Integer defaultMaxRange = null;
private Integer defaultMinRange = null;
private Integer defaultInitialMaxValue = null;
private Integer defaultInitialMinValue = null;

public GsonTypeAdapter(Gson gson) {
    this.typeAdapter = gson.getAdapter(String.class);
    this.titleAdapter = gson.getAdapter(String.class);
    this.idAdapter = gson.getAdapter(String.class);
    this.maxRangeAdapter = gson.getAdapter(Integer.class);
    this.minRangeAdapter = gson.getAdapter(Integer.class);
    this.initialMaxValueAdapter = gson.getAdapter(Integer.class);
    this.initialMinValueAdapter = gson.getAdapter(Integer.class);
  }

  /**
   * Each setter returns this for chaining and changes only what read returns for absent keys.
   */
  public GsonTypeAdapter setDefaultType(String defaultType) {
    this.defaultType = defaultType;
    return this;
  }

  public GsonTypeAdapter setDefaultTitle(String defaultTitle) {
    this.defaultTitle = defaultTitle;
    return this;
  }

  public GsonTypeAdapter setDefaultId(String defaultId) {
    this.defaultId = defaultId;
    return this;
  }

  public GsonTypeAdapter setDefaultMaxRange(Integer defaultMaxRange) {
    this.defaultMaxRange = defaultMaxRange;
    return this;
  }

  public GsonTypeAdapter setDefaultMinRange(Integer defaultMinRange) {
    this.defaultMinRange = defaultMinRange;
    return this;
  }

  public GsonTypeAdapter setDefaultInitialMaxValue(Integer defaultInitialMaxValue) {
    this.defaultInitialMaxValue = defaultInitialMaxValue;
    return this;
  }

  public GsonTypeAdapter setDefaultInitialMinValue(Integer defaultInitialMinValue) {
    this.defaultInitialMinValue = defaultInitialMinValue;
    return this;
  }

  @Override
  public void write(JsonWriter jsonWriter, DataDeliveryOption object) throws IOException {
    if (object == null) {
      jsonWriter.nullValue();
      return;
    }
    jsonWriter.beginObject();
    jsonWriter.name("type");
    typeAdapter.write(jsonWriter, object.type());
    jsonWriter.name("title");
    titleAdapter.write(jsonWriter, object.title());
    jsonWriter.name("id");
    idAdapter.write(jsonWriter, object.id());
    // This JSON key is spelled differently from the accessor maxRange; the matching case in read
    // must use the same max_range spelling.
    jsonWriter.name("max_range");
    maxRangeAdapter.write(jsonWriter, object.maxRange());
    jsonWriter.name("min_range");
    minRangeAdapter.write(jsonWriter, object.minRange());
    jsonWriter.name("initial_max_value");
    initialMaxValueAdapter.write(jsonWriter, object.initialMaxValue());
    jsonWriter.name("initial_min_value");
    initialMinValueAdapter.write(jsonWriter, object.initialMinValue());
    jsonWriter.endObject();
  }

  @Override
  public DataDeliveryOption read(JsonReader jsonReader) throws IOException {
    // A NULL token is consumed and returned as a null option, matching how write handles a null
    // object.
    if (jsonReader.peek() == JsonToken.NULL) {
      jsonReader.nextNull();
      return null;
    }
    jsonReader.beginObject();
    String type = this.defaultType;
    String title = this.defaultTitle;
    String id = this.defaultId;
    Integer maxRange = this.defaultMaxRange;
    Integer minRange = this.defaultMinRange;
    Integer initialMaxValue = this.defaultInitialMaxValue;
    Integer initialMinValue = this.defaultInitialMinValue;
    // Keys can come in any order, and a repeated key overwrites the earlier one; for example,
    // {"min_range":1,"min_range":4} leaves minRange at 4.
    while (jsonReader.hasNext()) {
      String _name = jsonReader.nextName();
      switch (_name) {
        
        case "type":
        type = typeAdapter.read(jsonReader);
        break;
        
        case "title":
        title = titleAdapter.read(jsonReader);
        break;
        
        case "id":
        id = idAdapter.read(jsonReader);
        break;
        
        case "max_range":
        maxRange = maxRangeAdapter.read(jsonReader);
        break;
        
        case "min_range":
        minRange = minRangeAdapter.read(jsonReader);
        break;
        
        case "initial_max_value":
        initialMaxValue = initialMaxValueAdapter.read(jsonReader);
        break;
        
        case "initial_min_value":
        initialMinValue = initialMinValueAdapter.read(jsonReader);
        break;
        
        // Unrecognised keys, including camelCase spellings such as maxRange, are skipped, so they
        // leave the field at its default.
        default:
        jsonReader.skipValue();
      }
    }
    jsonReader.endObject();
    return new AutoValue_DataDeliveryOption(
        type,
        title,
        id,
        maxRange,
        minRange,
        initialMaxValue,
        initialMinValue);
  }
}
 
}
