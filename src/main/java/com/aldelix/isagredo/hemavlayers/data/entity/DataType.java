/*
 * Immutable wrapper around a single integer id. It is read from the id key by the generated Gson
 * adapter and made parcelable through the AutoValue-generated class.
 */
package com.aldelix.isagredo.hemavlayers.data.entity;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class DataType implements Parcelable {


    public static TypeAdapter<DataType> typeAdapter(Gson gson) {
        return new AutoValue_DataType.GsonTypeAdapter(gson);
    }

    @SerializedName("id")
    public abstract int id();
}
