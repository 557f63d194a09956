/*
 * Immutable value pairing a deliverable type id with its list of legend colours. It is read from
 * JSON through the generated Gson adapter and can be passed between Android components as a
 * Parcelable.
 */
package com.aldelix.isagredo.hemavlayers.data.entity;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@AutoValue
public abstract class DataDeliverableType implements Parcelable {

    public static TypeAdapter<DataDeliverableType> typeAdapter(Gson gson) {
        return new AutoValue_DataDeliverableType.GsonTypeAdapter(gson);
    }

    @SerializedName("id")
    public abstract int id();

    /**
     * Read from the JSON key legend_colors despite the accessor's spelling.
     */
    @SerializedName("legend_colors")
    public abstract List<DataDeliverableColor> legends_colors();
}
