/*
 * Flattens a content record (id, optional name, list of field types, a nested type) into an
 * Android Parcel and rebuilds it from one. writeToParcel and CREATOR.createFromParcel must handle
 * the same fields in the same order, because Parcel values carry no names.
 */
package com.aldelix.isagredo.hemavlayers.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

final class AutoValue_DataContent extends $AutoValue_DataContent {
    AutoValue_DataContent(int id, String name, List<DataFieldType> field_types, DataType type) {
        super(id, name, field_types, type);
    }

    public static final Parcelable.Creator<AutoValue_DataContent> CREATOR = new Parcelable.Creator<AutoValue_DataContent>() {

        public AutoValue_DataContent createFromParcel(Parcel in) {
            // Arguments are read in the order they were written. The name slot starts with a flag
            // int: 0 is followed by the string, and 1 stands alone for null, so id 5 with no name
            // is stored as 5, 1.
            return new AutoValue_DataContent(
                    in.readInt(),
                    (in.readInt() == 0) ? in.readString() : null,
                    in.readArrayList(DataFieldType.class.getClassLoader()),
                    in.<DataType>readParcelable(DataType.class.getClassLoader())
            );
        }

        public AutoValue_DataContent[] newArray(int size) {
            return new AutoValue_DataContent[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id());
        if (name() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(name());
        }
        dest.writeList(field_types());
        dest.writeParcelable(type(), flags);
    }
}
