/*
 * Holds a satellite layer's int id, nullable name and deliverable, with value equality, hashing
 * and printing over all three. The deliverable accessor reads the JSON key content, so renaming
 * the method does not change the key; only the annotation does.
 */
package com.aldelix.isagredo.hemavlayers.data.entity;

import com.google.gson.annotations.SerializedName;

/**
 * A customer's satellite layer; its deliverable comes from the key "content".
 */
abstract class $$AutoValue_DataLayerSat extends DataLayerSat {

  private final int id;
  private final String name;
  private final DataDeliverable deliverable;

  $$AutoValue_DataLayerSat(int id, String name, DataDeliverable deliverable) {
    this.id = id;
    this.name = name;
    this.deliverable = deliverable;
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
  @SerializedName("content")
  public DataDeliverable deliverable() {
    return deliverable;
  }

  @Override
  public String toString() {
    return "DataLayerSat{"
         + "id=" + id + ", "
         + "name=" + name + ", "
         + "deliverable=" + deliverable
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof DataLayerSat) {
      DataLayerSat that = (DataLayerSat) o;
      // The id is compared first with ==, then the name and the deliverable must each be both null
      // or equal, so two layers with the same id but different content are not equal.
      return (this.id == that.id())
           && ((this.name == null) ? (that.name() == null) : this.name.equals(that.name()))
           && ((this.deliverable == null) ? (that.deliverable() == null) : this.deliverable.equals(that.deliverable()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.id;
    h *= 1000003;
    h ^= (name == null) ? 0 : this.name.hashCode();
    h *= 1000003;
    h ^= (deliverable == null) ? 0 : this.deliverable.hashCode();
    return h;
  }

}
