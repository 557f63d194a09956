/*
 * Wraps a single required coverage under JSON key coverage. equals, hashCode and toString all
 * defer to that one object.
 */
package com.aldelix.isagredo.hemavlayers.data.entity;

import com.google.gson.annotations.SerializedName;

abstract class $$AutoValue_DataDeliverableCoverageResponse extends DataDeliverableCoverageResponse {

  private final DataDeliverableCoverage coverage;

   $$AutoValue_DataDeliverableCoverageResponse(DataDeliverableCoverage coverage) {
    if (coverage == null) {
      throw new NullPointerException("Null coverage");
    }
    this.coverage = coverage;
  }

  @Override
  @SerializedName("coverage")
  public DataDeliverableCoverage coverage() {
    return coverage;
  }

  @Override
  public String toString() {
    return "DataDeliverableCoverageResponse{"
         + "coverage=" + coverage
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof DataDeliverableCoverageResponse) {
      DataDeliverableCoverageResponse that = (DataDeliverableCoverageResponse) o;
      // Two responses are equal exactly when their coverages are equal.
      return (this.coverage.equals(that.coverage()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // With one property, the hash is 1000003 XOR the coverage hash. A coverage hash of 5 gives
    // 1000003 ^ 5 = 1000006.
    int h = 1;
    h *= 1000003;
    h ^= this.coverage.hashCode();
    return h;
  }

}
