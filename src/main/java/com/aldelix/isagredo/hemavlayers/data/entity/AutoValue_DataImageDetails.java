/*
 * Serialises image details to an Android Parcel and rebuilds them with CREATOR: the id,
 * coordinates, optional description and URL, image type, date and a field. The date travels by
 * Java serialisation, the two nested objects as Parcelables, and the two strings behind 0/1
 * presence flags.
 */
package com.aldelix.isagredo.hemavlayers.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

final class AutoValue_DataImageDetails extends $AutoValue_DataImageDetails {
    AutoValue_DataImageDetails(Integer id, Double latitude, Double longitude, String description, String url, DataImageType imageType, Date date, DataField field) {
        super(id, latitude, longitude, description, url, imageType, date, field);
    }

    public static final Parcelable.Creator<AutoValue_DataImageDetails> CREATOR = new Parcelable.Creator<AutoValue_DataImageDetails>() {

        public AutoValue_DataImageDetails createFromParcel(Parcel in) {
            // Values are read in the order they were written. id, latitude and longitude are read
            // as primitives and boxed back into the Integer and Double parameters.
            return new AutoValue_DataImageDetails(
                    in.readInt(),
                    in.readDouble(),
                    in.readDouble(),
                    (in.readInt() == 0) ? in.readString() : null,
                    (in.readInt() == 0) ? in.readString() : null,
                    in.<DataImageType>readParcelable(DataImageType.class.getClassLoader()),
                    (Date) in.readSerializable(),
                    in.<DataField>readParcelable(DataField.class.getClassLoader())
            );
        }

        public AutoValue_DataImageDetails[] newArray(int size) {
            return new AutoValue_DataImageDetails[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id());
        dest.writeDouble(latitude());
        dest.writeDouble(longitude());
        if (description() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(description());
        }
        // The URL slot is filled from getUrl(), and createFromParcel passes that value back in as
        // the url constructor argument.
        if (getUrl() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getUrl());
        }
        dest.writeParcelable(imageType(), flags);
        dest.writeSerializable(date());
        dest.writeParcelable(field(), flags);
    }
}
