/*
 * Holds an image type's primitive id and nullable name, with equality, hashing and printing over
 * both, and with the accessors mapped to the keys id and name.
 */
package com.aldelix.isagredo.hemavlayers.data.entity;

import com.google.gson.annotations.SerializedName;

/**
 * An image type: an int id and a name that may be null.
 */
abstract class $$AutoValue_DataImageType extends DataImageType {

  private final int id;
  private final String name;

  $$AutoValue_DataImageType(int id, String name) {
    this.id = id;
    this.name = name;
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

  @Override
  public String toString() {
    return "DataImageType{"
         + "id=" + id + ", "
         + "name=" + name
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof DataImageType) {
      DataImageType that = (DataImageType) o;
      return (this.id == that.id())
           && ((this.name == null) ? (that.name() == null) : this.name.equals(that.name()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Example with id 5 and a null name: h becomes 1000003, XOR 5 gives 1000006, then it is
    // multiplied by 1000003 again and XORed with 0.
    int h = 1;
    h *= 1000003;
    h ^= this.id;
    h *= 1000003;
    h ^= (name == null) ? 0 : this.name.hashCode();
    return h;
  }

}
