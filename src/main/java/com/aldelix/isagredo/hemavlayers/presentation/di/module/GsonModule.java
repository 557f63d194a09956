/*
 * Builds the app-scoped Gson: Converters.registerAll adds the Joda-Time type adapters to a fresh
 * GsonBuilder, then AldelixAdapterFactory's adapters are registered on top before create.
 */
package com.aldelix.isagredo.hemavlayers.presentation.di.module;

import com.fatboyindustrial.gsonjodatime.Converters;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.aldelix.isagredo.hemavlayers.data.ext.AldelixAdapterFactory;
import com.aldelix.isagredo.hemavlayers.presentation.di.scope.AppScope;

import dagger.Module;
import dagger.Provides;

@Module
public class GsonModule {
    @AppScope
    @Provides
    public Gson gson(){
        return Converters.registerAll(new GsonBuilder())
                .registerTypeAdapterFactory(AldelixAdapterFactory.create())
                .create();
    }
}
