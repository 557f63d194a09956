/*
 * Describes a coverage read from JSON by Gson: a lat/lon bounding box, a name and a native name.
 * typeAdapter supplies the Gson adapter.
 */
package com.aldelix.isagredo.hemavlayers.data.entity;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class DataDeliverableCoverage implements Parcelable {

    /**
     * The JSON key latLonBoundingBox is parsed into a nested DataLatLonBoundingBox.
     */
    @SerializedName("latLonBoundingBox")
    public abstract DataLatLonBoundingBox latLonBoundingBox();

    @SerializedName("name")
    public abstract String name();

    @SerializedName("nativeName")
    public abstract String nativeName();

    public static TypeAdapter<DataDeliverableCoverage> typeAdapter(Gson gson) {
        return new $AutoValue_DataDeliverableCoverage.GsonTypeAdapter(gson);
    }

}
