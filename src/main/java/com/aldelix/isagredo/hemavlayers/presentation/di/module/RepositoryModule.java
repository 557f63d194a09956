/*
 * Declares how the data layer's objects are built for injection. The three Context-based stores
 * each receive the Android Context. The network store receives an OkHttp client, two API
 * interfaces and an AuthManager. Requests for the domain Repository are answered with
 * RepositoryImpl, which is fed the four stores plus the auth and network managers. Dagger resolves
 * every method's parameters from other bindings, so NetDataStore and the Context-based stores
 * exist before the Repository that consumes them.
 */
package com.aldelix.isagredo.hemavlayers.presentation.di.module;

import android.content.Context;

import com.aldelix.isagredo.hemavlayers.data.entity.mapper.EntityDomainMapper;
import com.aldelix.isagredo.hemavlayers.data.manager.AuthManager;
import com.aldelix.isagredo.hemavlayers.data.manager.NetworkManager;
import com.aldelix.isagredo.hemavlayers.data.net.GeoApi;
import com.aldelix.isagredo.hemavlayers.data.net.AldelixApi;
import com.aldelix.isagredo.hemavlayers.data.repository.RepositoryImpl;
import com.aldelix.isagredo.hemavlayers.data.repository.datasource.LocalDataStore;
import com.aldelix.isagredo.hemavlayers.data.repository.datasource.NetDataStore;
import com.aldelix.isagredo.hemavlayers.data.repository.datasource.PreferencesDataStore;
import com.aldelix.isagredo.hemavlayers.data.repository.datasource.SessionDataStore;
import com.aldelix.isagredo.hemavlayers.domain.repository.Repository;
import com.aldelix.isagredo.hemavlayers.presentation.di.scope.AppScope;

import dagger.Provides;

import okhttp3.OkHttpClient;

@dagger.Module
public class RepositoryModule {

    /**
     * An explicit public no-argument constructor, so the module can be instantiated with no setup.
     */
    public RepositoryModule(){}

    /**
     * The AuthManager received here also appears as a parameter of provideRepository, so both
     * NetDataStore and RepositoryImpl hold whatever instance the graph supplies for that type.
     */
    @Provides @AppScope
    NetDataStore provideNetDataStore(OkHttpClient okHttpClient, AldelixApi aldelixApi, GeoApi geoApi, AuthManager authManager){
        return new NetDataStore(okHttpClient, aldelixApi, geoApi, authManager);
    }

    @Provides @AppScope
    LocalDataStore provideLocalDataStore(Context context){
        return new LocalDataStore(context);
    }

    @Provides @AppScope
    SessionDataStore provideSessionDataStore(Context context) {
        return new SessionDataStore(context);
    }

    @Provides @AppScope
    PreferencesDataStore providePreferencesDataStore(Context context) {
        return new PreferencesDataStore(context);
    }

    @Provides @AppScope
    EntityDomainMapper provideEntityDomainMapper(){
        return new EntityDomainMapper();
    }

    /**
     * Callers ask for the domain interface Repository and get RepositoryImpl. Swapping the
     * implementation only needs this return to change, as long as the new class accepts the same
     * six objects.
     */
    @Provides @AppScope
    Repository provideRepository(NetDataStore netDataStore, AuthManager authManager, NetworkManager networkManager, LocalDataStore localDataStore, SessionDataStore sessionDataStore, PreferencesDataStore preferencesDataStore){
        return new RepositoryImpl(netDataStore, authManager, networkManager, localDataStore, sessionDataStore, preferencesDataStore);
    }
}
