/*
 * Models one feature as a type string, an optional id, a geometry and a properties object, kept
 * immutable and compared field by field. The nested geometry and properties are compared and
 * hashed through their own equals and hashCode, so a feature's equality depends on the whole tree
 * below it.
 */
package com.aldelix.isagredo.hemavlayers.data.entity;

import com.google.gson.annotations.SerializedName;

abstract class $$AutoValue_DataWfsFeature extends DataWfsFeature {

  private final String type;
  /**
   * Boxed rather than int, so a feature may have no id at all; null is a valid value here.
   */
  private final Integer id;
  private final DataWfsGeometry geometry;
  private final DataWfsProperties properties;



  $$AutoValue_DataWfsFeature(
      String type,
      Integer id,
      DataWfsGeometry geometry,
      DataWfsProperties properties) {
    this.type = type;
    this.id = id;
    this.geometry = geometry;
    this.properties = properties;
  }

  @SerializedName("type")
  @Override
  public String type() {
    return type;
  }

  @SerializedName("id")
  @Override
  public Integer id() {
    return id;
  }

  @SerializedName("geometry")
  @Override
  public DataWfsGeometry geometry() {
    return geometry;
  }

  @SerializedName("properties")
  @Override
  public DataWfsProperties properties() {
    return properties;
  }

  @Override
  public String toString() {
    return "DataWfsFeature{"
        + "type=" + type
        + ", id=" + id
        + ", geometry=" + geometry
        + ", properties=" + properties
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof DataWfsFeature) {
      DataWfsFeature that = (DataWfsFeature) o;
      // The id is compared with equals rather than ==, so two separately boxed Integers holding
      // the same number still match.
      return (this.type == null ? that.type() == null : this.type.equals(that.type()))
           && (this.id == null ? that.id() == null : this.id.equals(that.id()))
           && (this.geometry == null ? that.geometry() == null : this.geometry.equals(that.geometry()))
           && (this.properties == null ? that.properties() == null : this.properties.equals(that.properties()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (type == null) ? 0 : type.hashCode();
    h$ *= 1000003;
    // A null id contributes 0, the same as an id whose value is 0, so both hash alike even though
    // they are not equal.
    h$ ^= (id == null) ? 0 : id.hashCode();
    h$ *= 1000003;
    h$ ^= (geometry == null) ? 0 : geometry.hashCode();
    h$ *= 1000003;
    h$ ^= (properties == null) ? 0 : properties.hashCode();
    return h$;
  }

}
