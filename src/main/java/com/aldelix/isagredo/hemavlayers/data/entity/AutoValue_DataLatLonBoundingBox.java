/*
 * Flattens a lat/lon bounding box into a Parcel and back: four doubles in the order minX, maxX,
 * minY, maxY, followed by the crs string. CREATOR reads the same sequence into the parent
 * constructor, so reordering only one side would silently swap coordinates.
 */
package com.aldelix.isagredo.hemavlayers.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_DataLatLonBoundingBox extends $AutoValue_DataLatLonBoundingBox {

    public static final Parcelable.Creator<AutoValue_DataLatLonBoundingBox> CREATOR
            = new Parcelable.Creator<AutoValue_DataLatLonBoundingBox>() {
        @Override
        public AutoValue_DataLatLonBoundingBox createFromParcel(Parcel in) {
            // Arguments are evaluated left to right, so a box written as 1.0, 2.0, 3.0, 4.0 comes
            // back as minX 1.0, maxX 2.0, minY 3.0, maxY 4.0.
            return new AutoValue_DataLatLonBoundingBox(
                    in.readDouble(),
                    in.readDouble(),
                    in.readDouble(),
                    in.readDouble(),
                    in.readString());
        }

        @Override
        public AutoValue_DataLatLonBoundingBox[] newArray(int size) {
            return new AutoValue_DataLatLonBoundingBox[size];
        }
    };

    AutoValue_DataLatLonBoundingBox(
            double minX,
            double maxX,
            double minY,
            double maxY,
            String crs) {
        super(minX, maxX, minY, maxY, crs);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(minX());
        dest.writeDouble(maxX());
        dest.writeDouble(minY());
        dest.writeDouble(maxY());
        dest.writeString(crs());
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
