/*
 * Dagger Factory that obtains the HttpLoggingInterceptor by calling the module's provider method
 * on each get.
 */
package com.aldelix.isagredo.hemavlayers.presentation.di.module;

import okhttp3.logging.HttpLoggingInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for the logging interceptor of the shared OkHttpClient.
 */
public final class NetworkModule_HttpLoggingInterceptorFactory implements Factory<HttpLoggingInterceptor>
{
    private final NetworkModule module;

    public NetworkModule_HttpLoggingInterceptorFactory(
            NetworkModule module)
    {
        this.module = module;
    }

    @Override
    public HttpLoggingInterceptor get()
    {
        // Throws a NullPointerException with the message below if the module ever returns null.
        return Preconditions.checkNotNull(
                module.httpLoggingInterceptor(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<HttpLoggingInterceptor> create(
            NetworkModule module)
    {
        // Static entry point; it only wraps the module in a new factory.
        return new NetworkModule_HttpLoggingInterceptorFactory(module);
    }
}
