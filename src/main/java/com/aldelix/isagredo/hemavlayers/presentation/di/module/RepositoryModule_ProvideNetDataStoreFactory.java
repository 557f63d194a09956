/*
 * Supplies NetDataStore objects by holding one provider for each parameter of
 * RepositoryModule.provideNetDataStore and resolving all four only when get() runs. create() and
 * the constructor just store the providers, so building the factory creates no HTTP client or API
 * object. The static proxy lets a caller that already holds the four objects invoke the module
 * method directly, without the null check.
 */
package com.aldelix.isagredo.hemavlayers.presentation.di.module;

import com.aldelix.isagredo.hemavlayers.data.manager.AuthManager;
import com.aldelix.isagredo.hemavlayers.data.net.GeoApi;
import com.aldelix.isagredo.hemavlayers.data.net.AldelixApi;
import com.aldelix.isagredo.hemavlayers.data.repository.datasource.NetDataStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class RepositoryModule_ProvideNetDataStoreFactory implements Factory<NetDataStore> {

    private final RepositoryModule module;
    /**
     * Providers are held instead of instances so each dependency is resolved at use time, and it
     * can differ between calls if its provider returns new objects.
     */
    private final Provider<OkHttpClient> okHttpClientProvider;
    private final Provider<AldelixApi> aldelixApiProvider;
    private final Provider<GeoApi> geoApiProvider;
    private final Provider<AuthManager> authManagerProvider;

    public RepositoryModule_ProvideNetDataStoreFactory(
            RepositoryModule module,
            Provider<OkHttpClient> okHttpClientProvider,
            Provider<AldelixApi> aldelixApiProvider,
            Provider<GeoApi> geoApiProvider,
            Provider<AuthManager> authManagerProvider) {
        this.module = module;
        this.okHttpClientProvider = okHttpClientProvider;
        this.aldelixApiProvider = aldelixApiProvider;
        this.geoApiProvider = geoApiProvider;
        this.authManagerProvider = authManagerProvider;
    }

    /**
     * Java evaluates arguments left to right, so the HTTP client is obtained first and the
     * AuthManager last. An exception from any provider ends the call before the module method
     * runs. A null result throws NullPointerException with the message shown.
     */
    @Override
    public NetDataStore get() {
        return Preconditions.checkNotNull(
                module.provideNetDataStore(
                        okHttpClientProvider.get(),
                        aldelixApiProvider.get(),
                        geoApiProvider.get(),
                        authManagerProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<NetDataStore> create(
            RepositoryModule module,
            Provider<OkHttpClient> okHttpClientProvider,
            Provider<AldelixApi> aldelixApiProvider,
            Provider<GeoApi> geoApiProvider,
            Provider<AuthManager> authManagerProvider) {
        return new RepositoryModule_ProvideNetDataStoreFactory(
                module, okHttpClientProvider, aldelixApiProvider, geoApiProvider, authManagerProvider);
    }

    /**
     * Proxies {@link RepositoryModule#provideNetDataStore(OkHttpClient, AldelixApi, GeoApi, AuthManager)}.
     */
    public static NetDataStore proxyProvideNetDataStore(
            RepositoryModule instance,
            OkHttpClient okHttpClient,
            AldelixApi aldelixApi,
            GeoApi geoApi,
            AuthManager authManager) {
        // Forwards the four arguments unchanged and returns the module's result as is, so a null
        // would reach the caller here.
        return instance.provideNetDataStore(okHttpClient, aldelixApi, geoApi, authManager);
    }
}
