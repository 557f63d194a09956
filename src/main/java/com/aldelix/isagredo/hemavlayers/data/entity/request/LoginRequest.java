/*
 * Describes the login body, with a login and a password under keys of the same names. It is built
 * with create and written through the adapter from typeAdapter.
 */
package com.aldelix.isagredo.hemavlayers.data.entity.request;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

/**
 * Body of the login request.
 */
@AutoValue
public abstract class LoginRequest implements Parcelable {

    @SerializedName("login")
    public abstract String login();

    @SerializedName("password")
    public abstract String password();

    public static TypeAdapter<LoginRequest> typeAdapter(Gson gson) {
        return new AutoValue_LoginRequest.GsonTypeAdapter(gson);
    }

    /**
     * Passes both values straight to the constructor; this method adds no checks of its own.
     */
    public static LoginRequest create(String login, String password) {
        return new AutoValue_LoginRequest(login, password);
    }
}
