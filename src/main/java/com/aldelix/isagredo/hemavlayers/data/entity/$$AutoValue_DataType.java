/*
 * Wraps a single int id as a value whose equality and hash depend only on that id.
 */
package com.aldelix.isagredo.hemavlayers.data.entity;

import com.google.gson.annotations.SerializedName;

abstract class $$AutoValue_DataType extends DataType {

  private final int id;



  $$AutoValue_DataType(
      int id) {
    this.id = id;
  }

  @SerializedName("id")
  @Override
  public int id() {
    return id;
  }

  @Override
  public String toString() {
    return "DataType{"
        + "id=" + id
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof DataType) {
      DataType that = (DataType) o;
      return (this.id == that.id());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // For id 5 the steps give 1 * 1000003 = 1000003, then 1000003 ^ 5 = 1000006.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= id;
    return h$;
  }

}
