/*
 * Immutable geometry made of a type string and nested coordinate lists. It is either read from
 * JSON or built directly with create.
 */
package com.aldelix.isagredo.hemavlayers.data.entity;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@AutoValue
public abstract class DataWfsGeometry implements Parcelable {

    public static TypeAdapter<DataWfsGeometry> typeAdapter(Gson gson) {
        return new AutoValue_DataWfsGeometry.GsonTypeAdapter(gson);
    }

    @SerializedName("type")
    public abstract String type();

    /**
     * Three list levels around one double array per point, the nesting GeoJSON uses for
     * MultiPolygon coordinates.
     */
    @SerializedName("coordinates")
    public abstract List<List<List<double[]>>> coordinates();
    public static DataWfsGeometry create(String type, List<List<List<double[]>>> coordinates) {
        return new AutoValue_DataWfsGeometry(type, coordinates);
    }
}
