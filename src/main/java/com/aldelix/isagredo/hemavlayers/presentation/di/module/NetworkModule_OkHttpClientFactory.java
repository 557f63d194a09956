/*
 * Dagger Factory that builds the OkHttpClient by pulling an interceptor and a cache from their
 * providers and passing both to the module's okHttpClient method.
 */
package com.aldelix.isagredo.hemavlayers.presentation.di.module;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory for the shared OkHttpClient, built from the logging interceptor and the cache.
 */
public final class NetworkModule_OkHttpClientFactory implements Factory<OkHttpClient>
{
    private final NetworkModule module;

    /**
     * Providers rather than instances are held, so dependencies are resolved at get time and not
     * when the factory is built.
     */
    private final Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider;

    private final Provider<Cache> cacheProvider;

    public NetworkModule_OkHttpClientFactory(
            NetworkModule module, Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider, Provider<Cache> cacheProvider)
    {
        this.module = module;
        this.httpLoggingInterceptorProvider = httpLoggingInterceptorProvider;
        this.cacheProvider = cacheProvider;
    }

    @Override
    public OkHttpClient get()
    {
        // Both providers are called on every get, in argument order; whether they return shared
        // instances depends on how they are scoped. A null client fails the check with a
        // NullPointerException.
        return Preconditions.checkNotNull(
                module.okHttpClient(httpLoggingInterceptorProvider.get(), cacheProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<OkHttpClient> create(
            NetworkModule module, Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider, Provider<Cache> cacheProvider)
    {
        return new NetworkModule_OkHttpClientFactory(module, httpLoggingInterceptorProvider, cacheProvider);
    }
}
