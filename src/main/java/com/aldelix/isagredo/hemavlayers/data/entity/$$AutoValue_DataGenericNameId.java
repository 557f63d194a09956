/*
 * Holds a name and an int id, with equality and hashing over both; the name may be null, while the
 * id, being primitive, always has a value.
 */
package com.aldelix.isagredo.hemavlayers.data.entity;

import com.google.gson.annotations.SerializedName;

/**
 * A name and id pair.
 */
abstract class $$AutoValue_DataGenericNameId extends DataGenericNameId {

  private final String name;
  private final int id;

  /**
   * Both arguments are stored as passed with no checks; a null name is allowed and prints as null
   * in toString.
   */
  $$AutoValue_DataGenericNameId(String name, int id) {
    this.name = name;
    this.id = id;
  }

  @Override
  @SerializedName("name")
  public String name() {
    return name;
  }

  @Override
  @SerializedName("id")
  public int id() {
    return id;
  }

  @Override
  public String toString() {
    return "DataGenericNameId{"
         + "name=" + name + ", "
         + "id=" + id
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof DataGenericNameId) {
      DataGenericNameId that = (DataGenericNameId) o;
      return ((this.name == null) ? (that.name() == null) : this.name.equals(that.name()))
           && (this.id == that.id());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Takes the name first and the id second, multiplying by 1000003 before each XOR, over the
    // same two fields that equals compares.
    int h = 1;
    h *= 1000003;
    h ^= (name == null) ? 0 : this.name.hashCode();
    h *= 1000003;
    h ^= this.id;
    return h;
  }

}
