/*
 * Handles authentication on top of a preferences store that holds the logged-in user. Sign-in runs
 * the login interactor and stores the returned user before forwarding it. Sign-out clears the
 * stored user and then runs the logout interactor. Every query reads the stored user back from the
 * store.
 */
package com.aldelix.isagredo.hemavlayers.data.manager.impl;

import com.aldelix.isagredo.hemavlayers.data.manager.AuthManager;
import com.aldelix.isagredo.hemavlayers.data.repository.datasource.PreferencesDataStore;
import com.aldelix.isagredo.hemavlayers.domain.entity.User;
import com.aldelix.isagredo.hemavlayers.domain.interactor.User.LoginUser;
import com.aldelix.isagredo.hemavlayers.domain.interactor.User.LogoutUser;

import io.reactivex.internal.operators.observable.ObservableEmpty;
import io.reactivex.observers.DisposableObserver;

public class AuthManagerImpl implements AuthManager {

    private PreferencesDataStore mPreferencesDataStore;

    public AuthManagerImpl(PreferencesDataStore preferencesDataStore) {
        mPreferencesDataStore = preferencesDataStore;
    }

    @Override
    public void signIn(String username, String password, LoginUser loginUser, final DisposableObserver<User> observer) {
        loginUser.execute(LoginUser.Params.params(username, password)).subscribe(
                loggedUser -> {
                    // Storing the user before onNext means an observer that calls isSignedIn or
                    // getCurrentUser on this emission already sees the new user.
                    mPreferencesDataStore.setLoggedUserData(loggedUser);
                    observer.onNext(loggedUser);
                },
                observer::onError,
                observer::onComplete
        );
    }

    @Override
    public void signOut(LogoutUser logoutUser, final DisposableObserver<ObservableEmpty> observer) {
        // The stored user is cleared before the logout call, so isSignedIn returns false even if
        // that call then fails.
        mPreferencesDataStore.removeUser();

        logoutUser.execute(null).subscribe(
                observer::onNext,
                observer::onError,
                observer::onComplete
        );
    }

    @Override
    public boolean isSignedIn() {
        return mPreferencesDataStore.getLoggedUser() != null;
    }

    @Override
    public User getCurrentUser() {
        return mPreferencesDataStore.getLoggedUser();
    }

    @Override
    public boolean hasRole(String role) {
        // Short-circuiting keeps getRoles from being called when no user is stored.
        return isSignedIn() && getCurrentUser().getRoles().contains(role);
    }

    @Override
    public String getApiKey() {
        User user = mPreferencesDataStore.getLoggedUser();
        // Returns an empty string, never null, when no user or no key is stored.
        return (user != null && user.getApiKey() != null) ? user.getApiKey() : "";
    }
}
