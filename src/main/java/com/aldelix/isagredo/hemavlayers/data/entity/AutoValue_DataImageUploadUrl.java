/*
 * Lets a post URL and its image details travel through an Android Parcel. writeToParcel writes the
 * URL string and then the nested DataImageDetails parcelable. CREATOR reads them back in the same
 * order and rebuilds the instance through the parent constructor.
 */
package com.aldelix.isagredo.hemavlayers.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_DataImageUploadUrl extends $AutoValue_DataImageUploadUrl {

    public static final Parcelable.Creator<AutoValue_DataImageUploadUrl> CREATOR
            = new Parcelable.Creator<AutoValue_DataImageUploadUrl>() {
        @Override
        public AutoValue_DataImageUploadUrl createFromParcel(Parcel in) {
            // The read order must match writeToParcel. DataImageDetails' class loader lets the
            // nested parcelable's own creator be found.
            return new AutoValue_DataImageUploadUrl(
                    in.readString(),
                    in.readParcelable(DataImageDetails.class.getClassLoader()));
        }

        @Override
        public AutoValue_DataImageUploadUrl[] newArray(int size) {
            return new AutoValue_DataImageUploadUrl[size];
        }
    };

    AutoValue_DataImageUploadUrl(
            String postUrl,
            DataImageDetails imageDetails) {
        super(postUrl, imageDetails);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(postUrl());
        dest.writeParcelable(imageDetails(), flags);
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    @Override
    public int describeContents() {
        return 0;
    }

}
