/*
 * Carries the logged user's profile and API key as a mutable bean. Gson can fill it from the keys
 * on its fields, and Java serialization writes it out whole. The keys agrouser and agro_user fill
 * two separate nested User fields, and each nested user is serialized along with its own nested
 * users.
 */
package com.aldelix.isagredo.hemavlayers.domain.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * The logged user. Setters return this so calls can be chained; the JSON keys are those of the
 * user profile answer.
 */
public class User implements Serializable {

    @SerializedName("api_key")
    private String mApiKey;
    @SerializedName("id")
    private int mId;
    @SerializedName("username")
    private String mUsername;
    /**
     * Has no annotation, so Gson's default naming uses the field name as written, mPassword, as
     * its key.
     */
    private String mPassword;
    @SerializedName("email")
    private String mEmail;
    @SerializedName("last_login")
    private Date mLastLogin;
    @SerializedName("roles")
    private List<String> mRoles;
    @SerializedName("logo")
    private String mLogo;
    /**
     * A nested user of the same class. Java serialization writes such chains recursively and
     * stores a cycle back to an earlier object as a shared reference.
     */
    @SerializedName("agrouser")
    private User mAgrouser;
    @SerializedName("agro_user")
    private User mAgro_user;
    /**
     * Also unannotated and not among the profile keys; it stays false until setIsOffline is
     * called.
     */
    private boolean mIsOffline;

    /**
     * Fields start as null, 0 or false, and are filled after construction by Gson or by the
     * setters.
     */
    public User() {}

    public String getApiKey() {
        return mApiKey;
    }

    /**
     * Example: new User().setId(4).setUsername(name) gets the same object back from each call.
     */
    public User setApiKey(String apiKey) {
        this.mApiKey = apiKey;
        return this;
    }

    public int getId() {
        return mId;
    }

    public User setId(int id) {
        this.mId = id;
        return this;
    }

    public String getUsername() {
        return mUsername;
    }

    public User setUsername(String username) {
        this.mUsername = username;
        return this;
    }

    public String getPassword() {
        return mPassword;
    }

    public User setPassword(String password) {
        this.mPassword = password;
        return this;
    }

    public String getEmail() {
        return mEmail;
    }

    public User setEmail(String email) {
        this.mEmail = email;
        return this;
    }

    public Date getLastLogin() {
        return mLastLogin;
    }

    public User setLastLogin(Date lastLogin) {
        this.mLastLogin = lastLogin;
        return this;
    }

    public List<String> getRoles() {
        return mRoles;
    }

    public User setRoles(List<String> roles) {
        this.mRoles = roles;
        return this;
    }

    public String getLogo() {
        return mLogo;
    }

    public User setLogo(String logo) {
        this.mLogo = logo;
        return this;
    }

    public User getAgrouser() {
        return mAgrouser;
    }

    public User setAgrouser(User agrouser) {
        this.mAgrouser = agrouser;
        return this;
    }

    public User getAgro_user() {
        return mAgro_user;
    }

    public User setAgro_user(User agro_user) {
        this.mAgro_user = agro_user;
        return this;
    }

    public boolean getIsOffline() {
        return mIsOffline;
    }

    public User setIsOffline(boolean isOffline) {
        this.mIsOffline = isOffline;
        return this;
    }
}
