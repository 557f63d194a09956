/*
 * Carries a deliverable type id and its list of legend colours through an Android Parcel and
 * restores them through CREATOR.
 */
package com.aldelix.isagredo.hemavlayers.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

final class AutoValue_DataDeliverableType extends $AutoValue_DataDeliverableType {
    AutoValue_DataDeliverableType(int id, List<DataDeliverableColor> legends_colors) {
        super(id, legends_colors);
    }

    public static final Parcelable.Creator<AutoValue_DataDeliverableType> CREATOR = new Parcelable.Creator<AutoValue_DataDeliverableType>() {

        public AutoValue_DataDeliverableType createFromParcel(Parcel in) {
            return new AutoValue_DataDeliverableType(
                    in.readInt(),
                    in.readArrayList(DataDeliverableColor.class.getClassLoader())
            );
        }

        public AutoValue_DataDeliverableType[] newArray(int size) {
            return new AutoValue_DataDeliverableType[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id());
        // writeList writes the list length and then each element with a type tag. readArrayList in
        // createFromParcel rebuilds an ArrayList, using the colour class's loader for the
        // Parcelable items.
        dest.writeList(legends_colors());
    }
}
