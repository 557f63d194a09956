/*
 * Pairs a geometry type string with nested coordinate lists as an immutable value; equality and
 * hashing cover both.
 */
package com.aldelix.isagredo.hemavlayers.data.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

abstract class $$AutoValue_DataWfsGeometry extends DataWfsGeometry {

  private final String type;
  /**
   * Three list levels with a double array at the bottom; the structure is stored exactly as given,
   * with no copy and no check of its depth or lengths.
   */
  private final List<List<List<double[]>>> coordinates;



  $$AutoValue_DataWfsGeometry(
      String type,
      List<List<List<double[]>>> coordinates) {
    this.type = type;
    this.coordinates = coordinates;
  }

  @SerializedName("type")
  @Override
  public String type() {
    return type;
  }

  @SerializedName("coordinates")
  @Override
  public List<List<List<double[]>>> coordinates() {
    return coordinates;
  }

  @Override
  public String toString() {
    return "DataWfsGeometry{"
        + "type=" + type
        + ", coordinates=" + coordinates
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof DataWfsGeometry) {
      DataWfsGeometry that = (DataWfsGeometry) o;
      return (this.type == null ? that.type() == null : this.type.equals(that.type()))
           && (this.coordinates == null ? that.coordinates() == null : this.coordinates.equals(that.coordinates()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (type == null) ? 0 : type.hashCode();
    h$ *= 1000003;
    // List hashCode walks every nesting level, so the cost grows with the number of coordinate
    // entries.
    h$ ^= (coordinates == null) ? 0 : coordinates.hashCode();
    return h$;
  }

}
