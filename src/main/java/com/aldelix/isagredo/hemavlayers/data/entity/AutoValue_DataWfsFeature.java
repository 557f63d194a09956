/*
 * Parcels a single feature: a nullable type string, a nullable Integer id, a geometry and a
 * properties object. Both nullable values are prefixed by a marker int. CREATOR reads markers,
 * values and nested parcelables in the order writeToParcel writes them.
 */
package com.aldelix.isagredo.hemavlayers.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_DataWfsFeature extends $AutoValue_DataWfsFeature {

    public static final Parcelable.Creator<AutoValue_DataWfsFeature> CREATOR
            = new Parcelable.Creator<AutoValue_DataWfsFeature>() {
        @Override
        public AutoValue_DataWfsFeature createFromParcel(Parcel in) {
            return new AutoValue_DataWfsFeature(
                    in.readInt() == 0 ? (java.lang.String) in.readString() : null,
                    in.readInt() == 0 ? (java.lang.Integer) in.readInt() : null,
                    in.readParcelable(DataWfsGeometry.class.getClassLoader()),
                    in.readParcelable(DataWfsProperties.class.getClassLoader()));
        }

        @Override
        public AutoValue_DataWfsFeature[] newArray(int size) {
            return new AutoValue_DataWfsFeature[size];
        }
    };

    AutoValue_DataWfsFeature(
            java.lang.String type,
            java.lang.Integer id,
            DataWfsGeometry geometry,
            DataWfsProperties properties) {
        super(type, id, geometry, properties);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (type() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(type());
        }
        // Example: an id of 5 writes 0 then 5, while a null id writes only 1; the geometry
        // parcelable follows right after.
        if (id() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(id());
        }
        dest.writeParcelable(geometry(), flags);
        dest.writeParcelable(properties(), flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
