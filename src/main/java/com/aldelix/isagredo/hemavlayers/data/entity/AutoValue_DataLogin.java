/*
 * Round-trips a single API key string through a Parcel: writeToParcel writes it and CREATOR reads
 * it back into a new instance.
 */
package com.aldelix.isagredo.hemavlayers.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_DataLogin extends $AutoValue_DataLogin {

    public static final Parcelable.Creator<AutoValue_DataLogin> CREATOR
            = new Parcelable.Creator<AutoValue_DataLogin>() {
        @Override
        public AutoValue_DataLogin createFromParcel(Parcel in) {
            // readString returns null when null was written, so a null key survives without a
            // marker int.
            return new AutoValue_DataLogin(
                    in.readString());
        }

        @Override
        public AutoValue_DataLogin[] newArray(int size) {
            return new AutoValue_DataLogin[size];
        }
    };

    AutoValue_DataLogin(
            String apiKey) {
        super(apiKey);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(apiKey());
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
