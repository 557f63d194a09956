/*
 * Supplies app-wide objects from the AldelixApplication passed to its constructor: the application
 * itself as Context, a NetworkManagerImpl built on it, and an AuthManagerImpl built on the
 * PreferencesDataStore the graph supplies.
 */
package com.aldelix.isagredo.hemavlayers.presentation.di.module;

import android.content.Context;

import com.aldelix.isagredo.hemavlayers.data.manager.AuthManager;
import com.aldelix.isagredo.hemavlayers.data.manager.NetworkManager;
import com.aldelix.isagredo.hemavlayers.data.manager.impl.AuthManagerImpl;
import com.aldelix.isagredo.hemavlayers.data.manager.impl.NetworkManagerImpl;
import com.aldelix.isagredo.hemavlayers.data.repository.datasource.PreferencesDataStore;
import com.aldelix.isagredo.hemavlayers.presentation.AldelixApplication;
import com.aldelix.isagredo.hemavlayers.presentation.di.scope.AppScope;

import dagger.Module;
import dagger.Provides;

@Module
public class ApplicationModule {
    private final AldelixApplication application;

    public ApplicationModule(AldelixApplication application){
        this.application = application;
    }

    @Provides
    @AppScope
    Context provideApplicationContext(){
        return application;
    }

    @Provides
    @AppScope
    NetworkManager providesNetworkManager(){
        return new NetworkManagerImpl(application);
    }

    @Provides
    @AppScope
    AuthManager providesAuthManager(PreferencesDataStore preferencesDataStore){
        return new AuthManagerImpl(preferencesDataStore);
    }
}
