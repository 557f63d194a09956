/*
 * Immutable metadata for one image: id, storage URL, image type, date, description, coordinates
 * and owning field. It appears inside DataImageUploadUrl and in the image list of
 * DataWfsProperties. Its adapter reads the nested field as a complete DataField through the shared
 * Gson.
 */
package com.aldelix.isagredo.hemavlayers.data.entity;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.Date;

@AutoValue
public abstract class DataImageDetails implements Parcelable {

    public static TypeAdapter<DataImageDetails> typeAdapter(Gson gson) {
        return new AutoValue_DataImageDetails.GsonTypeAdapter(gson);
    }

    @SerializedName("id")
    public abstract Integer id();

    /**
     * Named getUrl but filled from the s3_url key.
     */
    @SerializedName("s3_url")
    public abstract String getUrl();

    @SerializedName("type")
    public abstract DataImageType imageType();

    @SerializedName("date")
    public abstract Date date();

    @SerializedName("description")
    public abstract String description();

    @SerializedName("lat")
    public abstract Double latitude();

    @SerializedName("lng")
    public abstract Double longitude();

    @SerializedName("field")
    public abstract DataField field();
}
