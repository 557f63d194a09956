/*
 * Factory for the okhttp Cache binding: each get pulls a Context from its provider and passes it
 * to NetworkModule.cache, whose result must not be null or get throws.
 */
package com.aldelix.isagredo.hemavlayers.presentation.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;

public final class NetworkModule_CacheFactory implements Factory<Cache>
{
    private final NetworkModule module;

    private final Provider<Context> contextProvider;

    public NetworkModule_CacheFactory(
            NetworkModule module, Provider<Context> contextProvider)
    {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public Cache get()
    {
        return Preconditions.checkNotNull(
                module.cache(contextProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Cache> create(
            NetworkModule module, Provider<Context> contextProvider)
    {
        return new NetworkModule_CacheFactory(module, contextProvider);
    }
}
