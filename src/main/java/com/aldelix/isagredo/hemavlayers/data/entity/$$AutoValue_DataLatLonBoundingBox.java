/*
 * Holds a bounding box's four primitive double edges and the name of its coordinate reference
 * system, mapped to the keys minx, maxx, miny, maxy and crs. Equality and hashing compare the
 * doubles by their bit patterns rather than with ==.
 */
package com.aldelix.isagredo.hemavlayers.data.entity;

import com.google.gson.annotations.SerializedName;

/**
 * A coverage bounding box in degrees, with its CRS name.
 */
abstract class $$AutoValue_DataLatLonBoundingBox extends DataLatLonBoundingBox {

  private final double minX;
  private final double maxX;
  private final double minY;
  private final double maxY;
  private final String crs;

  /**
   * Nothing checks that min lies below max; the edges are stored exactly as passed.
   */
  $$AutoValue_DataLatLonBoundingBox(double minX, double maxX, double minY, double maxY, String crs) {
    this.minX = minX;
    this.maxX = maxX;
    this.minY = minY;
    this.maxY = maxY;
    this.crs = crs;
  }

  @Override
  @SerializedName("minx")
  public double minX() {
    return minX;
  }

  @Override
  @SerializedName("maxx")
  public double maxX() {
    return maxX;
  }

  @Override
  @SerializedName("miny")
  public double minY() {
    return minY;
  }

  @Override
  @SerializedName("maxy")
  public double maxY() {
    return maxY;
  }

  @Override
  @SerializedName("crs")
  public String crs() {
    return crs;
  }

  @Override
  public String toString() {
    return "DataLatLonBoundingBox{"
         + "minX=" + minX + ", "
         + "maxX=" + maxX + ", "
         + "minY=" + minY + ", "
         + "maxY=" + maxY + ", "
         + "crs=" + crs
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof DataLatLonBoundingBox) {
      DataLatLonBoundingBox that = (DataLatLonBoundingBox) o;
      // doubleToLongBits makes NaN equal to NaN, which == would not, and makes 0.0 differ from
      // -0.0, which == treats as equal. This keeps equals consistent with hashCode.
      return (Double.doubleToLongBits(this.minX) == Double.doubleToLongBits(that.minX()))
           && (Double.doubleToLongBits(this.maxX) == Double.doubleToLongBits(that.maxX()))
           && (Double.doubleToLongBits(this.minY) == Double.doubleToLongBits(that.minY()))
           && (Double.doubleToLongBits(this.maxY) == Double.doubleToLongBits(that.maxY()))
           && ((this.crs == null) ? (that.crs() == null) : this.crs.equals(that.crs()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // Folds each 64-bit pattern into an int by XORing its high and low halves. Example: 0.0 has
    // all bits zero and adds 0. -0.0 has only the sign bit set, so (bits >>> 32) ^ bits is
    // 0x8000000080000000, and the cast keeps 0x80000000.
    h ^= (int) ((Double.doubleToLongBits(this.minX) >>> 32) ^ Double.doubleToLongBits(this.minX));
    h *= 1000003;
    h ^= (int) ((Double.doubleToLongBits(this.maxX) >>> 32) ^ Double.doubleToLongBits(this.maxX));
    h *= 1000003;
    h ^= (int) ((Double.doubleToLongBits(this.minY) >>> 32) ^ Double.doubleToLongBits(this.minY));
    h *= 1000003;
    h ^= (int) ((Double.doubleToLongBits(this.maxY) >>> 32) ^ Double.doubleToLongBits(this.maxY));
    h *= 1000003;
    h ^= (crs == null) ? 0 : this.crs.hashCode();
    return h;
  }

}
