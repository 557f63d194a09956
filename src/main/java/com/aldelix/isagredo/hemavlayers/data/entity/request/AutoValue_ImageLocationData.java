/*
 * Concrete ImageLocationData that writes itself to an Android Parcel and is rebuilt from one
 * through CREATOR. It is also the class the JSON adapter instantiates.
 */
package com.aldelix.isagredo.hemavlayers.data.entity.request;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_ImageLocationData extends $AutoValue_ImageLocationData {

  AutoValue_ImageLocationData(
      Double latitude,
      Double longitude,
      String description) {
    super(latitude, longitude, description);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The coordinates are written without a null flag because the constructor guarantees they are
    // non-null, so unboxing them here cannot fail.
    dest.writeDouble(latitude());
    dest.writeDouble(longitude());
    // The description is preceded by an int flag: 1 means null, and 0 means a string follows.
    // createFromParcel reads the flag back in the same position.
    if (description() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(description());
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Parcelable.Creator<AutoValue_ImageLocationData> CREATOR = new Parcelable.Creator<AutoValue_ImageLocationData>() {
    @Override
    public AutoValue_ImageLocationData createFromParcel(Parcel in) {
      // Arguments are evaluated left to right, so the reads take latitude, longitude, the flag and
      // then the optional string, matching writeToParcel. A null description writes flag 1, and
      // reading stops there with null.
      return new AutoValue_ImageLocationData(
          in.readDouble(),
          in.readDouble(),
          in.readInt() == 0 ? in.readString() : null);
    }

    @Override
    public AutoValue_ImageLocationData[] newArray(int size) {
      return new AutoValue_ImageLocationData[size];
    }
  };

}
