/*
 * Immutable id-and-name pair that classifies a field. It is nested as the "type" value of both
 * DataField and DataWfsProperties and is read through its generated Gson adapter.
 */
package com.aldelix.isagredo.hemavlayers.data.entity;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class DataFieldType implements Parcelable {

    public static TypeAdapter<DataFieldType> typeAdapter(Gson gson) {
        return new AutoValue_DataFieldType.GsonTypeAdapter(gson);
    }

    @SerializedName("id")
    public abstract Integer id();

    @SerializedName("name")
    public abstract String name();
}
