/*
 * Immutable value holding a deliverable format's id, name, icon and background colour. AutoValue
 * generates the class with equality and Parcelable support, plus a Gson adapter that uses the
 * annotated JSON keys.
 */
package com.aldelix.isagredo.hemavlayers.data.entity;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class DataDeliverableFormat implements Parcelable {

    /**
     * Hands Gson the generated adapter that maps these JSON keys onto the class.
     */
    public static TypeAdapter<DataDeliverableFormat> typeAdapter(Gson gson) {
        return new AutoValue_DataDeliverableFormat.GsonTypeAdapter(gson);
    }

    @SerializedName("id")
    public abstract int id();

    @SerializedName("name")
    public abstract String name();

    @SerializedName("icon")
    public abstract String icon();

    @SerializedName("background_color")
    public abstract String background_color();

}
