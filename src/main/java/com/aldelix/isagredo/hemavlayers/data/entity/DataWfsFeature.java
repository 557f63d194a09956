/*
 * Immutable single feature of a DataWfs response: id, type string, geometry and a properties
 * object. Each nested part is read through the adapter the shared Gson instance provides.
 */
package com.aldelix.isagredo.hemavlayers.data.entity;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class DataWfsFeature implements Parcelable {

    public static TypeAdapter<DataWfsFeature> typeAdapter(Gson gson) {
        return new AutoValue_DataWfsFeature.GsonTypeAdapter(gson);
    }

    @SerializedName("id")
    public abstract Integer id();

    @SerializedName("type")
    public abstract String type();

    @SerializedName("geometry")
    public abstract DataWfsGeometry geometry();

    @SerializedName("properties")
    public abstract DataWfsProperties properties();
}
