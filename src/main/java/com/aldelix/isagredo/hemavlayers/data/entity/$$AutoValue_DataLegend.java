/*
 * Wraps one list of legend entries, kept and returned by reference, with equality and hashing that
 * defer to the list.
 */
package com.aldelix.isagredo.hemavlayers.data.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A list of legend entries, stored as passed.
 */
abstract class $$AutoValue_DataLegend extends DataLegend {

  private final List<DataSnapshot> legendEntries;

  $$AutoValue_DataLegend(List<DataSnapshot> legendEntries) {
    this.legendEntries = legendEntries;
  }

  @Override
  @SerializedName("legendEntries")
  public List<DataSnapshot> legendEntries() {
    return legendEntries;
  }

  @Override
  public String toString() {
    return "DataLegend{"
         + "legendEntries=" + legendEntries
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof DataLegend) {
      DataLegend that = (DataLegend) o;
      // List.equals compares elements pairwise in order, so the same entries in a different order
      // make two legends unequal; two null lists are equal.
      return ((this.legendEntries == null) ? (that.legendEntries() == null) : this.legendEntries.equals(that.legendEntries()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= (legendEntries == null) ? 0 : this.legendEntries.hashCode();
    return h;
  }

}
