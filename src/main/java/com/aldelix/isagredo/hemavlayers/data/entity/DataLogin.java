/*
 * Immutable login result holding the API key read from the api_key field. Besides Gson
 * deserialization, it can be built directly through the two create factories.
 */
package com.aldelix.isagredo.hemavlayers.data.entity;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class DataLogin implements Parcelable {

    @SerializedName("api_key")
    public abstract String apiKey();

    public static TypeAdapter<DataLogin> typeAdapter(Gson gson) {
        return new AutoValue_DataLogin.GsonTypeAdapter(gson);
    }

    public static DataLogin create() {
        return new AutoValue_DataLogin(null);
    }

    /**
     * Builds a login from a key already in hand, without going through JSON.
     */
    public static DataLogin create(String apiKey) {
        return new AutoValue_DataLogin(apiKey);
    }
}
