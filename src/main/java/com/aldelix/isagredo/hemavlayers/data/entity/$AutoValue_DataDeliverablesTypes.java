/*
 * Holds a deliverable type record with eight fields and converts it to and from JSON. Unlike the
 * other entity classes here, it stores its own fields, rejects null for every reference field in
 * the constructor, and implements value-based toString, equals and hashCode. The nested
 * GsonTypeAdapter maps snake_case JSON keys such as base_file_name and is_temporal onto the
 * camelCase accessors. It writes all eight keys in a fixed order, and on read seeds each field
 * from a configurable default before building an AutoValue_DataDeliverablesTypes from what it
 * found.
 */
package com.aldelix.isagredo.hemavlayers.data.entity;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

 abstract class $AutoValue_DataDeliverablesTypes extends DataDeliverablesTypes {

/**
 * A primitive int, so it needs no null check below and defaults to 0 in the adapter.
 */
private final int id;
private final String name;
private final String baseFileName;
private final String front_end_visibility;
private final String extension;
/**
 * A boxed Boolean, so the constructor checks it for null just like the object fields.
 */
private final Boolean isTemporal;
private final List<DataDeliverableColor> legend_colors;
private final DataDeliverableFormat format;

$AutoValue_DataDeliverablesTypes(
    int id,
    String name,
    String baseFileName,
    String front_end_visibility,
    String extension,
    Boolean isTemporal,
    List<DataDeliverableColor> legend_colors,
    DataDeliverableFormat format) {
  this.id = id;
  // Each reference argument is checked in declaration order, so when several are null the message
  // names the first one; for example, "Null name" comes before "Null baseFileName".
  if (name == null) {
    throw new NullPointerException("Null name");
  }
  this.name = name;
  if (baseFileName == null) {
    throw new NullPointerException("Null baseFileName");
  }
  this.baseFileName = baseFileName;
  if (front_end_visibility == null) {
    throw new NullPointerException("Null front_end_visibility");
  }
  this.front_end_visibility = front_end_visibility;
  if (extension == null) {
    throw new NullPointerException("Null extension");
  }
  this.extension = extension;
  if (isTemporal == null) {
    throw new NullPointerException("Null isTemporal");
  }
  this.isTemporal = isTemporal;
  if (legend_colors == null) {
    throw new NullPointerException("Null legend_colors");
  }
  this.legend_colors = legend_colors;
  if (format == null) {
    throw new NullPointerException("Null format");
  }
  this.format = format;
}

@Override
@SerializedName("id")
public int id() {
  return id;
}

@Override
@SerializedName("name")
public String name() {
  return name;
}

/**
 * The annotation names the JSON key base_file_name; the nested adapter writes and reads that same
 * key explicitly.
 */
@Override
@SerializedName("base_file_name")
public String baseFileName() {
  return baseFileName;
}

@Override
@SerializedName("front_end_visibility")
public String front_end_visibility() {
  return front_end_visibility;
}

@Override
@SerializedName("extension")
public String extension() {
  return extension;
}

@Override
@SerializedName("is_temporal")
public Boolean isTemporal() {
  return isTemporal;
}

@Override
@SerializedName("legend_colors")
public List<DataDeliverableColor> legend_colors() {
  return legend_colors;
}

@Override
@SerializedName("format")
public DataDeliverableFormat format() {
  return format;
}

/**
 * Lists every field by name in declaration order, as DataDeliverablesTypes{id=1, name=..., ...};
 * the list and the format render through their own toString.
 */
@Override
public String toString() {
  return "DataDeliverablesTypes{"
      + "id=" + id + ", "
      + "name=" + name + ", "
      + "baseFileName=" + baseFileName + ", "
      + "front_end_visibility=" + front_end_visibility + ", "
      + "extension=" + extension + ", "
      + "isTemporal=" + isTemporal + ", "
      + "legend_colors=" + legend_colors + ", "
      + "format=" + format
      + "}";
}

@Override
public boolean equals(Object o) {
  if (o == this) {
    return true;
  }
  // Compares through the other object's accessors, so any DataDeliverablesTypes, not only this
  // class, is equal when all eight values match.
  if (o instanceof DataDeliverablesTypes) {
    DataDeliverablesTypes that = (DataDeliverablesTypes) o;
    // Calling equals directly on these fields relies on the constructor having rejected nulls; the
    // int id is compared with ==.
    return (this.id == that.id())
         && (this.name.equals(that.name()))
         && (this.baseFileName.equals(that.baseFileName()))
         && (this.front_end_visibility.equals(that.front_end_visibility()))
         && (this.extension.equals(that.extension()))
         && (this.isTemporal.equals(that.isTemporal()))
         && (this.legend_colors.equals(that.legend_colors()))
         && (this.format.equals(that.format()));
  }
  return false;
}

@Override
public int hashCode() {
  // Multiplies by 1000003 and XORs in each field in turn, letting int overflow wrap. For id 5, the
  // first step gives 1 * 1000003 = 1000003, and then 1000003 ^ 5 = 1000006.
  int h = 1;
  h *= 1000003;
  // The int id is mixed in directly, without a hashCode call.
  h ^= id;
  h *= 1000003;
  h ^= name.hashCode();
  h *= 1000003;
  h ^= baseFileName.hashCode();
  h *= 1000003;
  h ^= front_end_visibility.hashCode();
  h *= 1000003;
  h ^= extension.hashCode();
  h *= 1000003;
  h ^= isTemporal.hashCode();
  h *= 1000003;
  h ^= legend_colors.hashCode();
  h *= 1000003;
  h ^= format.hashCode();
  return h;
}

public static final class GsonTypeAdapter extends TypeAdapter<DataDeliverablesTypes> {
  /**
   * Each field has its own adapter, obtained once in the constructor and reused for every write
   * and read.
   */
  private final TypeAdapter<Integer> idAdapter;
  private final TypeAdapter<String> nameAdapter;
  private final TypeAdapter<String> baseFileNameAdapter;
  private final TypeAdapter<String> front_end_visibilityAdapter;
  private final TypeAdapter<String> extensionAdapter;
  private final TypeAdapter<Boolean> isTemporalAdapter;
  private final TypeAdapter<List<DataDeliverableColor>> legend_colorsAdapter;
  private final TypeAdapter<DataDeliverableFormat> formatAdapter;

  private int defaultId = 0;
  private String defaultName = null;
  private String defaultBaseFileName = null;
  private String defaultFront_end_visibility = null;
  private String defaultExtension = null;
  private Boolean defaultIsTemporal = null;
  /**
   * Unlike the empty-list default in the DataDeliverableType adapter, this one is null, so with no
   * legend_colors key and no default set, read passes null on.
   */
  private List<DataDeliverableColor> defaultLegend_colors = null;
  private DataDeliverableFormat defaultFormat = null;

  public GsonTypeAdapter(Gson gson) {
    this.idAdapter = gson.getAdapter(Integer.class);
    this.nameAdapter = gson.getAdapter(String.class);
    this.baseFileNameAdapter = gson.getAdapter(String.class);
    this.front_end_visibilityAdapter = gson.getAdapter(String.class);
    this.extensionAdapter = gson.getAdapter(String.class);
    this.isTemporalAdapter = gson.getAdapter(Boolean.class);
    this.legend_colorsAdapter = gson.getAdapter(new TypeToken<List<DataDeliverableColor>>() {});
    this.formatAdapter = gson.getAdapter(DataDeliverableFormat.class);
  }

  /**
   * Returns this so defaults can be chained; defaults affect read only, never write.
   */
  public GsonTypeAdapter setDefaultId(int id) {
    this.defaultId = id;
    return this;
  }

  public GsonTypeAdapter setDefaultName(String name) {
    this.defaultName = name;
    return this;
  }

  public GsonTypeAdapter setDefaultBaseFileName(String baseFileName) {
    this.defaultBaseFileName = baseFileName;
    return this;
  }

  public GsonTypeAdapter setDefaultFront_end_visibility(String front_end_visibility) {
    this.defaultFront_end_visibility = front_end_visibility;
    return this;
  }

  public GsonTypeAdapter setDefaultExtension(String extension) {
    this.defaultExtension = extension;
    return this;
  }

  public GsonTypeAdapter setDefaultIsTemporal(Boolean isTemporal) {
    this.defaultIsTemporal = isTemporal;
    return this;
  }

  public GsonTypeAdapter setDefaultLegend_colors(List<DataDeliverableColor> legend_colors) {
    this.defaultLegend_colors = legend_colors;
    return this;
  }

  public GsonTypeAdapter setDefaultFormat(DataDeliverableFormat format) {
    this.defaultFormat = format;
    return this;
  }

  @Override
  public void write(JsonWriter jsonWriter, DataDeliverablesTypes object) throws IOException {
    if (object == null) {
      jsonWriter.nullValue();
      return;
    }
    jsonWriter.beginObject();
    // The keys written here must stay identical to the case labels in read, or a written object
    // would not read back.
    jsonWriter.name("id");
    idAdapter.write(jsonWriter, object.id());
    jsonWriter.name("name");
    nameAdapter.write(jsonWriter, object.name());
    jsonWriter.name("base_file_name");
    baseFileNameAdapter.write(jsonWriter, object.baseFileName());
    jsonWriter.name("front_end_visibility");
    front_end_visibilityAdapter.write(jsonWriter, object.front_end_visibility());
    jsonWriter.name("extension");
    extensionAdapter.write(jsonWriter, object.extension());
    jsonWriter.name("is_temporal");
    isTemporalAdapter.write(jsonWriter, object.isTemporal());
    jsonWriter.name("legend_colors");
    legend_colorsAdapter.write(jsonWriter, object.legend_colors());
    jsonWriter.name("format");
    formatAdapter.write(jsonWriter, object.format());
    jsonWriter.endObject();
  }

  @Override
  public DataDeliverablesTypes read(JsonReader jsonReader) throws IOException {
    // A JSON null is consumed and yields a null result, leaving the reader just after the value.
    if (jsonReader.peek() == JsonToken.NULL) {
      jsonReader.nextNull();
      return null;
    }
    jsonReader.beginObject();
    // Every local starts from its default so that a key missing from the JSON keeps that value;
    // with no defaults set, the reference fields start as null.
    int id = this.defaultId;
    String name = this.defaultName;
    String baseFileName = this.defaultBaseFileName;
    String front_end_visibility = this.defaultFront_end_visibility;
    String extension = this.defaultExtension;
    Boolean isTemporal = this.defaultIsTemporal;
    List<DataDeliverableColor> legend_colors = this.defaultLegend_colors;
    DataDeliverableFormat format = this.defaultFormat;
    while (jsonReader.hasNext()) {
      String _name = jsonReader.nextName();
      switch (_name) {
        case "id": {
          // Unboxing into the int local means a JSON null for id throws NullPointerException.
          id = idAdapter.read(jsonReader);
          break;
        }
        case "name": {
          name = nameAdapter.read(jsonReader);
          break;
        }
        case "base_file_name": {
          baseFileName = baseFileNameAdapter.read(jsonReader);
          break;
        }
        case "front_end_visibility": {
          front_end_visibility = front_end_visibilityAdapter.read(jsonReader);
          break;
        }
        case "extension": {
          extension = extensionAdapter.read(jsonReader);
          break;
        }
        case "is_temporal": {
          isTemporal = isTemporalAdapter.read(jsonReader);
          break;
        }
        case "legend_colors": {
          legend_colors = legend_colorsAdapter.read(jsonReader);
          break;
        }
        case "format": {
          format = formatAdapter.read(jsonReader);
          break;
        }
        // Unknown keys are skipped whole, nested values included; because this is the last case,
        // no break is needed.
        default: {
          jsonReader.skipValue();
        }
      }
    }
    jsonReader.endObject();
    // Any reference field still null at this point, because its key was absent or held null and no
    // default was set, is passed as null to the AutoValue_DataDeliverablesTypes constructor.
    return new AutoValue_DataDeliverablesTypes(
        id,
        name,
        baseFileName,
        front_end_visibility,
        extension,
        isTemporal,
        legend_colors,
        format);
  }
}

}
