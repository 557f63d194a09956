/*
 * Sends a deliverable format record (id, name, icon string and background colour string) through
 * an Android Parcel, with CREATOR reading the values back in the order they were written.
 */
package com.aldelix.isagredo.hemavlayers.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_DataDeliverableFormat extends $AutoValue_DataDeliverableFormat {
    AutoValue_DataDeliverableFormat(int id, String name, String icon, String background_color) {
        super(id, name, icon, background_color);
    }

    public static final Parcelable.Creator<AutoValue_DataDeliverableFormat> CREATOR = new Parcelable.Creator<AutoValue_DataDeliverableFormat>() {

        public AutoValue_DataDeliverableFormat createFromParcel(Parcel in) {
            // One int is read, then three strings, matching writeToParcel. Swapping two string
            // reads would raise no error but would put, for example, the icon value into the name.
            return new AutoValue_DataDeliverableFormat(
                    in.readInt(),
                    in.readString(),
                    in.readString(),
                    in.readString()
            );
        }

        public AutoValue_DataDeliverableFormat[] newArray(int size) {
            return new AutoValue_DataDeliverableFormat[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id());
        dest.writeString(name());
        dest.writeString(icon());
        dest.writeString(background_color());
    }
}
