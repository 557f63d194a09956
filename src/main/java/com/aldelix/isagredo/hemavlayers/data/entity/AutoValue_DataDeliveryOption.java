/*
 * Transfers a delivery option, made of three strings and four optional integer bounds, through an
 * Android Parcel and restores it through CREATOR. Each bound is written as a flag int, followed by
 * its value when present, and createFromParcel consumes the bounds in the same order.
 */
package com.aldelix.isagredo.hemavlayers.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_DataDeliveryOption extends $AutoValue_DataDeliveryOption {
    AutoValue_DataDeliveryOption(String type, String title, String id, Integer maxRange, Integer minRange, Integer initialMaxValue, Integer initialMinValue) {
        super(type, title, id, maxRange, minRange, initialMaxValue, initialMinValue);
    }

    public static final Parcelable.Creator<AutoValue_DataDeliveryOption> CREATOR = new Parcelable.Creator<AutoValue_DataDeliveryOption>() {

        public AutoValue_DataDeliveryOption createFromParcel(Parcel in) {
            // Four flag/value pairs follow the strings. For maxRange 10 and minRange null, the
            // stream holds 0, 10, 1, so the minRange read takes only the flag and the next pair
            // starts right after it.
            return new AutoValue_DataDeliveryOption(
                    in.readString(),
                    in.readString(),
                    in.readString(),
                    (in.readInt() == 0) ? in.readInt() : null,
                    (in.readInt() == 0) ? in.readInt() : null,
                    (in.readInt() == 0) ? in.readInt() : null,
                    (in.readInt() == 0) ? in.readInt() : null
            );
        }

        public AutoValue_DataDeliveryOption[] newArray(int size) {
            return new AutoValue_DataDeliveryOption[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type());
        dest.writeString(title());
        dest.writeString(id());
        // The flag comes first so the reader knows whether an int value follows. A flag of 1 means
        // null, and nothing else is written for that bound.
        if (maxRange() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(maxRange());
        }
        if (minRange() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(minRange());
        }
        if (initialMaxValue() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(initialMaxValue());
        }
        if (initialMinValue() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(initialMinValue());
        }
    }
}
