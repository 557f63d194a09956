/*
 * Wraps a single nullable date, mapped to the JSON key date, and gives it value equality, hashing
 * and a printed form.
 */
package com.aldelix.isagredo.hemavlayers.data.entity;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

/**
 * A flight, holding only its date, which may be null.
 */
abstract class $$AutoValue_DataFlight extends DataFlight {

  private final Date date;

  $$AutoValue_DataFlight(Date date) {
    this.date = date;
  }

  @Override
  @SerializedName("date")
  public Date date() {
    return date;
  }

  @Override
  public String toString() {
    return "DataFlight{"
         + "date=" + date
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof DataFlight) {
      DataFlight that = (DataFlight) o;
      // Two flights are equal when both dates are null or when Date.equals holds, which compares
      // the millisecond instants.
      return ((this.date == null) ? (that.date() == null) : this.date.equals(that.date()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // With a null date, h stays at 1000003.
    int h = 1;
    h *= 1000003;
    h ^= (date == null) ? 0 : this.date.hashCode();
    return h;
  }

}
