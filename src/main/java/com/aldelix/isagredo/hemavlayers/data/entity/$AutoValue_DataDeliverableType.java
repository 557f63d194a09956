/*
 * Converts a type record, made of an int id and a list of legend colours, to and from JSON. The
 * list goes through a Gson adapter built from a TypeToken, so the element type survives erasure.
 * Both write and read use the key legend_colors, even though the accessor is spelled
 * legends_colors. Read starts from defaults of 0 and an empty list and overwrites them with any
 * matching keys.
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

 abstract class $AutoValue_DataDeliverableType extends $$AutoValue_DataDeliverableType {
 $AutoValue_DataDeliverableType(int id, List<DataDeliverableColor> legends_colors) {
super(id, legends_colors);
}

/** GsonTypeAdapter for converting JSON to {@link DataDeliverableType} and back. */

public static final class GsonTypeAdapter extends TypeAdapter<DataDeliverableType> {
private final TypeAdapter<Integer> idAdapter;
private final TypeAdapter<List<DataDeliverableColor>> legends_colorsAdapter;
private int defaultId = 0;
/**
 * Starts as Collections.emptyList(), so a JSON object without legend_colors yields an empty,
 * unmodifiable list rather than null, unless the default is replaced.
 */
private List<DataDeliverableColor> defaultLegends_colors = Collections.emptyList();

public GsonTypeAdapter(Gson gson) {
    this.idAdapter = gson.getAdapter(Integer.class);
    // The anonymous TypeToken subclass captures the full List<DataDeliverableColor> type, so each
    // element is read with the DataDeliverableColor adapter instead of as an untyped value.
    this.legends_colorsAdapter = gson.getAdapter(new TypeToken<List<DataDeliverableColor>>() {});
  }

  public GsonTypeAdapter setDefaultId(int defaultId) {
    this.defaultId = defaultId;
    return this;
  }

  public GsonTypeAdapter setDefaultLegends_colors(List<DataDeliverableColor> defaultLegends_colors) {
    this.defaultLegends_colors = defaultLegends_colors;
    return this;
  }

  @Override
  public void write(JsonWriter jsonWriter, DataDeliverableType object) throws IOException {
    if (object == null) {
      jsonWriter.nullValue();
      return;
    }
    jsonWriter.beginObject();
    jsonWriter.name("id"); //$NON-NLS-1$
    idAdapter.write(jsonWriter, object.id());
    // This key is spelled differently from the accessor; read looks for the same legend_colors
    // spelling, so an object written here reads back.
    jsonWriter.name("legend_colors"); //$NON-NLS-1$
    legends_colorsAdapter.write(jsonWriter, object.legends_colors());
    jsonWriter.endObject();
  }

  @Override
  public DataDeliverableType read(JsonReader jsonReader) throws IOException {
    if (jsonReader.peek() == JsonToken.NULL) {
      jsonReader.nextNull();
      return null;
    }
    jsonReader.beginObject();
    int id = this.defaultId;
    List<DataDeliverableColor> legends_colors = this.defaultLegends_colors;
    while (jsonReader.hasNext()) {
      String _name = jsonReader.nextName();
      switch (_name) {
        
        case "id": //$NON-NLS-1$
        id = idAdapter.read(jsonReader);
        break;
        
        case "legend_colors": //$NON-NLS-1$
        legends_colors = legends_colorsAdapter.read(jsonReader);
        break;
        
        default:
        jsonReader.skipValue();
      }
    }
    jsonReader.endObject();
    return new AutoValue_DataDeliverableType(
        id,
        legends_colors);
  }
}
 
}
