/*
 * Parcels a type that holds only an int id; CREATOR reads that single int back and builds a new
 * instance through the parent constructor.
 */
package com.aldelix.isagredo.hemavlayers.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_DataType extends $AutoValue_DataType {

    public static final Parcelable.Creator<AutoValue_DataType> CREATOR
            = new Parcelable.Creator<AutoValue_DataType>() {
        @Override
        public AutoValue_DataType createFromParcel(Parcel in) {
            return new AutoValue_DataType(
                    in.readInt());
        }

        @Override
        public AutoValue_DataType[] newArray(int size) {
            return new AutoValue_DataType[size];
        }
    };

    AutoValue_DataType(
            int id) {
        super(id);
    }

    /**
     * Writes exactly one int, which is all createFromParcel reads.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id());
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
