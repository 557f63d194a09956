/*
 * Immutable flight record holding only its date, nested under DataSnapshot. How the JSON date
 * becomes a Date depends on the Gson configuration passed to typeAdapter.
 */
package com.aldelix.isagredo.hemavlayers.data.entity;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.Date;

@AutoValue
public abstract class DataFlight implements Parcelable {
    public static TypeAdapter<DataFlight> typeAdapter(Gson gson) {
        return new AutoValue_DataFlight.GsonTypeAdapter(gson);
    }

    @SerializedName("date")
    public abstract Date date();
}
