/*
 * Describes the body sent with an image upload: coordinates under the keys lat and lng plus a
 * description. It is built with create and read or written by the adapter from typeAdapter.
 */
package com.aldelix.isagredo.hemavlayers.data.entity.request;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

/**
 * Body of the image upload request: where the image was taken and its description.
 */
@AutoValue
public abstract class ImageLocationData implements Parcelable {

    @SerializedName("lat")
    public abstract Double latitude();

    @SerializedName("lng")
    public abstract Double longitude();

    @SerializedName("description")
    public abstract String description();

    public static TypeAdapter<ImageLocationData> typeAdapter(Gson gson) {
        return new AutoValue_ImageLocationData.GsonTypeAdapter(gson);
    }

    /**
     * Takes primitive doubles, so a caller cannot pass a null coordinate through this method, even
     * though the accessors return Double.
     */
    public static ImageLocationData create(double latitude, double longitude, String description) {
        return new AutoValue_ImageLocationData(latitude, longitude, description);
    }
}
