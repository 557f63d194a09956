/*
 * Lets a DataFieldType travel in a Parcel. writeToParcel writes each field as a null flag followed
 * by its value, and CREATOR reads them back in the same order into a new instance.
 */
package com.aldelix.isagredo.hemavlayers.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable form of DataFieldType: a nullable id followed by a nullable name, each after a null
 * flag.
 */
final class AutoValue_DataFieldType extends $AutoValue_DataFieldType {
    AutoValue_DataFieldType(Integer id, String name) {
        super(id, name);
    }

    public static final Parcelable.Creator<AutoValue_DataFieldType> CREATOR = new Parcelable.Creator<AutoValue_DataFieldType>() {

        public AutoValue_DataFieldType createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so the id's flag and value are read before
            // the name's. Flag 0 means a value follows, and any other flag yields null.
            return new AutoValue_DataFieldType(
                    (in.readInt() == 0) ? in.readInt() : null,
                    (in.readInt() == 0) ? in.readString() : null
            );
        }

        public AutoValue_DataFieldType[] newArray(int size) {
            return new AutoValue_DataFieldType[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        // Example: id 3 with a null name writes 0, 3, 1. Reading takes 0 then 3, then reads 1 and
        // yields null for the name.
        if (id() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(id());
        }
        if (name() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(name());
        }
    }
}
