/*
 * Extends the screen contract with drawer behaviour: building the drawer from a menu resource,
 * observable streams of slide and item-click events, and showing or hiding drawer sections.
 */
package com.aldelix.isagredo.hemavlayers.presentation.base.contract;

import android.support.annotation.MenuRes;

import io.reactivex.Observable;

public interface BaseDrawerActivityContract extends BaseActivityContract {

    void generateMenu(@MenuRes int menu_deliverable_id);

    Observable<Boolean> observableDrawerSlide();

    Observable<Integer> observableOnDrawableItemClick();

    void showDrawerMenuUser();

    void hideDrawerDeliverables();
}
