/*
 * Declares the login screen contract. Username validity, password validity and button presses
 * arrive as RxJava observables, and credentials are read back as plain strings. A permission
 * request starts with askForPermissions, and its outcome comes back as a Boolean on the
 * permissions PublishSubject.
 */
package com.aldelix.isagredo.hemavlayers.presentation.ui.view;

import com.aldelix.isagredo.hemavlayers.presentation.base.contract.BaseActivityContract;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public interface LoginActivityView extends BaseActivityContract{
    Observable<Boolean> observeUsernameValid();

    Observable<Boolean> observePasswordValid();

    Observable<Object> observeButton();

    void setEnableAll(boolean isEnable);

    String getUsernameEdit();

    String getPasswordEdit();

    void showMessageWrongCredentials();

    void showMessageNoPermissions();

    void askForPermissions();

    PublishSubject<Boolean> getPermissionsOkPubSub();

    void finishOk();

}
