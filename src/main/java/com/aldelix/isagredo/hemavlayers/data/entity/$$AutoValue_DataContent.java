/*
 * Holds a content entry of four properties: id, name, a list of field types and a type. None of
 * them is null-checked. equals and hashCode treat a null property as a value of its own, so two
 * nulls match and a null adds 0 to the hash.
 */
package com.aldelix.isagredo.hemavlayers.data.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

abstract class $$AutoValue_DataContent extends DataContent {

  private final int id;
  /**
   * Read through name(), whose JSON key is geoserver_url.
   */
  private final String name;
  private final List<DataFieldType> field_types;
  private final DataType type;

   $$AutoValue_DataContent(int id, String name, List<DataFieldType> field_types, DataType type) {
    this.id = id;
    this.name = name;
    // The list is stored as passed, so later changes made to it through another reference show up
    // in equals, hashCode and toString.
    this.field_types = field_types;
    this.type = type;
  }

  @Override
  @SerializedName("id")
  public int id() {
    return id;
  }

  @Override
  @SerializedName("geoserver_url")
  public String name() {
    return name;
  }

  @Override
  @SerializedName("field_types")
  public List<DataFieldType> field_types() {
    return field_types;
  }

  @Override
  @SerializedName("type")
  public DataType type() {
    return type;
  }

  @Override
  public String toString() {
    return "DataContent{"
         + "id=" + id + ", "
         + "name=" + name + ", "
         + "field_types=" + field_types + ", "
         + "type=" + type
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof DataContent) {
      DataContent that = (DataContent) o;
      // Each reference property uses a null guard, so null equals only null and otherwise equals()
      // decides. For example, name null against name "a" gives false.
      return (this.id == that.id())
           && ((this.name == null) ? (that.name() == null) : this.name.equals(that.name()))
           && ((this.field_types == null) ? (that.field_types() == null) : this.field_types.equals(that.field_types()))
           && ((this.type == null) ? (that.type() == null) : this.type.equals(that.type()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.id;
    h *= 1000003;
    // A null property XORs in 0, which keeps the hash consistent with equals treating two nulls as
    // equal.
    h ^= (name == null) ? 0 : this.name.hashCode();
    h *= 1000003;
    h ^= (field_types == null) ? 0 : this.field_types.hashCode();
    h *= 1000003;
    h ^= (type == null) ? 0 : this.type.hashCode();
    return h;
  }

}
