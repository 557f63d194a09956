/*
 * Carries a legend, a list of DataSnapshot entries, through a Parcel. It is written with writeList
 * and read back with readArrayList.
 */
package com.aldelix.isagredo.hemavlayers.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

final class AutoValue_DataLegend extends $AutoValue_DataLegend {

    public static final Parcelable.Creator<AutoValue_DataLegend> CREATOR
            = new Parcelable.Creator<AutoValue_DataLegend>() {
        @Override
        public AutoValue_DataLegend createFromParcel(Parcel in) {
            // DataSnapshot's class loader lets each list element be unparcelled; the resulting
            // ArrayList fills the List field.
            return new AutoValue_DataLegend(
                    in.readArrayList(DataSnapshot.class.getClassLoader()));
        }

        @Override
        public AutoValue_DataLegend[] newArray(int size) {
            return new AutoValue_DataLegend[size];
        }
    };

    AutoValue_DataLegend(
            List<DataSnapshot> legendEntries) {
        super(legendEntries);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeList records a null list itself, and readArrayList returns it as null, so no marker
        // int is needed.
        dest.writeList(legendEntries());
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
