package com.aldelix.isagredo.hemavlayers.presentation.di.module;

import com.aldelix.isagredo.hemavlayers.data.net.AldelixApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Factory for AldelixApi. Like the GeoApi factory, it is built from a Retrofit supplied by its
 * provider.
 */
public final class NetworkModule_AldelixApiFactory implements Factory<AldelixApi>
{
    private final NetworkModule module;

    private final Provider<Retrofit> retrofitProvider;

    public NetworkModule_AldelixApiFactory(
            NetworkModule module, Provider<Retrofit> retrofitProvider)
    {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    /**
     * Gets Retrofit from the provider and passes it to NetworkModule.aldelixApi on every call.
     */
    @Override
    public AldelixApi get()
    {
        // A null AldelixApi from the module is rejected with an exception instead of being injected.
        return Preconditions.checkNotNull(
                module.aldelixApi(retrofitProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<AldelixApi> create(
            NetworkModule module, Provider<Retrofit> retrofitProvider)
    {
        return new NetworkModule_AldelixApiFactory(module, retrofitProvider);
    }
}
