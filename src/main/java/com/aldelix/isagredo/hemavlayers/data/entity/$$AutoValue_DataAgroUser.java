/*
 * Holds an agro user as an immutable value with five properties. The constructor rejects a null
 * agroCode or commercialName and stores all five in final fields. The accessors return those
 * fields and carry their JSON keys. equals, hashCode and toString are all built from the same five
 * values, so two instances with equal properties act as one key in hash-based collections.
 */
package com.aldelix.isagredo.hemavlayers.data.entity;

import com.google.gson.annotations.SerializedName;

abstract class $$AutoValue_DataAgroUser extends DataAgroUser {

  /**
   * Exposed through name(), whose JSON key is id.
   */
  private final int name;
  private final int weeklyTarget;
  private final int visualNacertId;
  private final String agroCode;
  private final String commercialName;


   /**
    * Only the two String arguments are checked, since ints cannot be null. A null string fails
    * here with a message that names it, instead of failing later in equals or hashCode, which call
    * methods on both strings without a guard.
    */
   $$AutoValue_DataAgroUser( int name, int weeklyTarget, int visualNacertId, String agroCode, String commercialName) {
    this.name = name;
    this.weeklyTarget = weeklyTarget;
    this.visualNacertId = visualNacertId;
    if (agroCode == null) {
      throw new NullPointerException("Null agroCode");
    }
    this.agroCode = agroCode;
    if (commercialName == null) {
      throw new NullPointerException("Null commercialName");
    }
    this.commercialName = commercialName;
  }

  @Override
  @SerializedName("id")
  public int name() {
    return name;
  }

  @Override
  @SerializedName("weekly_target")
  public int weeklyTarget() {
    return weeklyTarget;
  }

  @Override
  @SerializedName("visual_nacert_id")
  public int visualNacertId() {
    return visualNacertId;
  }

  @Override
  @SerializedName("agro_code")
  public String agroCode() {
    return agroCode;
  }

  @Override
  @SerializedName("commercial_name")
  public String commercialName() {
    return commercialName;
  }

  @Override
  public String toString() {
    return "DataAgroUser{"
         + "name=" + name + ", "
         + "weeklyTarget=" + weeklyTarget + ", "
         + "visualNacertId=" + visualNacertId + ", "
         + "agroCode=" + agroCode + ", "
         + "commercialName=" + commercialName
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof DataAgroUser) {
      DataAgroUser that = (DataAgroUser) o;
      // Reads the other side through the accessors of any DataAgroUser, so a different
      // implementation with the same five values is equal. Strings use equals() and ints use ==.
      return (this.name == that.name())
           && (this.weeklyTarget == that.weeklyTarget())
           && (this.visualNacertId == that.visualNacertId())
           && (this.agroCode.equals(that.agroCode()))
           && (this.commercialName.equals(that.commercialName()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each step multiplies by 1000003 and then XORs in one property, in declaration order. Int
    // arithmetic wraps on overflow, and changing the order or the set of fields changes every
    // hash.
    int h = 1;
    h *= 1000003;
    h ^= this.name;
    h *= 1000003;
    h ^= this.weeklyTarget;
    h *= 1000003;
    h ^= this.visualNacertId;
    h *= 1000003;
    h ^= this.agroCode.hashCode();
    h *= 1000003;
    h ^= this.commercialName.hashCode();
    return h;
  }

}
