/*
 * Serialises a deliverable type definition (its id, four strings, a temporal value, legend colours
 * and a nested format) to an Android Parcel and rebuilds it through CREATOR. The temporal value
 * travels as an int, and every other value is read back in exactly the order writeToParcel writes
 * it.
 */
package com.aldelix.isagredo.hemavlayers.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

final class AutoValue_DataDeliverablesTypes extends $AutoValue_DataDeliverablesTypes {
    AutoValue_DataDeliverablesTypes(int id, String name, String baseFileName, String front_end_visibility, String extension, Boolean temporal, List<DataDeliverableColor> legend_colors, DataDeliverableFormat format) {
        super(id, name, baseFileName, front_end_visibility, extension, temporal, legend_colors, format);
    }

    public static final Parcelable.Creator<AutoValue_DataDeliverablesTypes> CREATOR = new Parcelable.Creator<AutoValue_DataDeliverablesTypes>() {
        public AutoValue_DataDeliverablesTypes createFromParcel(Parcel source) {
            // The temporal int becomes true only when it equals 1, so the rebuilt temporal value
            // is always true or false and never null.
            return new AutoValue_DataDeliverablesTypes(
                    source.readInt(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readInt() == 1,
                    source.readArrayList(DataDeliverableColor.class.getClassLoader()),
                    source.<DataDeliverableFormat>readParcelable(DataDeliverableFormat.class.getClassLoader())

            );
        }

        public AutoValue_DataDeliverablesTypes[] newArray(int size) {
            return new AutoValue_DataDeliverablesTypes[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id());
        dest.writeString(name());
        dest.writeString(baseFileName());
        dest.writeString(front_end_visibility());
        dest.writeString(extension());
        // This is written as 1 when isTemporal() is true and 0 otherwise, matching the == 1 test
        // on read.
        dest.writeInt(isTemporal() ? 1 : 0);
        dest.writeList(legend_colors());
        dest.writeParcelable(format(), flags);
    }
}
