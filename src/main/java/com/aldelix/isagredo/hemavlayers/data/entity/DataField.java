/*
 * Immutable record of one field as read from JSON: id, name, surface, plantation year, customer,
 * geometry, snapshot list and field type. Its generated adapter builds the nested customer,
 * geometry, snapshots and type with adapters from the same Gson instance. Each of those nested
 * classes must therefore be readable by that Gson.
 */
package com.aldelix.isagredo.hemavlayers.data.entity;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@AutoValue
public abstract class DataField implements Parcelable {


    public static TypeAdapter<DataField> typeAdapter(Gson gson) {
        return new AutoValue_DataField.GsonTypeAdapter(gson);
    }

    @SerializedName("id")
    public abstract int id();

    @SerializedName("name")
    public abstract String name();

    @SerializedName("surface")
    public abstract Double surface();

    @SerializedName("plantation_year")
    public abstract String plantationYear();

    @SerializedName("customer")
    public abstract DataCustomer customer();

    @SerializedName("geometry")
    public abstract DataWfsGeometry geometry();

    @SerializedName("snapshots")
    public abstract List<DataSnapshot> snapshots();

    @SerializedName("type")
    public abstract DataFieldType type();
}
