/*
 * Immutable request body for saving a field: AutoValue generates the concrete class, and the Gson
 * adapter from typeAdapter writes each property under its @SerializedName key. Instances come from
 * create, which boxes the primitive arguments, and the generated adapter factory hands out
 * typeAdapter for this class and its subclasses.
 */
package com.aldelix.isagredo.hemavlayers.data.entity.request;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class SaveFieldRequest implements Parcelable {

    @SerializedName("name")
    public abstract String name();

    @SerializedName("customer_id")
    public abstract Integer customerId();

    /**
     * The Java name and the JSON key differ here: typeId is written under "type".
     */
    @SerializedName("type")
    public abstract Integer typeId();

    @SerializedName("plantation_year")
    public abstract String plantationYear();

    @SerializedName("production")
    public abstract Float production();

    @SerializedName("surface")
    public abstract Double surface();

    @SerializedName("coords")
    public abstract String coords();

    @SerializedName("comment")
    public abstract String comment();

    /**
     * Builds a new adapter on each call, bound to the Gson instance passed in.
     */
    public static TypeAdapter<SaveFieldRequest> typeAdapter(Gson gson) {
        return new AutoValue_SaveFieldRequest.GsonTypeAdapter(gson);
    }

    public static SaveFieldRequest create(String name, int customer, int typeId, String plantationYear,
                                          float production, double surface, String comment, String coords) {
        // Empty coordinates are sent as null, so Gson leaves the "coords" key out; null coordinates
        // throw here because isEmpty is called on them.
        return new AutoValue_SaveFieldRequest(name, customer, typeId, plantationYear, production, surface, comment,
                coords.isEmpty() ? null : coords);
    }


}
