/*
 * Immutable delivery option with an id, title and type, plus a numeric range and its initial lower
 * and upper values, read from JSON by the generated Gson adapter.
 */
package com.aldelix.isagredo.hemavlayers.data.entity;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class DataDeliveryOption implements Parcelable {


    public static TypeAdapter<DataDeliveryOption> typeAdapter(Gson gson) {
        return new AutoValue_DataDeliveryOption.GsonTypeAdapter(gson);
    }

    @SerializedName("id")
    public abstract String id();

    @SerializedName("title")
    public abstract String title();

    @SerializedName("type")
    public abstract String type();

    /**
     * All four range values are boxed Integers, and nothing here checks that the initial values
     * lie between min_range and max_range.
     */
    @SerializedName("min_range")
    public abstract Integer minRange();

    @SerializedName("max_range")
    public abstract Integer maxRange();

    @SerializedName("initial_min_value")
    public abstract Integer initialMinValue();

    @SerializedName("initial_max_value")
    public abstract Integer initialMaxValue();

}
