/*
 * Describes a deliverable as an immutable value: an id, a lat/lng position as floats, two URLs, a
 * type and a list of field types. No argument is null-checked, so every reference property may be
 * null. The floats are compared and hashed through their bit patterns, which keeps equals and
 * hashCode consistent.
 */
package com.aldelix.isagredo.hemavlayers.data.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

abstract class $$AutoValue_DataDeliverable extends DataDeliverable {

  private final int id;
  private final float lat;
  private final float lng;
  private final String geoserverUrl;
  /**
   * Exposed as rawUrl() but bound to JSON key s3_url.
   */
  private final String rawUrl;
  private final DataDeliverableType type;
  /**
   * Stored as passed; equality compares its elements in order through List.equals.
   */
  private final List<DataFieldType> fieldTypes;

   $$AutoValue_DataDeliverable(int id, float lat, float lng, String geoserverUrl, String rawUrl, DataDeliverableType type, List<DataFieldType> fieldTypes) {
    this.id = id;
    this.lat = lat;
    this.lng = lng;
    this.geoserverUrl = geoserverUrl;
    this.rawUrl = rawUrl;
    this.type = type;
    this.fieldTypes = fieldTypes;
  }

  @Override
  @SerializedName("id")
  public int id() {
    return id;
  }

  @Override
  @SerializedName("lat")
  public float lat() {
    return lat;
  }

  @Override
  @SerializedName("lng")
  public float lng() {
    return lng;
  }

  @Override
  @SerializedName("geoserver_url")
  public String geoserverUrl() {
    return geoserverUrl;
  }

  @Override
  @SerializedName("s3_url")
  public String rawUrl() {
    return rawUrl;
  }

  @Override
  @SerializedName("type")
  public DataDeliverableType type() {
    return type;
  }

  @Override
  @SerializedName("field_types")
  public List<DataFieldType> fieldTypes() {
    return fieldTypes;
  }

  @Override
  public String toString() {
    return "DataDeliverable{"
         + "id=" + id + ", "
         + "lat=" + lat + ", "
         + "lng=" + lng + ", "
         + "geoserverUrl=" + geoserverUrl + ", "
         + "rawUrl=" + rawUrl + ", "
         + "type=" + type + ", "
         + "fieldTypes=" + fieldTypes
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof DataDeliverable) {
      DataDeliverable that = (DataDeliverable) o;
      // Floats are compared with Float.floatToIntBits instead of ==. NaN then equals NaN, which ==
      // never allows, and 0.0f and -0.0f are unequal because their bits differ. This matches how
      // hashCode mixes them.
      return (this.id == that.id())
           && (Float.floatToIntBits(this.lat) == Float.floatToIntBits(that.lat()))
           && (Float.floatToIntBits(this.lng) == Float.floatToIntBits(that.lng()))
           && ((this.geoserverUrl == null) ? (that.geoserverUrl() == null) : this.geoserverUrl.equals(that.geoserverUrl()))
           && ((this.rawUrl == null) ? (that.rawUrl() == null) : this.rawUrl.equals(that.rawUrl()))
           && ((this.type == null) ? (that.type() == null) : this.type.equals(that.type()))
           && ((this.fieldTypes == null) ? (that.fieldTypes() == null) : this.fieldTypes.equals(that.fieldTypes()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.id;
    h *= 1000003;
    // Uses the same bit pattern as equals, so floats that are equal there hash the same. For
    // example, 1.0f contributes 0x3F800000.
    h ^= Float.floatToIntBits(this.lat);
    h *= 1000003;
    h ^= Float.floatToIntBits(this.lng);
    h *= 1000003;
    h ^= (geoserverUrl == null) ? 0 : this.geoserverUrl.hashCode();
    h *= 1000003;
    h ^= (rawUrl == null) ? 0 : this.rawUrl.hashCode();
    h *= 1000003;
    h ^= (type == null) ? 0 : this.type.hashCode();
    h *= 1000003;
    h ^= (fieldTypes == null) ? 0 : this.fieldTypes.hashCode();
    return h;
  }

}
