/*
 * Parcels a layer entry made of an int id, a nullable name and a nested DataDeliverable. A marker
 * int comes before the name so that null survives the round trip. CREATOR follows the write order
 * to rebuild the object.
 */
package com.aldelix.isagredo.hemavlayers.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_DataLayerSat extends $AutoValue_DataLayerSat {

    public static final Parcelable.Creator<AutoValue_DataLayerSat> CREATOR
            = new Parcelable.Creator<AutoValue_DataLayerSat>() {
        @Override
        public AutoValue_DataLayerSat createFromParcel(Parcel in) {
            return new AutoValue_DataLayerSat(
                    in.readInt(),
                    in.readInt() == 0 ? (java.lang.String) in.readString() : null,
                    in.readParcelable(DataDeliverable.class.getClassLoader()));
        }

        @Override
        public AutoValue_DataLayerSat[] newArray(int size) {
            return new AutoValue_DataLayerSat[size];
        }
    };

    AutoValue_DataLayerSat(
            int id,
            java.lang.String name,
            DataDeliverable deliverable) {
        super(id, name, deliverable);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id());
        // Marker 1 means null and no string is written, so the reader stays aligned with the
        // deliverable that follows.
        if (name() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(name());
        }
        dest.writeParcelable(deliverable(), flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
