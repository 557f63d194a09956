/*
 * Pairs a name and an icon string as an immutable value, with equality and hashing over both
 * fields, so two instances with the same strings are interchangeable in sets and maps.
 */
package com.aldelix.isagredo.hemavlayers.data.entity;

import com.google.gson.annotations.SerializedName;

abstract class $$AutoValue_DataSnapshotType extends DataSnapshotType {

  private final String name;
  private final String icon;



  $$AutoValue_DataSnapshotType(
      String name,
      String icon) {
    this.name = name;
    this.icon = icon;
  }

  @SerializedName("name")
  @Override
  public String name() {
    return name;
  }

  @SerializedName("icon")
  @Override
  public String icon() {
    return icon;
  }

  @Override
  public String toString() {
    return "DataSnapshotType{"
        + "name=" + name
        + ", icon=" + icon
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof DataSnapshotType) {
      DataSnapshotType that = (DataSnapshotType) o;
      // Null is allowed for either string and equals only null; a null field adds 0 to the hash
      // below.
      return (this.name == null ? that.name() == null : this.name.equals(that.name()))
           && (this.icon == null ? that.icon() == null : this.icon.equals(that.icon()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1 and, for each field, multiplies by 1000003 and then XORs in the field's hash, so
    // field order matters.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (name == null) ? 0 : name.hashCode();
    h$ *= 1000003;
    h$ ^= (icon == null) ? 0 : icon.hashCode();
    return h$;
  }

}
