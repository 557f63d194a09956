/*
 * Holds a customer as an immutable value: a required Integer id plus an optional
 * visualNacertCustomerId, name and layer list. The constructor rejects only a null id. That lets
 * equals and hashCode use id directly while guarding the other three.
 */
package com.aldelix.isagredo.hemavlayers.data.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

abstract class $$AutoValue_DataCustomer extends DataCustomer {

  /**
   * Boxed Integer, so equality goes through equals() rather than ==. Two Integer objects holding
   * 1000 compare equal here even when they are distinct instances.
   */
  private final Integer id;
  private final Integer visualNacertCustomerId;
  private final String name;
  /**
   * Read from JSON key layers and stored as passed, without a copy.
   */
  private final List<DataLayerSat> layerSat;

   $$AutoValue_DataCustomer(Integer id, Integer visualNacertCustomerId, String name, List<DataLayerSat> layerSat) {
    // Only id is required; the other three arguments may be null.
    if (id == null) {
      throw new NullPointerException("Null id");
    }
    this.id = id;
    this.visualNacertCustomerId = visualNacertCustomerId;
    this.name = name;
    this.layerSat = layerSat;
  }

  @Override
  @SerializedName("id")
  public Integer id() {
    return id;
  }

  @Override
  @SerializedName("visual_nacert_customer_id")
  public Integer visualNacertCustomerId() {
    return visualNacertCustomerId;
  }

  @Override
  @SerializedName("name")
  public String name() {
    return name;
  }

  @Override
  @SerializedName("layers")
  public List<DataLayerSat> layerSat() {
    return layerSat;
  }

  @Override
  public String toString() {
    return "DataCustomer{"
         + "id=" + id + ", "
         + "visualNacertCustomerId=" + visualNacertCustomerId + ", "
         + "name=" + name + ", "
         + "layerSat=" + layerSat
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof DataCustomer) {
      DataCustomer that = (DataCustomer) o;
      // id is compared without a null guard because the constructor makes it non-null. The
      // remaining three use the null-safe pattern.
      return (this.id.equals(that.id()))
           && ((this.visualNacertCustomerId == null) ? (that.visualNacertCustomerId() == null) : this.visualNacertCustomerId.equals(that.visualNacertCustomerId()))
           && ((this.name == null) ? (that.name() == null) : this.name.equals(that.name()))
           && ((this.layerSat == null) ? (that.layerSat() == null) : this.layerSat.equals(that.layerSat()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // Integer.hashCode returns the int value itself, so id 7 mixes in 7, exactly as an int field
    // would.
    h ^= id.hashCode();
    h *= 1000003;
    h ^= (visualNacertCustomerId == null) ? 0 : this.visualNacertCustomerId.hashCode();
    h *= 1000003;
    h ^= (name == null) ? 0 : this.name.hashCode();
    h *= 1000003;
    h ^= (layerSat == null) ? 0 : this.layerSat.hashCode();
    return h;
  }

}
