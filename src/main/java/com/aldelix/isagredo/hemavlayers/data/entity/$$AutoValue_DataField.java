/*
 * Keeps the eight values of a saved field behind the accessors that DataField declares, and gives
 * them value semantics. The constructor stores each argument as passed. The accessors return the
 * stored values unchanged, and toString, equals and hashCode all read the same eight fields, so
 * two instances with matching values compare equal and hash alike. Only plantationYear maps to a
 * JSON key that differs from its accessor name.
 */
package com.aldelix.isagredo.hemavlayers.data.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A field as the API returns it after a save; every property may be null.
 */
abstract class $$AutoValue_DataField extends DataField {

  private final String name;
  /**
   * The only primitive field, so it can never be null: equals compares it with == and hashCode
   * XORs it in directly.
   */
  private final int id;
  private final DataCustomer customer;
  private final DataFieldType type;
  private final DataWfsGeometry geometry;
  private final List<DataSnapshot> snapshots;
  private final String plantationYear;
  private final Double surface;

  /**
   * There are no null checks and each argument is kept by reference, including the list. A caller
   * that later changes that list also changes this object's snapshots, its equality and its hash.
   */
  $$AutoValue_DataField(String name, int id, DataCustomer customer, DataFieldType type, DataWfsGeometry geometry, List<DataSnapshot> snapshots, String plantationYear, Double surface) {
    this.name = name;
    this.id = id;
    this.customer = customer;
    this.type = type;
    this.geometry = geometry;
    this.snapshots = snapshots;
    this.plantationYear = plantationYear;
    this.surface = surface;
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
  @SerializedName("customer")
  public DataCustomer customer() {
    return customer;
  }

  @Override
  @SerializedName("type")
  public DataFieldType type() {
    return type;
  }

  @Override
  @SerializedName("geometry")
  public DataWfsGeometry geometry() {
    return geometry;
  }

  @Override
  @SerializedName("snapshots")
  public List<DataSnapshot> snapshots() {
    return snapshots;
  }

  @Override
  @SerializedName("plantation_year")
  public String plantationYear() {
    return plantationYear;
  }

  @Override
  @SerializedName("surface")
  public Double surface() {
    return surface;
  }

  @Override
  public String toString() {
    return "DataField{"
         + "name=" + name + ", "
         + "id=" + id + ", "
         + "customer=" + customer + ", "
         + "type=" + type + ", "
         + "geometry=" + geometry + ", "
         + "snapshots=" + snapshots + ", "
         + "plantationYear=" + plantationYear + ", "
         + "surface=" + surface
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any DataField is accepted, not just this class, and the other side is read through its
    // accessors, so another subclass holding the same values is equal. A null argument fails
    // instanceof and returns false.
    if (o instanceof DataField) {
      DataField that = (DataField) o;
      // A nullable field matches when both sides are null; otherwise this side's equals decides.
      // && stops at the first mismatch.
      return ((this.name == null) ? (that.name() == null) : this.name.equals(that.name()))
           && (this.id == that.id())
           && ((this.customer == null) ? (that.customer() == null) : this.customer.equals(that.customer()))
           && ((this.type == null) ? (that.type() == null) : this.type.equals(that.type()))
           && ((this.geometry == null) ? (that.geometry() == null) : this.geometry.equals(that.geometry()))
           && ((this.snapshots == null) ? (that.snapshots() == null) : this.snapshots.equals(that.snapshots()))
           && ((this.plantationYear == null) ? (that.plantationYear() == null) : this.plantationYear.equals(that.plantationYear()))
           && ((this.surface == null) ? (that.surface() == null) : this.surface.equals(that.surface()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1, then for each field in declaration order multiplies by 1000003 and XORs in that
    // field's hash, using 0 for null. Int overflow wraps silently, and the same fields as in
    // equals feed in, so equal objects hash alike.
    int h = 1;
    h *= 1000003;
    h ^= (name == null) ? 0 : this.name.hashCode();
    h *= 1000003;
    h ^= this.id;
    h *= 1000003;
    h ^= (customer == null) ? 0 : this.customer.hashCode();
    h *= 1000003;
    h ^= (type == null) ? 0 : this.type.hashCode();
    h *= 1000003;
    h ^= (geometry == null) ? 0 : this.geometry.hashCode();
    h *= 1000003;
    h ^= (snapshots == null) ? 0 : this.snapshots.hashCode();
    h *= 1000003;
    h ^= (plantationYear == null) ? 0 : this.plantationYear.hashCode();
    h *= 1000003;
    h ^= (surface == null) ? 0 : this.surface.hashCode();
    return h;
  }

}
