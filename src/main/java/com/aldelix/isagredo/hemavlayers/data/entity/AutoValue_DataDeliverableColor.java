/*
 * Moves a legend colour entry (id, name, colour string, sort position) through an Android Parcel,
 * and CREATOR reads the four values back in the order writeToParcel wrote them.
 */
package com.aldelix.isagredo.hemavlayers.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_DataDeliverableColor extends $AutoValue_DataDeliverableColor {
    AutoValue_DataDeliverableColor(int id, String name, String color, int order_by) {
        super(id, name, color, order_by);
    }

    public static final Parcelable.Creator<AutoValue_DataDeliverableColor> CREATOR = new Parcelable.Creator<AutoValue_DataDeliverableColor>() {

        public AutoValue_DataDeliverableColor createFromParcel(Parcel in) {
            return new AutoValue_DataDeliverableColor(
                    in.readInt(),
                    in.readString(),
                    in.readString(),
                    in.readInt()
            );
        }

        public AutoValue_DataDeliverableColor[] newArray(int size) {
            return new AutoValue_DataDeliverableColor[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id());
        // These strings carry no presence flag. Parcel.writeString records a null itself and
        // readString returns it, so a null name or colour survives the round trip.
        dest.writeString(name());
        dest.writeString(color());
        dest.writeInt(order_by());
    }
}
