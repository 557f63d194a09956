/*
 * Carries a single date through an Android Parcel using Java serialisation, and CREATOR casts the
 * object it reads back to Date.
 */
package com.aldelix.isagredo.hemavlayers.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

final class AutoValue_DataFlight extends $AutoValue_DataFlight {
    AutoValue_DataFlight(Date date) {
        super(date);
    }

    public static final Parcelable.Creator<AutoValue_DataFlight> CREATOR = new Parcelable.Creator<AutoValue_DataFlight>() {

        public AutoValue_DataFlight createFromParcel(Parcel in) {
            return new AutoValue_DataFlight(
                    (Date) in.readSerializable()
            );
        }

        public AutoValue_DataFlight[] newArray(int size) {
            return new AutoValue_DataFlight[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        // writeSerializable stores the Date using standard Java serialisation; a null date is
        // written as null and read back as null.
        dest.writeSerializable(date());
    }
}
