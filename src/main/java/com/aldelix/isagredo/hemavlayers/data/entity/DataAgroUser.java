/*
 * Describes an agro user read from JSON by Gson, with each accessor mapped to a JSON key by
 * @SerializedName. typeAdapter lets a Gson instance build it through
 * $AutoValue_DataAgroUser.GsonTypeAdapter.
 */
package com.aldelix.isagredo.hemavlayers.data.entity;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class DataAgroUser implements Parcelable {

    @SerializedName("commercial_name")
    public abstract String commercialName();

    @SerializedName("visual_nacert_id")
    public abstract int visualNacertId();

    @SerializedName("agro_code")
    public abstract String agroCode();

    /**
     * name() is filled from the JSON key id and holds an int.
     */
    @SerializedName("id")
    public abstract int name();

    @SerializedName("weekly_target")
    public abstract int weeklyTarget();

    public static TypeAdapter<DataAgroUser> typeAdapter(Gson gson) {
        return new $AutoValue_DataAgroUser.GsonTypeAdapter(gson);
    }

}
