/*
 * Serialises a deliverable (its id, coordinates, two optional URLs, nested type and field-type
 * list) to an Android Parcel and restores it through CREATOR. Field order is the contract between
 * writeToParcel and createFromParcel, so adding or moving a field means changing both in step.
 */
package com.aldelix.isagredo.hemavlayers.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

final class AutoValue_DataDeliverable extends $AutoValue_DataDeliverable {
    AutoValue_DataDeliverable(int id, float lat, float lng, String geoserverUrl, String rawUrl, DataDeliverableType type, List<DataFieldType> fieldTypes) {
        super(id, lat, lng, geoserverUrl, rawUrl, type, fieldTypes);
    }

    public static final Parcelable.Creator<AutoValue_DataDeliverable> CREATOR = new Parcelable.Creator<AutoValue_DataDeliverable>() {

        public AutoValue_DataDeliverable createFromParcel(Parcel in) {
            // lat and lng are stored as floats and keep only float precision. Each URL is preceded
            // by a flag: 0 followed by the string, or 1 alone for null.
            return new AutoValue_DataDeliverable(
                    in.readInt(),
                    in.readFloat(),
                    in.readFloat(),
                    (in.readInt() == 0) ? in.readString() : null,
                    (in.readInt() == 0) ? in.readString() : null,
                    in.<DataDeliverableType>readParcelable(DataDeliverableType.class.getClassLoader()),
                    in.readArrayList(DataFieldType.class.getClassLoader())
            );
        }

        public AutoValue_DataDeliverable[] newArray(int size) {
            return new AutoValue_DataDeliverable[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id());
        dest.writeFloat(lat());
        dest.writeFloat(lng());
        if (geoserverUrl() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(geoserverUrl());
        }
        if (rawUrl() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(rawUrl());
        }
        // flags is passed on so that the nested type is written with the same write flags as this
        // object.
        dest.writeParcelable(type(), flags);
        dest.writeList(fieldTypes());
    }
}
