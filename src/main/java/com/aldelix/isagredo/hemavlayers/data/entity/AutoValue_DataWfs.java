/*
 * Parcels a WFS response made of a nullable type string, an int feature count and a list of
 * DataWfsFeature values. A marker int before the type lets null survive, and everything is read
 * back in write order.
 */
package com.aldelix.isagredo.hemavlayers.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

final class AutoValue_DataWfs extends $AutoValue_DataWfs {

    public static final Parcelable.Creator<AutoValue_DataWfs> CREATOR
            = new Parcelable.Creator<AutoValue_DataWfs>() {
        @Override
        public AutoValue_DataWfs createFromParcel(Parcel in) {
            return new AutoValue_DataWfs(
                    in.readInt() == 0 ? (java.lang.String) in.readString() : null,
                    in.readInt(),
                    in.readArrayList(DataWfsFeature.class.getClassLoader()));
        }

        @Override
        public AutoValue_DataWfs[] newArray(int size) {
            return new AutoValue_DataWfs[size];
        }
    };

    AutoValue_DataWfs(
            java.lang.String type,
            int totalFeatures,
            List<DataWfsFeature> features) {
        super(type, totalFeatures, features);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (type() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(type());
        }
        // totalFeatures is written on its own value, not taken from the size of the features list.
        dest.writeInt(totalFeatures());
        dest.writeList(features());
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
