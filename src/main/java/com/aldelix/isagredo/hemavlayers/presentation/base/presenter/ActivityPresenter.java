/*
 * Base presenter for activities, holding the view, navigator and auth manager. Its
 * CompositeDisposable is cleared in onDestroy, so subscriptions that subclasses add end with the
 * screen. The three-argument constructor sends a signed-out user to login, except when the
 * presenter is a LoginActivityPresenter, and then asks the view to set up navigation with the
 * navigator. The other lifecycle callbacks are empty hooks for subclasses.
 */
package com.aldelix.isagredo.hemavlayers.presentation.base.presenter;

import android.os.Bundle;

import com.aldelix.isagredo.hemavlayers.data.manager.AuthManager;
import com.aldelix.isagredo.hemavlayers.presentation.base.activity.BaseDrawerActivity;
import com.aldelix.isagredo.hemavlayers.presentation.base.contract.BaseActivityContract;
import com.aldelix.isagredo.hemavlayers.presentation.navigation.Navigator;
import com.aldelix.isagredo.hemavlayers.presentation.presenter.LoginActivityPresenter;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Présentation & mise-à-jour de la vue toujours à travers le Presenter.
 */
public abstract class ActivityPresenter<VIEW extends BaseActivityContract> extends Presenter {
    public VIEW mView;
    protected Navigator mNavigator;
    protected AuthManager mAuthManager;
    protected BaseDrawerActivity basedrawer;

    protected CompositeDisposable mDisposables = new CompositeDisposable();

    /**
     * This constructor sets no navigator and skips both the sign-in check and the navigation
     * setup, so mNavigator stays null.
     */
    public ActivityPresenter(VIEW view, AuthManager authManager) {
        mView = view;
        mAuthManager = authManager;
    }


    public ActivityPresenter(VIEW view, Navigator navigator, AuthManager authManager) {
        mView = view;
        mNavigator = navigator;
        mAuthManager = authManager;
        // On force la connexion si pas connecté
        if (!(this instanceof LoginActivityPresenter)) {
            if (!mAuthManager.isSignedIn()) {
                mNavigator.navigateToLogin();
            }
        }

        // Runs even when navigateToLogin was just called, so the view is always given the
        // navigator.
        mView.initializeNavigation(navigator);
    }

    public void setView(VIEW view) {
        mView = view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

    }

    @Override
    public void onDestroy() {
        // clear disposes the current subscriptions but leaves the container usable for new ones.
        mDisposables.clear();
    }

    public void onPostCreate(Bundle savedInstanceState) {

    }


    public void onRestoreInstanceState(Bundle savedInstanceState) {
    }
}
