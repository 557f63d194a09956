/*
 * Declares one legend colour with an int id, a name, a colour string and an int sort order, and
 * gives Gson an adapter for reading it.
 */
package com.aldelix.isagredo.hemavlayers.data.entity;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

/**
 * Immutable AutoValue type for one legend colour of a deliverable type.
 */
@AutoValue
public abstract class DataDeliverableColor implements Parcelable {

    /**
     * Each call builds a new adapter around the given Gson instance.
     */
    public static TypeAdapter<DataDeliverableColor> typeAdapter(Gson gson) {
        return new AutoValue_DataDeliverableColor.GsonTypeAdapter(gson);
    }

    @SerializedName("id")
    public abstract int id();

    @SerializedName("name")
    public abstract String name();

    @SerializedName("color")
    public abstract String color();

    @SerializedName("order_by")
    public abstract int order_by();
}
