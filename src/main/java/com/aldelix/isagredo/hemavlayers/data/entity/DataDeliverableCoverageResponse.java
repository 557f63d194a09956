/*
 * Wraps a single DataDeliverableCoverage found under the JSON key coverage, and typeAdapter lets
 * Gson parse the response into it.
 */
package com.aldelix.isagredo.hemavlayers.data.entity;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class DataDeliverableCoverageResponse implements Parcelable {

    @SerializedName("coverage")
    public abstract DataDeliverableCoverage coverage();

    public static TypeAdapter<DataDeliverableCoverageResponse> typeAdapter(Gson gson) {
        return new $AutoValue_DataDeliverableCoverageResponse.GsonTypeAdapter(gson);
    }

}
