/*
 * Makes the agro user value object Parcelable for Android: writeToParcel writes three ints and two
 * strings, and CREATOR reads them back in that same order to rebuild the object.
 */
package com.aldelix.isagredo.hemavlayers.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_DataAgroUser extends $AutoValue_DataAgroUser {
  /**
   * Android finds this public static field by the name CREATOR to unparcel the object; a parcel
   * carries no field names, so the read order must match writeToParcel exactly.
   */
  public static final Parcelable.Creator<AutoValue_DataAgroUser> CREATOR = new Parcelable.Creator<AutoValue_DataAgroUser>() {
    @Override
    public AutoValue_DataAgroUser createFromParcel(Parcel in) {
      return new AutoValue_DataAgroUser(in.readInt(), in.readInt(), in.readInt(), in.readString(), in.readString());
    }

    @Override
    public AutoValue_DataAgroUser[] newArray(int size) {
      return new AutoValue_DataAgroUser[size];
    }
  };

  AutoValue_DataAgroUser(
      int name,
      int weeklyTarget,
      int visualNacertId,
      String agroCode,
      String commercialName) {
    super(name, weeklyTarget, visualNacertId, agroCode, commercialName);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(name());
    dest.writeInt(weeklyTarget());
    dest.writeInt(visualNacertId());
    dest.writeString(agroCode());
    dest.writeString(commercialName());
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
