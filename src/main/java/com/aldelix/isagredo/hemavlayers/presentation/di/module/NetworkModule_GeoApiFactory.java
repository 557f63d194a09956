/*
 * Factory for the GeoApi binding: get takes a Retrofit from its provider and passes it to
 * NetworkModule.geoApi, throwing if the module returns null; create only wraps the constructor.
 */
package com.aldelix.isagredo.hemavlayers.presentation.di.module;

import com.aldelix.isagredo.hemavlayers.data.net.GeoApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_GeoApiFactory implements Factory<GeoApi>
{
    private final NetworkModule module;

    private final Provider<Retrofit> retrofitProvider;

    public NetworkModule_GeoApiFactory(
            NetworkModule module, Provider<Retrofit> retrofitProvider)
    {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public GeoApi get()
    {
        return Preconditions.checkNotNull(
                module.geoApi(retrofitProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<GeoApi> create(
            NetworkModule module, Provider<Retrofit> retrofitProvider)
    {
        return new NetworkModule_GeoApiFactory(module, retrofitProvider);
    }
}
