/*
 * Describes a coverage as an immutable value made of a name, a native name and a lat/lon bounding
 * box, all three required. Equality and hashing defer to each part's own equals and hashCode,
 * including those of the bounding box.
 */
package com.aldelix.isagredo.hemavlayers.data.entity;

import com.google.gson.annotations.SerializedName;

abstract class $$AutoValue_DataDeliverableCoverage extends DataDeliverableCoverage {

  private final String name;
  private final String nativeName;
  private final DataLatLonBoundingBox latLonBoundingBox;

   /**
    * Checks run in the order name, nativeName, latLonBoundingBox. If several arguments are null,
    * only the first one in this order is reported.
    */
   $$AutoValue_DataDeliverableCoverage(String name, String nativeName, DataLatLonBoundingBox latLonBoundingBox) {
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
    if (nativeName == null) {
      throw new NullPointerException("Null nativeName");
    }
    this.nativeName = nativeName;
    if (latLonBoundingBox == null) {
      throw new NullPointerException("Null latLonBoundingBox");
    }
    this.latLonBoundingBox = latLonBoundingBox;
  }

  @Override
  @SerializedName("name")
  public String name() {
    return name;
  }

  /**
   * The JSON keys here are camelCase (nativeName, latLonBoundingBox), unlike the snake_case keys
   * used elsewhere in this package.
   */
  @Override
  @SerializedName("nativeName")
  public String nativeName() {
    return nativeName;
  }

  @Override
  @SerializedName("latLonBoundingBox")
  public DataLatLonBoundingBox latLonBoundingBox() {
    return latLonBoundingBox;
  }

  @Override
  public String toString() {
    return "DataDeliverableCoverage{"
         + "name=" + name + ", "
         + "nativeName=" + nativeName + ", "
         + "latLonBoundingBox=" + latLonBoundingBox
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof DataDeliverableCoverage) {
      DataDeliverableCoverage that = (DataDeliverableCoverage) o;
      // No null guards are needed, since the constructor guarantees all three properties.
      return (this.name.equals(that.name()))
           && (this.nativeName.equals(that.nativeName()))
           && (this.latLonBoundingBox.equals(that.latLonBoundingBox()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.name.hashCode();
    h *= 1000003;
    h ^= this.nativeName.hashCode();
    h *= 1000003;
    h ^= this.latLonBoundingBox.hashCode();
    return h;
  }

}
