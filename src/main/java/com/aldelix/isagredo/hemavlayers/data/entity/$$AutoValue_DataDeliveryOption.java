/*
 * Describes a delivery option as an immutable value: three required strings (type, title and id)
 * and four optional Integer values for a range and its initial bounds. The constructor rejects
 * null only for the three strings. The Integer values may be null, and equals and hashCode treat
 * null as a value of its own. No relation between the bounds is checked here, such as minimum
 * below maximum.
 */
package com.aldelix.isagredo.hemavlayers.data.entity;

import com.google.gson.annotations.SerializedName;

abstract class $$AutoValue_DataDeliveryOption extends DataDeliveryOption {

  private final String type;
  private final String title;
  private final String id;
  /**
   * Boxed, so an absent bound can be held as null. Bound to JSON key max_range.
   */
  private final Integer maxRange;
  private final Integer minRange;
  private final Integer initialMaxValue;
  private final Integer initialMinValue;

   $$AutoValue_DataDeliveryOption(String type, String title, String id, Integer maxRange, Integer minRange, Integer initialMaxValue, Integer initialMinValue) {
    if (type == null) {
      throw new NullPointerException("Null type");
    }
    this.type = type;
    if (title == null) {
      throw new NullPointerException("Null title");
    }
    this.title = title;
    // id is a String here, unlike the int ids of the other entities in this package, and it must
    // be non-null.
    if (id == null) {
      throw new NullPointerException("Null id");
    }
    this.id = id;
    // The four bounds are stored without checks. A minRange of 10 with a maxRange of 5, or initial
    // values outside the range, are accepted as given.
    this.maxRange = maxRange;
    this.minRange = minRange;
    this.initialMaxValue = initialMaxValue;
    this.initialMinValue = initialMinValue;
  }

  @Override
  @SerializedName("type")
  public String type() {
    return type;
  }

  @Override
  @SerializedName("title")
  public String title() {
    return title;
  }

  @Override
  @SerializedName("id")
  public String id() {
    return id;
  }

  @Override
  @SerializedName("max_range")
  public Integer maxRange() {
    return maxRange;
  }

  @Override
  @SerializedName("min_range")
  public Integer minRange() {
    return minRange;
  }

  @Override
  @SerializedName("initial_max_value")
  public Integer initialMaxValue() {
    return initialMaxValue;
  }

  @Override
  @SerializedName("initial_min_value")
  public Integer initialMinValue() {
    return initialMinValue;
  }

  @Override
  public String toString() {
    return "DataDeliveryOption{"
         + "type=" + type + ", "
         + "title=" + title + ", "
         + "id=" + id + ", "
         + "maxRange=" + maxRange + ", "
         + "minRange=" + minRange + ", "
         + "initialMaxValue=" + initialMaxValue + ", "
         + "initialMinValue=" + initialMinValue
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof DataDeliveryOption) {
      DataDeliveryOption that = (DataDeliveryOption) o;
      // The required strings are compared directly. Each Integer bound uses a null guard, so a
      // null maxRange equals only another null, and Integer.equals compares values rather than
      // identity.
      return (this.type.equals(that.type()))
           && (this.title.equals(that.title()))
           && (this.id.equals(that.id()))
           && ((this.maxRange == null) ? (that.maxRange() == null) : this.maxRange.equals(that.maxRange()))
           && ((this.minRange == null) ? (that.minRange() == null) : this.minRange.equals(that.minRange()))
           && ((this.initialMaxValue == null) ? (that.initialMaxValue() == null) : this.initialMaxValue.equals(that.initialMaxValue()))
           && ((this.initialMinValue == null) ? (that.initialMinValue() == null) : this.initialMinValue.equals(that.initialMinValue()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.type.hashCode();
    h *= 1000003;
    h ^= this.title.hashCode();
    h *= 1000003;
    h ^= this.id.hashCode();
    h *= 1000003;
    // A null bound adds 0. Integer.hashCode is the value itself, so a bound of 0 also adds 0: null
    // and 0 hash the same here, even though equals still tells them apart.
    h ^= (maxRange == null) ? 0 : this.maxRange.hashCode();
    h *= 1000003;
    h ^= (minRange == null) ? 0 : this.minRange.hashCode();
    h *= 1000003;
    h ^= (initialMaxValue == null) ? 0 : this.initialMaxValue.hashCode();
    h *= 1000003;
    h ^= (initialMinValue == null) ? 0 : this.initialMinValue.hashCode();
    return h;
  }

}
