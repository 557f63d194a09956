/*
 * Describes a deliverable read from JSON by Gson: id, URLs, type, field types and a float
 * position, each mapped by @SerializedName. typeAdapter supplies the Gson adapter.
 */
package com.aldelix.isagredo.hemavlayers.data.entity;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@AutoValue
public abstract class DataDeliverable implements Parcelable {

    @SerializedName("id")
    public abstract int id();

    /**
     * rawUrl() is filled from the JSON key s3_url.
     */
    @SerializedName("s3_url")
    public abstract String rawUrl();

    @SerializedName("geoserver_url")
    public abstract String geoserverUrl();

    @SerializedName("type")
    public abstract DataDeliverableType type();

    @SerializedName("field_types")
    public abstract List<DataFieldType> fieldTypes();

    /**
     * lat and lng are primitive floats, so they cannot be null.
     */
    @SerializedName("lat")
    public abstract float lat();

    @SerializedName("lng")
    public abstract float lng();

    public static TypeAdapter<DataDeliverable> typeAdapter(Gson gson) {
        return new $AutoValue_DataDeliverable.GsonTypeAdapter(gson);
    }

}
