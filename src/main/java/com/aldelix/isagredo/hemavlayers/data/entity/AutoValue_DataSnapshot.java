/*
 * Parcels a snapshot made of an int id, a mosaic, a flight, a list of deliverables and a snapshot
 * type. writeToParcel and CREATOR use the same five-step order. Each nested object is written as
 * its own parcelable and rebuilt by its own creator.
 */
package com.aldelix.isagredo.hemavlayers.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

final class AutoValue_DataSnapshot extends $AutoValue_DataSnapshot {

    public static final Parcelable.Creator<AutoValue_DataSnapshot> CREATOR
            = new Parcelable.Creator<AutoValue_DataSnapshot>() {
        @Override
        public AutoValue_DataSnapshot createFromParcel(Parcel in) {
            // Each nested read passes the class loader of its expected type. Changing the order in
            // writeToParcel without changing this argument list would feed values into the wrong
            // parameters.
            return new AutoValue_DataSnapshot(
                    in.readInt(),
                    in.readParcelable(DataMosaic.class.getClassLoader()),
                    in.readParcelable(DataFlight.class.getClassLoader()),
                    in.readArrayList(DataDeliverable.class.getClassLoader()),
                    in.readParcelable(DataSnapshotType.class.getClassLoader()));
        }

        @Override
        public AutoValue_DataSnapshot[] newArray(int size) {
            return new AutoValue_DataSnapshot[size];
        }
    };

    AutoValue_DataSnapshot(
            int id,
            DataMosaic mosaic,
            DataFlight flight,
            List<DataDeliverable> deliverables,
            DataSnapshotType typeSnapshot) {
        super(id, mosaic, flight, deliverables, typeSnapshot);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id());
        dest.writeParcelable(mosaic(), flags);
        dest.writeParcelable(flight(), flags);
        // The deliverables go through writeList, so each element is written in its own parcelable
        // form and read back by readArrayList.
        dest.writeList(deliverables());
        dest.writeParcelable(typeSnapshot(), flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
