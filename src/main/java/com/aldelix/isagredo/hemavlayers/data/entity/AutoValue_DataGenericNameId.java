/*
 * Passes a name and an integer id through an Android Parcel. CREATOR reads the string first and
 * the int second, mirroring writeToParcel.
 */
package com.aldelix.isagredo.hemavlayers.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_DataGenericNameId extends $AutoValue_DataGenericNameId {
    AutoValue_DataGenericNameId(String name, int id) {
        super(name, id);
    }

    public static final Parcelable.Creator<AutoValue_DataGenericNameId> CREATOR = new Parcelable.Creator<AutoValue_DataGenericNameId>() {

        public AutoValue_DataGenericNameId createFromParcel(Parcel in) {
            return new AutoValue_DataGenericNameId(
                    in.readString(),
                    in.readInt()
            );
        }

        public AutoValue_DataGenericNameId[] newArray(int size) {
            return new AutoValue_DataGenericNameId[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        // The name has no presence flag and relies on Parcel.writeString to record a null itself.
        // Reordering these two writes would require the same change in createFromParcel.
        dest.writeString(name());
        dest.writeInt(id());
    }
}
