/*
 * Holds the properties of one feature: three strings, a field type, a customer, and lists of
 * snapshots and images. Everything is immutable by reference and combined field by field into
 * equals, hashCode and toString. These descend into each DataSnapshot in the snapshots list and
 * through it into mosaic, flight, deliverables and type, so the work grows with the size of that
 * tree.
 */
package com.aldelix.isagredo.hemavlayers.data.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

abstract class $$AutoValue_DataWfsProperties extends DataWfsProperties {

  private final String name;
  /**
   * plantationYear and surface are kept as strings, so no numeric parsing or range check happens
   * here.
   */
  private final String plantationYear;
  private final String surface;
  private final DataFieldType type;
  private final DataCustomer customer;
  private final List<DataSnapshot> snapshots;
  private final List<DataImageDetails> images;



  /**
   * Both lists are stored by reference, so any later change made through them by another holder
   * changes this object's equality and hash.
   */
  $$AutoValue_DataWfsProperties(
      String name,
      String plantationYear,
      String surface,
      DataFieldType type,
      DataCustomer customer,
      List<DataSnapshot> snapshots,
      List<DataImageDetails> images) {
    this.name = name;
    this.plantationYear = plantationYear;
    this.surface = surface;
    this.type = type;
    this.customer = customer;
    this.snapshots = snapshots;
    this.images = images;
  }

  @SerializedName("name")
  @Override
  public String name() {
    return name;
  }

  @SerializedName("plantationYear")
  @Override
  public String plantationYear() {
    return plantationYear;
  }

  @SerializedName("surface")
  @Override
  public String surface() {
    return surface;
  }

  /**
   * This type is a DataFieldType, unrelated to the DataSnapshotType that snapshots carry under the
   * same key name.
   */
  @SerializedName("type")
  @Override
  public DataFieldType type() {
    return type;
  }

  @SerializedName("customer")
  @Override
  public DataCustomer customer() {
    return customer;
  }

  @SerializedName("snapshots")
  @Override
  public List<DataSnapshot> snapshots() {
    return snapshots;
  }

  @SerializedName("images")
  @Override
  public List<DataImageDetails> images() {
    return images;
  }

  @Override
  public String toString() {
    return "DataWfsProperties{"
        + "name=" + name
        + ", plantationYear=" + plantationYear
        + ", surface=" + surface
        + ", type=" + type
        + ", customer=" + customer
        + ", snapshots=" + snapshots
        + ", images=" + images
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof DataWfsProperties) {
      DataWfsProperties that = (DataWfsProperties) o;
      // List equality is order-sensitive, so the same snapshots or images in a different order
      // make two properties objects unequal.
      return (this.name == null ? that.name() == null : this.name.equals(that.name()))
           && (this.plantationYear == null ? that.plantationYear() == null : this.plantationYear.equals(that.plantationYear()))
           && (this.surface == null ? that.surface() == null : this.surface.equals(that.surface()))
           && (this.type == null ? that.type() == null : this.type.equals(that.type()))
           && (this.customer == null ? that.customer() == null : this.customer.equals(that.customer()))
           && (this.snapshots == null ? that.snapshots() == null : this.snapshots.equals(that.snapshots()))
           && (this.images == null ? that.images() == null : this.images.equals(that.images()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Seven multiply-XOR rounds in declaration order; a null in any position contributes 0 after
    // its multiply.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (name == null) ? 0 : name.hashCode();
    h$ *= 1000003;
    h$ ^= (plantationYear == null) ? 0 : plantationYear.hashCode();
    h$ *= 1000003;
    h$ ^= (surface == null) ? 0 : surface.hashCode();
    h$ *= 1000003;
    h$ ^= (type == null) ? 0 : type.hashCode();
    h$ *= 1000003;
    h$ ^= (customer == null) ? 0 : customer.hashCode();
    h$ *= 1000003;
    h$ ^= (snapshots == null) ? 0 : snapshots.hashCode();
    h$ *= 1000003;
    h$ ^= (images == null) ? 0 : images.hashCode();
    return h$;
  }

}
