/*
 * Immutable WFS response made of a list of features, a total feature count and a type string. Each
 * DataWfsFeature is built with its own adapter from the shared Gson.
 */
package com.aldelix.isagredo.hemavlayers.data.entity;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@AutoValue
public abstract class DataWfs implements Parcelable {
    public static TypeAdapter<DataWfs> typeAdapter(Gson gson) {
        return new AutoValue_DataWfs.GsonTypeAdapter(gson);
    }

    @SerializedName("features")
    public abstract List<DataWfsFeature> features();

    /**
     * Read as given; nothing here ties it to the size of the features list.
     */
    @SerializedName("totalFeatures")
    public abstract int totalFeatures();

    @SerializedName("type")
    public abstract String type();
}
