/*
 * Parcels a mosaic that holds only an int id, written with writeInt and read back by CREATOR into
 * a new instance.
 */
package com.aldelix.isagredo.hemavlayers.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_DataMosaic extends $AutoValue_DataMosaic {

    public static final Parcelable.Creator<AutoValue_DataMosaic> CREATOR
            = new Parcelable.Creator<AutoValue_DataMosaic>() {
        @Override
        public AutoValue_DataMosaic createFromParcel(Parcel in) {
            return new AutoValue_DataMosaic(
                    in.readInt());
        }

        // newArray only allocates an array of the requested size for the Parcelable framework; its
        // elements start as null.
        @Override
        public AutoValue_DataMosaic[] newArray(int size) {
            return new AutoValue_DataMosaic[size];
        }
    };

    AutoValue_DataMosaic(
            int id) {
        super(id);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id());
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
