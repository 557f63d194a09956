/*
 * Immutable reply pairing a URL to post an image to with the image details sent alongside it. Both
 * are read from JSON through the generated Gson adapter.
 */
package com.aldelix.isagredo.hemavlayers.data.entity;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class DataImageUploadUrl implements Parcelable {

    public static TypeAdapter<DataImageUploadUrl> typeAdapter(Gson gson) {
        return new AutoValue_DataImageUploadUrl.GsonTypeAdapter(gson);
    }

    @SerializedName("post_url")
    public abstract String postUrl();

    @SerializedName("image_details")
    public abstract DataImageDetails imageDetails();
}
