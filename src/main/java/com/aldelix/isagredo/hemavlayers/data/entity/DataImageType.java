/*
 * Declares an image type with an int id and a name, parcelable and read from the JSON keys id and
 * name by the adapter that typeAdapter returns.
 */
package com.aldelix.isagredo.hemavlayers.data.entity;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

/**
 * Immutable AutoValue type for the type of a field image.
 */
@AutoValue
public abstract class DataImageType implements Parcelable {

    /**
     * Returns a new adapter on each call, built on the caller's Gson.
     */
    public static TypeAdapter<DataImageType> typeAdapter(Gson gson) {
        return new AutoValue_DataImageType.GsonTypeAdapter(gson);
    }

    @SerializedName("id")
    public abstract int id();

    @SerializedName("name")
    public abstract String name();
}
