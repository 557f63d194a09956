/*
 * Holds a deliverable type as an immutable value: an int id and a required list of legend colours.
 * The list is read from JSON key legend_colors, though it is held as legends_colors.
 */
package com.aldelix.isagredo.hemavlayers.data.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

abstract class $$AutoValue_DataDeliverableType extends DataDeliverableType {

  private final int id;
  private final List<DataDeliverableColor> legends_colors;

   /**
    * A null list is rejected, but an empty list is accepted. The list is stored as passed.
    */
   $$AutoValue_DataDeliverableType(int id, List<DataDeliverableColor> legends_colors) {
    this.id = id;
    if (legends_colors == null) {
      throw new NullPointerException("Null legends_colors");
    }
    this.legends_colors = legends_colors;
  }

  @Override
  @SerializedName("id")
  public int id() {
    return id;
  }

  @Override
  @SerializedName("legend_colors")
  public List<DataDeliverableColor> legends_colors() {
    return legends_colors;
  }

  @Override
  public String toString() {
    return "DataDeliverableType{"
         + "id=" + id + ", "
         + "legends_colors=" + legends_colors
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof DataDeliverableType) {
      DataDeliverableType that = (DataDeliverableType) o;
      // List equality compares element by element in order, so the same colours in a different
      // order make two types unequal.
      return (this.id == that.id())
           && (this.legends_colors.equals(that.legends_colors()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.id;
    h *= 1000003;
    h ^= this.legends_colors.hashCode();
    return h;
  }

}
