/*
 * Adapts RepositoryModule.provideLocalDataStore to the Factory interface. The Context is fetched
 * from contextProvider inside get(), not when the factory is created, and the module's result is
 * checked for null before it is returned.
 */
package com.aldelix.isagredo.hemavlayers.presentation.di.module;

import android.content.Context;

import com.aldelix.isagredo.hemavlayers.data.repository.datasource.LocalDataStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideLocalDataStoreFactory implements Factory<LocalDataStore> {

    private final RepositoryModule module;
    private final Provider<Context> contextProvider;

    public RepositoryModule_ProvideLocalDataStoreFactory(RepositoryModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    /**
     * Each call asks contextProvider for a Context and runs the module method again, so repeated
     * calls build separate LocalDataStore objects unless something above caches them. A null
     * result throws NullPointerException carrying the message below.
     */
    @Override
    public LocalDataStore get() {
        return Preconditions.checkNotNull(
                module.provideLocalDataStore(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<LocalDataStore> create(
            RepositoryModule module, Provider<Context> contextProvider) {
        return new RepositoryModule_ProvideLocalDataStoreFactory(module, contextProvider);
    }

    /**
     * Proxies {@link RepositoryModule#provideLocalDataStore(Context)}.
     */
    public static LocalDataStore proxyProvideLocalDataStore(
            RepositoryModule instance, Context context) {
        return instance.provideLocalDataStore(context);
    }
}
