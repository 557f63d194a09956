/*
 * Declares a name and int id pair that can be parcelled and read from the JSON keys name and id
 * through the adapter that typeAdapter returns.
 */
package com.aldelix.isagredo.hemavlayers.data.entity;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

/**
 * Immutable AutoValue type for a name and id pair.
 */
@AutoValue
public abstract class DataGenericNameId implements Parcelable {

    /**
     * Builds a fresh adapter on each call.
     */
    public static TypeAdapter<DataGenericNameId> typeAdapter(Gson gson) {
        return new AutoValue_DataGenericNameId.GsonTypeAdapter(gson);
    }

    @SerializedName("name")
    public abstract String name();

    @SerializedName("id")
    public abstract int id();
}
