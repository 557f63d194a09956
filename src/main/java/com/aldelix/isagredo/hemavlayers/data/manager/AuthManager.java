/*
 * Declares the authentication contract. Sign-in and sign-out run an interactor passed in by the
 * caller and report to the caller's observer. The other methods answer questions about the current
 * user.
 */
package com.aldelix.isagredo.hemavlayers.data.manager;

import com.aldelix.isagredo.hemavlayers.domain.entity.User;
import com.aldelix.isagredo.hemavlayers.domain.interactor.User.LoginUser;
import com.aldelix.isagredo.hemavlayers.domain.interactor.User.LogoutUser;

import io.reactivex.internal.operators.observable.ObservableEmpty;
import io.reactivex.observers.DisposableObserver;

public interface AuthManager {

    void signIn(String username, String password, LoginUser loginUser, DisposableObserver<User> observer);

    void signOut(LogoutUser logoutUser, DisposableObserver<ObservableEmpty> observer);

    boolean isSignedIn();

    User getCurrentUser();

    boolean hasRole(String role);

    String getApiKey();
}
