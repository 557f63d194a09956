/*
 * Moves a user record through a Parcel: an int id, a nullable username, email, last-login date and
 * logo, a list of role strings and two nested DataUser values. Each nullable scalar is preceded by
 * a marker int, 0 for present and 1 for null. CREATOR reads the fields in exactly the order
 * writeToParcel writes them.
 */
package com.aldelix.isagredo.hemavlayers.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;
import java.util.List;

final class AutoValue_DataUser extends $AutoValue_DataUser {

    public static final Parcelable.Creator<AutoValue_DataUser> CREATOR
            = new Parcelable.Creator<AutoValue_DataUser>() {
        @Override
        public AutoValue_DataUser createFromParcel(Parcel in) {
            return new AutoValue_DataUser(
                    in.readInt(),
                    in.readInt() == 0 ? (java.lang.String) in.readString() : null,
                    in.readInt() == 0 ? (java.lang.String) in.readString() : null,
                    in.readInt() == 0 ? (Date) in.readSerializable() : null,
                    in.readArrayList(java.lang.String.class.getClassLoader()),
                    in.readInt() == 0 ? (java.lang.String) in.readString() : null,
                    in.readParcelable(DataUser.class.getClassLoader()),
                    in.readParcelable(DataUser.class.getClassLoader()));
        }

        @Override
        public AutoValue_DataUser[] newArray(int size) {
            return new AutoValue_DataUser[size];
        }
    };

    AutoValue_DataUser(
            int id,
            java.lang.String username,
            java.lang.String email,
            Date lastLogin,
            List<java.lang.String> roles,
            java.lang.String logo,
            DataUser agrouser,
            DataUser agroUser) {
        super(id, username, email, lastLogin, roles, logo, agrouser, agroUser);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Example: id 7, username "a" and a null email produce 7, 0, "a", 1 in the parcel,
        // followed by the date marker.
        dest.writeInt(id());
        if (username() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(username());
        }
        if (email() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(email());
        }
        if (lastLogin() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeSerializable(lastLogin());
        }
        dest.writeList(roles());
        if (logo() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(logo());
        }
        // The two DataUser parcelables are written last, in the same order as the two trailing
        // readParcelable calls.
        dest.writeParcelable(agrouser(), flags);
        dest.writeParcelable(agro_user(), flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
