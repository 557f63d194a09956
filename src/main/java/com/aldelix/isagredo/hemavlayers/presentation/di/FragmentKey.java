package com.aldelix.isagredo.hemavlayers.presentation.di;

import android.support.v4.app.Fragment;

import dagger.MapKey;

/**
 * Map key for the FragmentComponentBuilder map: the fragment class the builder injects.
 */
@MapKey
public @interface FragmentKey {
    /**
     * Keys are support-library Fragment classes. Platform android.app.Fragment classes do not fit
     * here.
     */
    Class<? extends Fragment> value();
}
