/*
 * Holds one snapshot record as an immutable set of five references and gives it value semantics.
 * Accessors return the stored values and toString lists them. equals and hashCode are built from
 * the same five properties in the same order, so equal snapshots always hash alike. Subclasses
 * supply the values through the constructor, which checks no argument, so any reference may be
 * null.
 */
package com.aldelix.isagredo.hemavlayers.data.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

abstract class $$AutoValue_DataSnapshot extends DataSnapshot {

  private final int id;
  private final DataMosaic mosaic;
  private final DataFlight flight;
  private final List<DataDeliverable> deliverables;
  private final DataSnapshotType typeSnapshot;



  /**
   * Stores each argument as given, including the deliverables list, so later changes to that list
   * by its holder show up in equals, hashCode and toString.
   */
  $$AutoValue_DataSnapshot(
      int id,
      DataMosaic mosaic,
      DataFlight flight,
      List<DataDeliverable> deliverables,
      DataSnapshotType typeSnapshot) {
    this.id = id;
    this.mosaic = mosaic;
    this.flight = flight;
    this.deliverables = deliverables;
    this.typeSnapshot = typeSnapshot;
  }

  @SerializedName("id")
  @Override
  public int id() {
    return id;
  }

  @SerializedName("mosaic")
  @Override
  public DataMosaic mosaic() {
    return mosaic;
  }

  @SerializedName("flight")
  @Override
  public DataFlight flight() {
    return flight;
  }

  @SerializedName("deliverables")
  @Override
  public List<DataDeliverable> deliverables() {
    return deliverables;
  }

  /**
   * The accessor is named typeSnapshot but carries the key name "type".
   */
  @SerializedName("type")
  @Override
  public DataSnapshotType typeSnapshot() {
    return typeSnapshot;
  }

  @Override
  public String toString() {
    return "DataSnapshot{"
        + "id=" + id
        + ", mosaic=" + mosaic
        + ", flight=" + flight
        + ", deliverables=" + deliverables
        + ", typeSnapshot=" + typeSnapshot
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any DataSnapshot, not only this class, and reads the other side through its
    // accessors; a null field matches only null.
    if (o instanceof DataSnapshot) {
      DataSnapshot that = (DataSnapshot) o;
      return (this.id == that.id())
           && (this.mosaic == null ? that.mosaic() == null : this.mosaic.equals(that.mosaic()))
           && (this.flight == null ? that.flight() == null : this.flight.equals(that.flight()))
           && (this.deliverables == null ? that.deliverables() == null : this.deliverables.equals(that.deliverables()))
           && (this.typeSnapshot == null ? that.typeSnapshot() == null : this.typeSnapshot.equals(that.typeSnapshot()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= id;
    h$ *= 1000003;
    h$ ^= (mosaic == null) ? 0 : mosaic.hashCode();
    h$ *= 1000003;
    h$ ^= (flight == null) ? 0 : flight.hashCode();
    h$ *= 1000003;
    h$ ^= (deliverables == null) ? 0 : deliverables.hashCode();
    h$ *= 1000003;
    h$ ^= (typeSnapshot == null) ? 0 : typeSnapshot.hashCode();
    return h$;
  }

}
