/*
 * Immutable property set attached to a WFS feature: name, surface, plantation year, customer,
 * snapshots, images and field type. It carries much of what DataField holds. However, surface is a
 * String here, plantationYear uses a camel-case key, and it adds a list of image details.
 */
package com.aldelix.isagredo.hemavlayers.data.entity;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@AutoValue
public abstract class DataWfsProperties implements Parcelable {


    public static TypeAdapter<DataWfsProperties> typeAdapter(Gson gson) {
        return new AutoValue_DataWfsProperties.GsonTypeAdapter(gson);
    }

    @SerializedName("name")
    public abstract String name();

    @SerializedName("surface")
    public abstract String surface();

    @SerializedName("plantationYear")
    public abstract String plantationYear();

    @SerializedName("customer")
    public abstract DataCustomer customer();

    @SerializedName("snapshots")
    public abstract List<DataSnapshot> snapshots();

    @SerializedName("images")
    public abstract List<DataImageDetails> images();

    @SerializedName("type")
    public abstract DataFieldType type();
}
