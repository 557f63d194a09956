/*
 * Immutable bounding box given by minimum and maximum x and y values plus a coordinate reference
 * system name, read from JSON through the generated Gson adapter.
 */
package com.aldelix.isagredo.hemavlayers.data.entity;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class DataLatLonBoundingBox implements Parcelable {


    public static TypeAdapter<DataLatLonBoundingBox> typeAdapter(Gson gson) {
        return new AutoValue_DataLatLonBoundingBox.GsonTypeAdapter(gson);
    }

    /**
     * Primitive doubles; nothing here checks that minX is at most maxX or that minY is at most
     * maxY.
     */
    @SerializedName("maxx")
    public abstract double maxX();

    @SerializedName("maxy")
    public abstract double maxY();

    @SerializedName("minx")
    public abstract double minX();

    @SerializedName("miny")
    public abstract double minY();

    @SerializedName("crs")
    public abstract String crs();
}
