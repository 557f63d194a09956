/*
 * Describes content read from JSON by Gson: an id, a name, a type and a list of field types, each
 * mapped by @SerializedName. typeAdapter supplies the Gson adapter.
 */
package com.aldelix.isagredo.hemavlayers.data.entity;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@AutoValue
public abstract class DataContent implements Parcelable {

    @SerializedName("id")
    public abstract int id();

    /**
     * name() is filled from the JSON key geoserver_url.
     */
    @SerializedName("geoserver_url")
    public abstract String name();

    @SerializedName("type")
    public abstract DataType type();

    @SerializedName("field_types")
    public abstract List<DataFieldType> field_types();

    public static TypeAdapter<DataContent> typeAdapter(Gson gson) {
        return new $AutoValue_DataContent.GsonTypeAdapter(gson);
    }

}
