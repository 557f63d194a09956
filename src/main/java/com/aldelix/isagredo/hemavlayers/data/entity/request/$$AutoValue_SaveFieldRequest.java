/*
 * Immutable record of eight values, any of which may be null: a name, customer and type ids, a
 * plantation year, production, surface, a comment and coordinates stored as a string. The
 * annotations pair each accessor with its JSON key, and these match the keys the adapter subclass
 * reads and writes. equals and hashCode treat two nulls as equal and give a null a hash of 0.
 */
package com.aldelix.isagredo.hemavlayers.data.entity.request;

import com.google.gson.annotations.SerializedName;

abstract class $$AutoValue_SaveFieldRequest extends SaveFieldRequest {

  private final String name;
  private final Integer customerId;
  private final Integer typeId;
  private final String plantationYear;
  private final Float production;
  private final Double surface;
  private final String comment;
  private final String coords;

  /**
   * No argument is checked here, unlike the other two request types. Any subset of the values may
   * be absent, so callers must be ready for null from every accessor.
   */
  $$AutoValue_SaveFieldRequest(
      String name,
      Integer customerId,
      Integer typeId,
      String plantationYear,
      Float production,
      Double surface,
      String comment,
      String coords) {
    this.name = name;
    this.customerId = customerId;
    this.typeId = typeId;
    this.plantationYear = plantationYear;
    this.production = production;
    this.surface = surface;
    this.comment = comment;
    this.coords = coords;
  }

  @SerializedName("name")
  @Override
  public String name() {
    return name;
  }

  /**
   * The JSON key is snake_case and differs from the accessor name, as it also does for
   * plantation_year.
   */
  @SerializedName("customer_id")
  @Override
  public Integer customerId() {
    return customerId;
  }

  /**
   * The accessor is typeId but the JSON key is "type". Renaming one without the other breaks the
   * mapping.
   */
  @SerializedName("type")
  @Override
  public Integer typeId() {
    return typeId;
  }

  @SerializedName("plantation_year")
  @Override
  public String plantationYear() {
    return plantationYear;
  }

  @SerializedName("production")
  @Override
  public Float production() {
    return production;
  }

  @SerializedName("surface")
  @Override
  public Double surface() {
    return surface;
  }

  @SerializedName("comment")
  @Override
  public String comment() {
    return comment;
  }

  @SerializedName("coords")
  @Override
  public String coords() {
    return coords;
  }

  @Override
  public String toString() {
    // Null values are printed as the text "null", not left out.
    return "SaveFieldRequest{"
        + "name=" + name + ", "
        + "customerId=" + customerId + ", "
        + "typeId=" + typeId + ", "
        + "plantationYear=" + plantationYear + ", "
        + "production=" + production + ", "
        + "surface=" + surface + ", "
        + "comment=" + comment + ", "
        + "coords=" + coords
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof SaveFieldRequest) {
      SaveFieldRequest that = (SaveFieldRequest) o;
      // Every value follows the same null-safe rule: null equals only null, and otherwise the
      // boxed type's equals decides. Float and Double therefore compare by exact value.
      return ((this.name == null) ? (that.name() == null) : this.name.equals(that.name()))
           && ((this.customerId == null) ? (that.customerId() == null) : this.customerId.equals(that.customerId()))
           && ((this.typeId == null) ? (that.typeId() == null) : this.typeId.equals(that.typeId()))
           && ((this.plantationYear == null) ? (that.plantationYear() == null) : this.plantationYear.equals(that.plantationYear()))
           && ((this.production == null) ? (that.production() == null) : this.production.equals(that.production()))
           && ((this.surface == null) ? (that.surface() == null) : this.surface.equals(that.surface()))
           && ((this.comment == null) ? (that.comment() == null) : this.comment.equals(that.comment()))
           && ((this.coords == null) ? (that.coords() == null) : this.coords.equals(that.coords()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Values are folded in declaration order, so the order matters here. When every value is null,
    // each XOR adds 0, and the result is 1000003 raised to the eighth power, truncated to an int.
    int h = 1;
    h *= 1000003;
    h ^= (name == null) ? 0 : this.name.hashCode();
    h *= 1000003;
    h ^= (customerId == null) ? 0 : this.customerId.hashCode();
    h *= 1000003;
    h ^= (typeId == null) ? 0 : this.typeId.hashCode();
    h *= 1000003;
    h ^= (plantationYear == null) ? 0 : this.plantationYear.hashCode();
    h *= 1000003;
    h ^= (production == null) ? 0 : this.production.hashCode();
    h *= 1000003;
    h ^= (surface == null) ? 0 : this.surface.hashCode();
    h *= 1000003;
    h ^= (comment == null) ? 0 : this.comment.hashCode();
    h *= 1000003;
    h ^= (coords == null) ? 0 : this.coords.hashCode();
    return h;
  }

}
