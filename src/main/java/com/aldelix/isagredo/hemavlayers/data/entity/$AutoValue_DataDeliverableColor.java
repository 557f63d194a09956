/*
 * Converts DataDeliverableColor values to and from JSON objects with a Gson TypeAdapter nested in
 * the abstract subclass, whose constructor forwards id, name, color and orderBy to the superclass.
 * write emits the keys id, name, color and order_by in that order. read collects the same keys on
 * top of per-adapter defaults before constructing an AutoValue_DataDeliverableColor.
 */
package com.aldelix.isagredo.hemavlayers.data.entity;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_DataDeliverableColor extends $$AutoValue_DataDeliverableColor {

  /**
   * name and color are marked non-null here, while the adapter's defaults for them start at null.
   */
  $AutoValue_DataDeliverableColor(
      final int id,
      @androidx.annotation.NonNull final String name,
      @androidx.annotation.NonNull final String color,
      final int orderBy) {
    super(id, name, color, orderBy);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<DataDeliverableColor> {
    private final TypeAdapter<Integer> idAdapter;
    private final TypeAdapter<String> nameAdapter;
    private final TypeAdapter<String> colorAdapter;
    /**
     * order_by is an int on the object but is read and written through the boxed Integer adapter.
     */
    private final TypeAdapter<Integer> order_byAdapter;

    private int defaultId = 0;
    private String defaultName = null;
    private String defaultColor = null;
    private int defaultOrder_by = 0;

    public GsonTypeAdapter(Gson gson) {
      this.idAdapter = gson.getAdapter(Integer.class);
      this.nameAdapter = gson.getAdapter(String.class);
      this.colorAdapter = gson.getAdapter(String.class);
      this.order_byAdapter = gson.getAdapter(Integer.class);
    }

    public GsonTypeAdapter setDefaultId(int id) {
      this.defaultId = id;
      return this;
    }

    public GsonTypeAdapter setDefaultName(String name) {
      this.defaultName = name;
      return this;
    }

    public GsonTypeAdapter setDefaultColor(String color) {
      this.defaultColor = color;
      return this;
    }

    /**
     * This value is used for order_by whenever that key is absent; it starts at 0 and returns the
     * adapter for chaining.
     */
    public GsonTypeAdapter setDefaultOrder_by(int order_by) {
      this.defaultOrder_by = order_by;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, DataDeliverableColor object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("id");
      idAdapter.write(jsonWriter, object.id());
      jsonWriter.name("name");
      nameAdapter.write(jsonWriter, object.name());
      jsonWriter.name("color");
      colorAdapter.write(jsonWriter, object.color());
      jsonWriter.name("order_by");
      // The accessor is order_by(), matching the spelling of the JSON key.
      order_byAdapter.write(jsonWriter, object.order_by());
      jsonWriter.endObject();
    }

    @Override
    public DataDeliverableColor read(JsonReader jsonReader) throws IOException {
      // A JSON null yields a null DataDeliverableColor after the null token is consumed.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      int id = this.defaultId;
      String name = this.defaultName;
      String color = this.defaultColor;
      // When "name" or "color" is missing, the constructor receives the stored default, which is
      // null unless a setter changed it.
      int order_by = this.defaultOrder_by;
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
          case "color": {
            color = colorAdapter.read(jsonReader);
            break;
          }
          case "order_by": {
            // The Integer is unboxed to int, so a JSON null under "order_by" or "id" throws a
            // NullPointerException.
            order_by = order_byAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // Example: {"id":3,"name":"High","color":"red"} with fresh defaults gives id 3, name "High",
      // color "red" and order_by 0.
      return new AutoValue_DataDeliverableColor(
          id,
          name,
          color,
          order_by);
    }
  }

}
