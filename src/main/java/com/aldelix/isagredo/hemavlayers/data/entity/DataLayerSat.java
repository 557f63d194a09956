/*
 * Immutable layer with an id and a name. Its "content" JSON object is read as a DataDeliverable
 * using the adapter the passed Gson holds for that type.
 */
package com.aldelix.isagredo.hemavlayers.data.entity;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class DataLayerSat implements Parcelable {

    public static TypeAdapter<DataLayerSat> typeAdapter(Gson gson) {
        return new AutoValue_DataLayerSat.GsonTypeAdapter(gson);
    }

    @SerializedName("id")
    public abstract int id();

    @SerializedName("name")
    public abstract String name();

    @SerializedName("content")
    public abstract DataDeliverable deliverable();
}
