/*
 * Wraps a mosaic's int id; equality, hashing and printing depend on that id alone.
 */
package com.aldelix.isagredo.hemavlayers.data.entity;

import com.google.gson.annotations.SerializedName;

/**
 * A mosaic, holding only its id.
 */
abstract class $$AutoValue_DataMosaic extends DataMosaic {

  private final int id;

  $$AutoValue_DataMosaic(int id) {
    this.id = id;
  }

  @Override
  @SerializedName("id")
  public int id() {
    return id;
  }

  @Override
  public String toString() {
    return "DataMosaic{"
         + "id=" + id
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof DataMosaic) {
      DataMosaic that = (DataMosaic) o;
      // Any DataMosaic with the same id is equal, whatever its class.
      return (this.id == that.id());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Example: id 5 gives 1000003 XOR 5 = 1000006, and id 0 gives 1000003.
    int h = 1;
    h *= 1000003;
    h ^= this.id;
    return h;
  }

}
