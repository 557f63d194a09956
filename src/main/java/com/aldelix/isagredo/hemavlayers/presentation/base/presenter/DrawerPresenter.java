/*
 * Base presenter for drawer activities. It requires a BaseDrawerActivityContract view and only
 * uses the three-argument parent constructor, so the parent's sign-in check and navigation setup
 * apply.
 */
package com.aldelix.isagredo.hemavlayers.presentation.base.presenter;

import com.aldelix.isagredo.hemavlayers.data.manager.AuthManager;
import com.aldelix.isagredo.hemavlayers.presentation.base.contract.BaseDrawerActivityContract;
import com.aldelix.isagredo.hemavlayers.presentation.navigation.Navigator;

/**
 * Couche présentation principale permettant de naviguer dans l'application.
 */
public abstract class DrawerPresenter<VIEW extends BaseDrawerActivityContract> extends ActivityPresenter<VIEW> {
    public DrawerPresenter(VIEW view, Navigator navigator, AuthManager authManager) {
        super(view, navigator, authManager);
    }
}
