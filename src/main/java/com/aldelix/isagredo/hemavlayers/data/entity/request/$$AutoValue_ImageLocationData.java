/*
 * Immutable holder for a latitude, a longitude and an optional description. It rejects null
 * coordinates when constructed and bases toString, equals and hashCode on all three values. The
 * accessors carry the JSON keys lat, lng and description, which are the same keys the Gson adapter
 * in the subclass reads and writes.
 */
package com.aldelix.isagredo.hemavlayers.data.entity.request;

import com.google.gson.annotations.SerializedName;

abstract class $$AutoValue_ImageLocationData extends ImageLocationData {

  private final Double latitude;
  private final Double longitude;
  private final String description;

  $$AutoValue_ImageLocationData(
      Double latitude,
      Double longitude,
      String description) {
    // Only latitude and longitude are required. The description may be null, which is why equals
    // and hashCode guard it but not the two coordinates.
    if (latitude == null) {
      throw new NullPointerException("Null latitude");
    }
    this.latitude = latitude;
    if (longitude == null) {
      throw new NullPointerException("Null longitude");
    }
    this.longitude = longitude;
    this.description = description;
  }

  @SerializedName("lat")
  @Override
  public Double latitude() {
    return latitude;
  }

  @SerializedName("lng")
  @Override
  public Double longitude() {
    return longitude;
  }

  @SerializedName("description")
  @Override
  public String description() {
    return description;
  }

  @Override
  public String toString() {
    return "ImageLocationData{"
        + "latitude=" + latitude + ", "
        + "longitude=" + longitude + ", "
        + "description=" + description
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ImageLocationData) {
      ImageLocationData that = (ImageLocationData) o;
      // The comparison runs against any ImageLocationData through its accessors. Double.equals
      // compares exact values, so 0.0 and -0.0 count as different.
      return (this.latitude.equals(that.latitude()))
           && (this.longitude.equals(that.longitude()))
           && ((this.description == null) ? (that.description() == null) : this.description.equals(that.description()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each value is mixed in by multiplying the running hash by 1000003 and then XORing in the
    // value's hash. A null description adds 0, which leaves h at its multiplied value.
    int h = 1;
    h *= 1000003;
    h ^= this.latitude.hashCode();
    h *= 1000003;
    h ^= this.longitude.hashCode();
    h *= 1000003;
    h ^= (description == null) ? 0 : this.description.hashCode();
    return h;
  }

}
