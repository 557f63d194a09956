/*
 * Stores a field type's nullable Integer id and nullable name, and compares, hashes and prints
 * instances by those two values; the accessors map to the JSON keys id and name.
 */
package com.aldelix.isagredo.hemavlayers.data.entity;

import com.google.gson.annotations.SerializedName;

/**
 * Field type id and name; both may be null.
 */
abstract class $$AutoValue_DataFieldType extends DataFieldType {

  private final Integer id;
  private final String name;

  $$AutoValue_DataFieldType(Integer id, String name) {
    this.id = id;
    this.name = name;
  }

  @Override
  @SerializedName("id")
  public Integer id() {
    return id;
  }

  @Override
  @SerializedName("name")
  public String name() {
    return name;
  }

  @Override
  public String toString() {
    return "DataFieldType{"
         + "id=" + id + ", "
         + "name=" + name
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof DataFieldType) {
      DataFieldType that = (DataFieldType) o;
      // The boxed ids are compared with equals rather than ==, so two separately boxed equal ids
      // still match; null matches only null.
      return ((this.id == null) ? (that.id() == null) : this.id.equals(that.id()))
           && ((this.name == null) ? (that.name() == null) : this.name.equals(that.name()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each null field XORs in 0, so an instance with both fields null hashes to 1000003 times
    // 1000003, wrapped to an int.
    int h = 1;
    h *= 1000003;
    h ^= (id == null) ? 0 : this.id.hashCode();
    h *= 1000003;
    h ^= (name == null) ? 0 : this.name.hashCode();
    return h;
  }

}
