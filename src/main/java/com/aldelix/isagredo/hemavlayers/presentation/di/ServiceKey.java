package com.aldelix.isagredo.hemavlayers.presentation.di;

import android.app.Service;

import dagger.MapKey;

/**
 * Map key for the ServiceComponentBuilder map: the service class the builder injects.
 */
@MapKey
public @interface ServiceKey {
    /**
     * Each service class may key only one builder. Dagger rejects duplicate map keys.
     */
    Class<? extends Service> value();
}
