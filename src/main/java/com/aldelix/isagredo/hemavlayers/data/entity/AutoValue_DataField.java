/*
 * Converts a field record to and from an Android Parcel: an optional name, an id, a nested
 * customer, type and geometry, a snapshot list, an optional plantation year and an optional
 * surface. writeToParcel and CREATOR.createFromParcel share a fixed order and put a 0/1 presence
 * flag before each nullable value, so any change to one needs the same change to the other.
 */
package com.aldelix.isagredo.hemavlayers.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

final class AutoValue_DataField extends $AutoValue_DataField {
    AutoValue_DataField(String name, int id, DataCustomer customer, DataFieldType type, DataWfsGeometry geometry, List<DataSnapshot> snapshots, String plantationYear, Double surface) {
        super(name, id, customer, type, geometry, snapshots, plantationYear, surface);
    }

    public static final Parcelable.Creator<AutoValue_DataField> CREATOR = new Parcelable.Creator<AutoValue_DataField>() {

        public AutoValue_DataField createFromParcel(Parcel in) {
            // The last flag decides whether a double is read. A 0 flag followed by 12.5 rebuilds
            // surface as 12.5, while flag 1 gives null and nothing more is read.
            return new AutoValue_DataField(
                    (in.readInt() == 0) ? in.readString() : null,
                    in.readInt(),
                    in.<DataCustomer>readParcelable(DataCustomer.class.getClassLoader()),
                    in.<DataFieldType>readParcelable(DataFieldType.class.getClassLoader()),
                    in.<DataWfsGeometry>readParcelable(DataWfsGeometry.class.getClassLoader()),
                    in.readArrayList(DataSnapshot.class.getClassLoader()),
                    (in.readInt() == 0) ? in.readString() : null,
                    (in.readInt() == 0) ? in.readDouble() : null
            );
        }

        public AutoValue_DataField[] newArray(int size) {
            return new AutoValue_DataField[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        if (name() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(name());
        }
        dest.writeInt(id());
        // The nested objects are written with their class names and receive the caller's write
        // flags.
        dest.writeParcelable(customer(), flags);
        dest.writeParcelable(type(), flags);
        dest.writeParcelable(geometry(), flags);
        dest.writeList(snapshots());
        if (plantationYear() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(plantationYear());
        }
        if (surface() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeDouble(surface());
        }
    }
}
