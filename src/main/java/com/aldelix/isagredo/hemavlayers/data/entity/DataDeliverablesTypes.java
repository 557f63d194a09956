/*
 * Immutable description of a deliverable type as sent in JSON: id, name, a nested format, legend
 * colours, file extension, base file name, a visibility value and a temporal flag. Gson reads the
 * nested format and the colour list with adapters taken from the same Gson instance passed to
 * typeAdapter.
 */
package com.aldelix.isagredo.hemavlayers.data.entity;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@AutoValue
public abstract class DataDeliverablesTypes implements Parcelable {

    public static TypeAdapter<DataDeliverablesTypes> typeAdapter(Gson gson) {
        return new AutoValue_DataDeliverablesTypes.GsonTypeAdapter(gson);
    }

    @SerializedName("id")
    public abstract int id();

    @SerializedName("name")
    public abstract String name();

    @SerializedName("format")
    public abstract DataDeliverableFormat format();

    @SerializedName("legend_colors")
    public abstract List<DataDeliverableColor> legend_colors();

    @SerializedName("extension")
    public abstract String extension();

    @SerializedName("base_file_name")
    public abstract String baseFileName();

    /**
     * Kept as a String here, while DeliverablesTypesModel holds front_end_visibility as a Boolean.
     */
    @SerializedName("front_end_visibility")
    public abstract String front_end_visibility();

    @SerializedName("is_temporal")
    public abstract Boolean isTemporal();
}
