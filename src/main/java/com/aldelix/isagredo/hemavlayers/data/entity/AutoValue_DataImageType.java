/*
 * Moves an image type id and an optional name through an Android Parcel, with CREATOR reading them
 * back in the order they were written.
 */
package com.aldelix.isagredo.hemavlayers.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_DataImageType extends $AutoValue_DataImageType {
    AutoValue_DataImageType(int id, String name) {
        super(id, name);
    }

    public static final Parcelable.Creator<AutoValue_DataImageType> CREATOR = new Parcelable.Creator<AutoValue_DataImageType>() {

        public AutoValue_DataImageType createFromParcel(Parcel in) {
            return new AutoValue_DataImageType(
                    in.readInt(),
                    (in.readInt() == 0) ? in.readString() : null
            );
        }

        public AutoValue_DataImageType[] newArray(int size) {
            return new AutoValue_DataImageType[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id());
        // A null name is written as flag 1 alone; otherwise flag 0 is followed by the string. For
        // example, id 3 with name "RGB" is stored as 3, 0, "RGB".
        if (name() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(name());
        }
    }
}
