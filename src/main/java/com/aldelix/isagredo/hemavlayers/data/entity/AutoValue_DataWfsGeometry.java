/*
 * Parcels a geometry made of a nullable type string and nested coordinate lists. A marker int is
 * written before the type, and the coordinates go through writeList.
 */
package com.aldelix.isagredo.hemavlayers.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

final class AutoValue_DataWfsGeometry extends $AutoValue_DataWfsGeometry {

    public static final Parcelable.Creator<AutoValue_DataWfsGeometry> CREATOR
            = new Parcelable.Creator<AutoValue_DataWfsGeometry>() {
        @Override
        public AutoValue_DataWfsGeometry createFromParcel(Parcel in) {
            return new AutoValue_DataWfsGeometry(
                    in.readInt() == 0 ? (java.lang.String) in.readString() : null,
                    in.readArrayList(double[].class.getClassLoader()));
        }

        @Override
        public AutoValue_DataWfsGeometry[] newArray(int size) {
            return new AutoValue_DataWfsGeometry[size];
        }
    };

    AutoValue_DataWfsGeometry(
            java.lang.String type,
            List<List<List<double[]>>> coordinates) {
        super(type, coordinates);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (type() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(type());
        }
        // The whole nested coordinate structure goes through a single writeList call, paired with
        // the single readArrayList call in CREATOR.
        dest.writeList(coordinates());
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
