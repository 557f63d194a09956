/*
 * Immutable legend whose entries, under the camel-case key legendEntries, are read as a list of
 * DataSnapshot values through the adapters of the supplied Gson.
 */
package com.aldelix.isagredo.hemavlayers.data.entity;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@AutoValue
public abstract class DataLegend implements Parcelable {

    public static TypeAdapter<DataLegend> typeAdapter(Gson gson) {
        return new AutoValue_DataLegend.GsonTypeAdapter(gson);
    }


    @SerializedName("legendEntries")
    public abstract List<DataSnapshot> legendEntries();
}
