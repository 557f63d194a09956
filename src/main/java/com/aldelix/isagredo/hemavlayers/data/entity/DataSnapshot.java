/*
 * Immutable snapshot with an id, snapshot type, flight, mosaic and list of deliverables. Its
 * adapter composes the adapters for DataSnapshotType, DataFlight, DataMosaic and DataDeliverable
 * from the same Gson. Snapshot lists appear under fields, WFS properties and legends.
 */
package com.aldelix.isagredo.hemavlayers.data.entity;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@AutoValue
public abstract class DataSnapshot implements Parcelable {

    public static TypeAdapter<DataSnapshot> typeAdapter(Gson gson) {
        return new AutoValue_DataSnapshot.GsonTypeAdapter(gson);
    }

    @SerializedName("id")
    public abstract int id();

    @SerializedName("type")
    public abstract DataSnapshotType typeSnapshot();

    @SerializedName("flight")
    public abstract DataFlight flight();

    @SerializedName("mosaic")
    public abstract DataMosaic mosaic();

    @SerializedName("deliverables")
    public abstract List<DataDeliverable> deliverables();
}
