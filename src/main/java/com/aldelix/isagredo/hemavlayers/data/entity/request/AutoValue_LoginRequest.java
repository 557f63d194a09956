/*
 * Concrete LoginRequest that writes its two strings to an Android Parcel and rebuilds itself from
 * one through CREATOR. The JSON adapter also builds this class.
 */
package com.aldelix.isagredo.hemavlayers.data.entity.request;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_LoginRequest extends $AutoValue_LoginRequest {

  AutoValue_LoginRequest(
      String login,
      String password) {
    super(login, password);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Both strings are written with no null flag, which relies on the constructor's non-null rule.
    // The order, login then password, must match the reads in createFromParcel.
    dest.writeString(login());
    dest.writeString(password());
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Parcelable.Creator<AutoValue_LoginRequest> CREATOR = new Parcelable.Creator<AutoValue_LoginRequest>() {
    @Override
    public AutoValue_LoginRequest createFromParcel(Parcel in) {
      // Arguments are evaluated left to right, so the first string read becomes the login and the
      // second the password.
      return new AutoValue_LoginRequest(
          in.readString(), 
          in.readString());
    }

    @Override
    public AutoValue_LoginRequest[] newArray(int size) {
      return new AutoValue_LoginRequest[size];
    }
  };

}
