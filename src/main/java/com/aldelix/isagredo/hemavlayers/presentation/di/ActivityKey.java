package com.aldelix.isagredo.hemavlayers.presentation.di;

import android.app.Activity;

import dagger.MapKey;

/**
 * Map key for the ActivityComponentBuilder map: the activity class the builder injects.
 */
@MapKey
public @interface ActivityKey {
    /**
     * Each activity class may key only one builder. Dagger rejects duplicate map keys.
     */
    Class<? extends Activity> value();
}
