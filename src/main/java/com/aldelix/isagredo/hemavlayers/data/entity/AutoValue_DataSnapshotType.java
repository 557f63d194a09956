/*
 * Lets a DataSnapshotType travel in a Parcel. Each string is written as a null flag followed by
 * its value, and CREATOR reads the name and then the icon back in that order.
 */
package com.aldelix.isagredo.hemavlayers.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable form of DataSnapshotType: a nullable name followed by a nullable icon, each after a
 * null flag.
 */
final class AutoValue_DataSnapshotType extends $AutoValue_DataSnapshotType {
    AutoValue_DataSnapshotType(String name, String icon) {
        super(name, icon);
    }

    public static final Parcelable.Creator<AutoValue_DataSnapshotType> CREATOR = new Parcelable.Creator<AutoValue_DataSnapshotType>() {

        public AutoValue_DataSnapshotType createFromParcel(Parcel in) {
            // Arguments are evaluated left to right, so the name's flag and string are read before
            // the icon's. A flag of 0 means a string follows; anything else gives null.
            return new AutoValue_DataSnapshotType(
                    (in.readInt() == 0) ? in.readString() : null,
                    (in.readInt() == 0) ? in.readString() : null
            );
        }

        public AutoValue_DataSnapshotType[] newArray(int size) {
            return new AutoValue_DataSnapshotType[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        // Example: name "a" with a null icon writes 0, "a", 1, and a reader that changed this
        // order would misread every later value.
        if (name() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(name());
        }
        if (icon() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(icon());
        }
    }
}
