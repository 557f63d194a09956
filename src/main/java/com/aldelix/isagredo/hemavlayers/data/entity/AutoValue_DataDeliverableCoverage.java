/*
 * Packs a coverage description, made of two strings and a nested bounding box, into an Android
 * Parcel and unpacks it through CREATOR in the same order.
 */
package com.aldelix.isagredo.hemavlayers.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_DataDeliverableCoverage extends $AutoValue_DataDeliverableCoverage {
    AutoValue_DataDeliverableCoverage(String name, String nativeName, DataLatLonBoundingBox latLonBoundingBox) {
        super(name, nativeName, latLonBoundingBox);
    }

    public static final Parcelable.Creator<AutoValue_DataDeliverableCoverage> CREATOR = new Parcelable.Creator<AutoValue_DataDeliverableCoverage>() {

        public AutoValue_DataDeliverableCoverage createFromParcel(Parcel in) {
            return new AutoValue_DataDeliverableCoverage(
                    in.readString(),
                    in.readString(),
                    in.<DataLatLonBoundingBox>readParcelable(DataLatLonBoundingBox.class.getClassLoader())
            );
        }

        public AutoValue_DataDeliverableCoverage[] newArray(int size) {
            return new AutoValue_DataDeliverableCoverage[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    /**
     * No null flags are written here. The strings rely on Parcel's own null handling, and
     * writeParcelable stores the bounding box's class name so that readParcelable can locate its
     * CREATOR.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name());
        dest.writeString(nativeName());
        dest.writeParcelable(latLonBoundingBox(), flags);
    }
}
