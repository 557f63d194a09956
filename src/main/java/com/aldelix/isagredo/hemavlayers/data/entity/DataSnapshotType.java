/*
 * Immutable name and icon string describing a snapshot's kind. It is read from the "type" object
 * of a DataSnapshot through the generated Gson adapter.
 */
package com.aldelix.isagredo.hemavlayers.data.entity;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class DataSnapshotType implements Parcelable {

    public static TypeAdapter<DataSnapshotType> typeAdapter(Gson gson) {
        return new AutoValue_DataSnapshotType.GsonTypeAdapter(gson);
    }

    @SerializedName("name")
    public abstract String name();

    @SerializedName("icon")
    public abstract String icon();
}
