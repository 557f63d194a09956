/*
 * Runs the login screen. onCreate signs out through AuthManager with LogoutUser, subscribes to the
 * enter button and to the permission result, and then asks the view for permissions. A granted
 * permission enables the inputs, and a denial shows a message. Each enter press shows loading and
 * calls AuthManager.signIn with the current username and password and LoginUser. Completion hides
 * loading and finishes the screen; an error hides loading and shows a no-network,
 * wrong-credentials (HTTP 401) or generic message.
 */
package com.aldelix.isagredo.hemavlayers.presentation.presenter;

import android.os.Bundle;

import com.aldelix.isagredo.hemavlayers.data.manager.AuthManager;
import com.aldelix.isagredo.hemavlayers.domain.entity.User;
import com.aldelix.isagredo.hemavlayers.domain.interactor.User.LoginUser;
import com.aldelix.isagredo.hemavlayers.domain.interactor.User.LogoutUser;
import com.aldelix.isagredo.hemavlayers.presentation.base.presenter.ActivityPresenter;
import com.aldelix.isagredo.hemavlayers.presentation.navigation.Navigator;
import com.aldelix.isagredo.hemavlayers.presentation.ui.view.LoginActivityView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.operators.observable.ObservableEmpty;
import io.reactivex.observers.DisposableObserver;

import java.net.ConnectException;

import javax.inject.Inject;

import retrofit2.adapter.rxjava2.HttpException;

public class LoginActivityPresenter extends ActivityPresenter<LoginActivityView> {


    /**
     * This class's own container, holding the two view subscriptions made in onCreate.
     */
    private CompositeDisposable mDisposables = new CompositeDisposable();
    private LoginUser mLoginUser;
    private LogoutUser mLogoutUser;

    @Inject
    public LoginActivityPresenter(LoginActivityView view,
                                  Navigator navigator,
                                  AuthManager authManager,
                                  LoginUser loginUserInteractor,
                                  LogoutUser logoutUserInteractor) {
        super(view, navigator, authManager);

        mLoginUser = loginUserInteractor;
        mLogoutUser = logoutUserInteractor;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        // The sign-out is started before any input is observed, so each visit to the screen begins
        // from a signed-out state.
        logout();

        mDisposables.add(observeEnterButton());
        mDisposables.add(observePermissionsOk());

        // The permission request comes after the permission stream is subscribed, so its result
        // reaches observePermissionsOk.
        mView.askForPermissions();
    }

    private void logout(){
        mAuthManager.signOut(mLogoutUser, new DisposableObserver<ObservableEmpty>() {
            @Override
            public void onNext(ObservableEmpty resp) {

            }

            @Override
            public void onError(Throwable e) {
                // Sign-out errors are shown using the exception's own message, not a mapped
                // message.
                mView.showMessage(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    private Disposable observePermissionsOk(){
        return mView.getPermissionsOkPubSub()
                .subscribe((bool) ->{
                    if(bool){
                        mView.setEnableAll(true);
                    }
                    else{
                        mView.showMessageNoPermissions();
                    }
                });
    }

    private Disposable observeEnterButton(){
        // Loading is shown in doOnNext, so it appears before signIn is called for that press.
        return mView.observeButton()
                .doOnNext((b) -> mView.showLoading())
                .subscribe( (b) -> mAuthManager.signIn(mView.getUsernameEdit(), mView.getPasswordEdit(),mLoginUser, new DisposableObserver<User>() {

                    @Override
                    public void onNext(User resp) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.hideLoading();
                        // The exact class is compared, so subclasses of ConnectException or
                        // HttpException fall through to the generic error.
                        if(e.getClass().equals(ConnectException.class)){
                            mView.showMessageNoNetwork();
                        }
                        else if(e.getClass().equals(HttpException.class)){
                            // Only status 401 means wrong credentials; any other HTTP code, for
                            // example 500, shows the generic error.
                            if(((HttpException)e).code() == 401){
                                mView.showMessageWrongCredentials();
                            }
                            else{
                                mView.showMessageUnexpectedError();
                            }
                        }
                        else{
                            mView.showMessageUnexpectedError();
                        }
                    }

                    @Override
                    public void onComplete() {
                        // Loading is hidden on both the success and the error path, before the
                        // screen finishes.
                        mView.hideLoading();
                        mView.finishOk();

                    }
                }));
    }

}
