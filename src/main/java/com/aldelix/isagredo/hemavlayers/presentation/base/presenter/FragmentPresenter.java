/*
 * Base presenter for fragments, holding the view and a CompositeDisposable that onDestroy clears,
 * while the other lifecycle callbacks are empty hooks. Subclasses must implement
 * onFragmentInteraction, which receives an action string, an arbitrary object and a Context.
 */
package com.aldelix.isagredo.hemavlayers.presentation.base.presenter;

import android.content.Context;
import android.os.Bundle;

import com.aldelix.isagredo.hemavlayers.presentation.base.contract.BaseFragmentContract;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Clase de base del patrón Presenter de un fragment.
 */
public abstract class FragmentPresenter<VIEW extends BaseFragmentContract> extends Presenter {
    protected VIEW mView;

    protected CompositeDisposable mDisposables = new CompositeDisposable();

    public FragmentPresenter(VIEW view) {
        mView = view;
    }

    /**
     * How action and object are interpreted is left to each subclass.
     */
    public abstract void onFragmentInteraction(String action,Object object, Context context);

    @Override
    public void onCreate(Bundle savedInstanceState) {
    }


    /**
     * Not declared in Presenter, so callers need a FragmentPresenter reference to reach it.
     */
    public void onActivityCreated(Bundle savedInstanceState) {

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
        mDisposables.clear();
    }

}
