/*
 * Dagger Factory for the Retrofit bound to the API base URL: on each get it fetches the client and
 * Gson from their providers and calls retrofitAldelix on the module.
 */
package com.aldelix.isagredo.hemavlayers.presentation.di.module;

import com.google.gson.Gson;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory for the Retrofit of the API host.
 */
public final class NetworkModule_RetrofitAldelixFactory implements Factory<Retrofit>
{
    private final NetworkModule module;

    /**
     * Dependencies are held as providers and resolved lazily inside get.
     */
    private final Provider<OkHttpClient> okHttpClientProvider;

    private final Provider<Gson> gsonProvider;

    public NetworkModule_RetrofitAldelixFactory(
            NetworkModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider)
    {
        this.module = module;
        this.okHttpClientProvider = okHttpClientProvider;
        this.gsonProvider = gsonProvider;
    }

    @Override
    public Retrofit get()
    {
        // retrofitAldelix differs from retrofitGeo only in the base URL it passes; a null result
        // throws a NullPointerException with the message below.
        return Preconditions.checkNotNull(
                module.retrofitAldelix(okHttpClientProvider.get(), gsonProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Retrofit> create(
            NetworkModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider)
    {
        return new NetworkModule_RetrofitAldelixFactory(module, okHttpClientProvider, gsonProvider);
    }
}
