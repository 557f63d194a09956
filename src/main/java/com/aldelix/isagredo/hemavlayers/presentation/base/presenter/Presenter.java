/*
 * Declares the lifecycle callbacks every presenter must implement, named after the Android
 * activity and fragment callbacks from onCreate to onDestroy, including onSaveInstanceState with
 * its Bundle.
 */
package com.aldelix.isagredo.hemavlayers.presentation.base.presenter;

import android.os.Bundle;

/**
 * Classe de base pour l'utilisation du patron Presenter.
 */
public abstract class Presenter {


    public abstract void onCreate(Bundle savedInstanceState);

    public abstract void onStart();

    public abstract void onResume();

    public abstract void onPause();

    public abstract void onSaveInstanceState(Bundle outState);

    public abstract void onDestroy();

}
