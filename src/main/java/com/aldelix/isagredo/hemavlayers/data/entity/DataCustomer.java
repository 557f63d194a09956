/*
 * Describes a customer read from JSON by Gson: two ids, a name and a list of DataLayerSat read
 * from the key layers. typeAdapter supplies the Gson adapter.
 */
package com.aldelix.isagredo.hemavlayers.data.entity;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@AutoValue
public abstract class DataCustomer implements Parcelable {

    /**
     * id and visualNacertCustomerId are boxed Integer, so they can hold null, unlike the primitive
     * int ids in the other entities.
     */
    @SerializedName("id")
    public abstract Integer id();

    @SerializedName("visual_nacert_customer_id")
    public abstract Integer visualNacertCustomerId();

    @SerializedName("name")
    public abstract String name();

    @SerializedName("layers")
    public abstract List<DataLayerSat> layerSat();

    public static TypeAdapter<DataCustomer> typeAdapter(Gson gson) {
        return new $AutoValue_DataCustomer.GsonTypeAdapter(gson);
    }

}
