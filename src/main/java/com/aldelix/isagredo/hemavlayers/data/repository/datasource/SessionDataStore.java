/*
 * Implements UserDataStore with only an injected Context as state; it makes no network or Paper
 * calls.
 */
package com.aldelix.isagredo.hemavlayers.data.repository.datasource;

import android.content.Context;

import com.aldelix.isagredo.hemavlayers.domain.entity.User;

import io.reactivex.Observable;

import javax.inject.Inject;

public class SessionDataStore implements UserDataStore {

    private Context mContext;

    @Inject
    public SessionDataStore(Context context) {
        this.mContext = context;
    }

    @Override
    public Observable<User> userLoginData(User data) {

        return null;
    }
}
