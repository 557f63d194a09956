/*
 * Immutable mosaic reference holding only an integer id. It is nested in DataSnapshot and read
 * from JSON by its generated Gson adapter.
 */
package com.aldelix.isagredo.hemavlayers.data.entity;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class DataMosaic implements Parcelable {

    public static TypeAdapter<DataMosaic> typeAdapter(Gson gson) {
        return new AutoValue_DataMosaic.GsonTypeAdapter(gson);
    }

    @SerializedName("id")
    public abstract int id();
}
