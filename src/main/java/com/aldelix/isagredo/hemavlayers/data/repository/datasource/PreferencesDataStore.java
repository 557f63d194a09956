/*
 * Reads, saves and removes the logged-in user under Paper's "user" key, the same key
 * LocalDataStore uses, so each class sees the other's writes; a null user is never written.
 */
package com.aldelix.isagredo.hemavlayers.data.repository.datasource;

import android.content.Context;

import com.aldelix.isagredo.hemavlayers.domain.entity.User;

import io.paperdb.Paper;

public class PreferencesDataStore {

    protected Context mContext;

    public PreferencesDataStore(Context context) {

        mContext = context;
        Paper.init(mContext);

    }

    public User getLoggedUser() {

        return Paper.book().read("user");
    }

    public void setLoggedUserData(User usuario) {

        if(usuario!=null) {
            Paper.book().write("user", usuario);
        }
    }

    public void removeUser() {
        Paper.book().delete("user");
    }
}
