/*
 * Represents a collection response made of a type string, a declared feature count and the feature
 * list, as an immutable value with field-wise equality and hashing.
 */
package com.aldelix.isagredo.hemavlayers.data.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

abstract class $$AutoValue_DataWfs extends DataWfs {

  private final String type;
  /**
   * Kept as given and never checked against features.size(), so the two can differ.
   */
  private final int totalFeatures;
  private final List<DataWfsFeature> features;



  $$AutoValue_DataWfs(
      String type,
      int totalFeatures,
      List<DataWfsFeature> features) {
    this.type = type;
    this.totalFeatures = totalFeatures;
    this.features = features;
  }

  @SerializedName("type")
  @Override
  public String type() {
    return type;
  }

  @SerializedName("totalFeatures")
  @Override
  public int totalFeatures() {
    return totalFeatures;
  }

  @SerializedName("features")
  @Override
  public List<DataWfsFeature> features() {
    return features;
  }

  @Override
  public String toString() {
    return "DataWfs{"
        + "type=" + type
        + ", totalFeatures=" + totalFeatures
        + ", features=" + features
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof DataWfs) {
      DataWfs that = (DataWfs) o;
      // Both the count and the list take part, so two responses listing the same features but
      // reporting different totals are not equal.
      return (this.type == null ? that.type() == null : this.type.equals(that.type()))
           && (this.totalFeatures == that.totalFeatures())
           && (this.features == null ? that.features() == null : this.features.equals(that.features()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (type == null) ? 0 : type.hashCode();
    h$ *= 1000003;
    // The int count is mixed in directly, like the ids in the other value classes.
    h$ ^= totalFeatures;
    h$ *= 1000003;
    h$ ^= (features == null) ? 0 : features.hashCode();
    return h$;
  }

}
