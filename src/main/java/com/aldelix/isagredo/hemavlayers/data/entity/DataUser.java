/*
 * Immutable user profile with id, username, email, roles, last login date and logo, read from JSON
 * through the generated Gson adapter. The two keys agrouser and agro_user each nest another
 * DataUser, so the adapter reads this type recursively.
 */
package com.aldelix.isagredo.hemavlayers.data.entity;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.List;

@AutoValue
public abstract class DataUser implements Parcelable {

    public static TypeAdapter<DataUser> typeAdapter(Gson gson) {
        return new AutoValue_DataUser.GsonTypeAdapter(gson);
    }

    @SerializedName("id")
    public abstract int id();

    @SerializedName("username")
    public abstract String username();

    @SerializedName("email")
    public abstract String email();

    @SerializedName("agrouser")
    public abstract DataUser agrouser();

    @SerializedName("agro_user")
    public abstract DataUser agro_user();

    @SerializedName("roles")
    public abstract List<String> roles();

    /**
     * Parsed with the date handling of the Gson instance passed to typeAdapter.
     */
    @SerializedName("last_login")
    public abstract Date lastLogin();

    @SerializedName("logo")
    public abstract String logo();



}
