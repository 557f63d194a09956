/*
 * Parcels a feature's properties: three nullable strings (name, plantation year, surface), a field
 * type, a customer, and lists of snapshots and images. The strings are guarded by marker ints,
 * nested objects use writeParcelable and lists use writeList. CREATOR reads them in the same
 * sequence to rebuild the object.
 */
package com.aldelix.isagredo.hemavlayers.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

final class AutoValue_DataWfsProperties extends $AutoValue_DataWfsProperties {

    public static final Parcelable.Creator<AutoValue_DataWfsProperties> CREATOR
            = new Parcelable.Creator<AutoValue_DataWfsProperties>() {
        @Override
        public AutoValue_DataWfsProperties createFromParcel(Parcel in) {
            return new AutoValue_DataWfsProperties(
                    in.readInt() == 0 ? (java.lang.String) in.readString() : null,
                    in.readInt() == 0 ? (java.lang.String) in.readString() : null,
                    in.readInt() == 0 ? (java.lang.String) in.readString() : null,
                    in.readParcelable(DataFieldType.class.getClassLoader()),
                    in.readParcelable(DataCustomer.class.getClassLoader()),
                    in.readArrayList(DataSnapshot.class.getClassLoader()),
                    in.readArrayList(DataImageDetails.class.getClassLoader()));
        }

        @Override
        public AutoValue_DataWfsProperties[] newArray(int size) {
            return new AutoValue_DataWfsProperties[size];
        }
    };

    AutoValue_DataWfsProperties(
            java.lang.String name,
            java.lang.String plantationYear,
            java.lang.String surface,
            DataFieldType type,
            DataCustomer customer,
            List<DataSnapshot> snapshots,
            List<DataImageDetails> images) {
        super(name, plantationYear, surface, type, customer, snapshots, images);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Example: name "A", a null plantationYear and surface "3" produce 0, "A", 1, 0, "3"
        // before the field type parcelable.
        if (name() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(name());
        }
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
            dest.writeString(surface());
        }
        dest.writeParcelable(type(), flags);
        dest.writeParcelable(customer(), flags);
        // Snapshots are written before images; swapping these two calls would load each list into
        // the other field.
        dest.writeList(snapshots());
        dest.writeList(images());
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
