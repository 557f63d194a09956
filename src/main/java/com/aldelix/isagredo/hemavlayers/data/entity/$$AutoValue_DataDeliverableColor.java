/*
 * Holds a legend colour entry as an immutable value: an id, a name, a colour string and an
 * order_by value. The constructor checks that name and color are non-null, and equals and hashCode
 * rely on that.
 */
package com.aldelix.isagredo.hemavlayers.data.entity;

import com.google.gson.annotations.SerializedName;

abstract class $$AutoValue_DataDeliverableColor extends DataDeliverableColor {

  private final int id;
  private final String name;
  /**
   * Kept exactly as supplied; nothing here parses or validates its format.
   */
  private final String color;
  private final int order_by;

   /**
    * Rejects a null name or color with a message naming it. The two ints are taken as given,
    * negatives included.
    */
   $$AutoValue_DataDeliverableColor(int id, String name, String color, int order_by) {
    this.id = id;
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
    if (color == null) {
      throw new NullPointerException("Null color");
    }
    this.color = color;
    this.order_by = order_by;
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
  @SerializedName("color")
  public String color() {
    return color;
  }

  @Override
  @SerializedName("order_by")
  public int order_by() {
    return order_by;
  }

  @Override
  public String toString() {
    return "DataDeliverableColor{"
         + "id=" + id + ", "
         + "name=" + name + ", "
         + "color=" + color + ", "
         + "order_by=" + order_by
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof DataDeliverableColor) {
      DataDeliverableColor that = (DataDeliverableColor) o;
      // All four properties must match. name and color are compared without null guards because
      // the constructor guarantees both.
      return (this.id == that.id())
           && (this.name.equals(that.name()))
           && (this.color.equals(that.color()))
           && (this.order_by == that.order_by());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.id;
    h *= 1000003;
    h ^= this.name.hashCode();
    h *= 1000003;
    h ^= this.color.hashCode();
    h *= 1000003;
    // order_by is mixed in last. Like the other fields, it takes part in both equality and the
    // hash.
    h ^= this.order_by;
    return h;
  }

}
