/*
 * Holds a format entry as an immutable value: an int id plus three required strings, name, icon
 * and background_color. Each string is rejected in the constructor when null, so equals and
 * hashCode use them without guards.
 */
package com.aldelix.isagredo.hemavlayers.data.entity;

import com.google.gson.annotations.SerializedName;

abstract class $$AutoValue_DataDeliverableFormat extends DataDeliverableFormat {

  private final int id;
  private final String name;
  private final String icon;
  /**
   * A plain string kept as supplied; nothing here parses or validates it as a colour.
   */
  private final String background_color;

   /**
    * Checks run in the order name, icon, background_color. The first null argument stops
    * construction, and its name appears in the message.
    */
   $$AutoValue_DataDeliverableFormat(int id, String name, String icon, String background_color) {
    this.id = id;
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
    if (icon == null) {
      throw new NullPointerException("Null icon");
    }
    this.icon = icon;
    if (background_color == null) {
      throw new NullPointerException("Null background_color");
    }
    this.background_color = background_color;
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
  @SerializedName("icon")
  public String icon() {
    return icon;
  }

  @Override
  @SerializedName("background_color")
  public String background_color() {
    return background_color;
  }

  @Override
  public String toString() {
    return "DataDeliverableFormat{"
         + "id=" + id + ", "
         + "name=" + name + ", "
         + "icon=" + icon + ", "
         + "background_color=" + background_color
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof DataDeliverableFormat) {
      DataDeliverableFormat that = (DataDeliverableFormat) o;
      // The id is compared with ==, and the three strings by content with equals().
      return (this.id == that.id())
           && (this.name.equals(that.name()))
           && (this.icon.equals(that.icon()))
           && (this.background_color.equals(that.background_color()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Mixes id, name, icon and background_color in that order, multiplying by 1000003 before each
    // XOR. Int overflow wraps silently.
    int h = 1;
    h *= 1000003;
    h ^= this.id;
    h *= 1000003;
    h ^= this.name.hashCode();
    h *= 1000003;
    h ^= this.icon.hashCode();
    h *= 1000003;
    h ^= this.background_color.hashCode();
    return h;
  }

}
