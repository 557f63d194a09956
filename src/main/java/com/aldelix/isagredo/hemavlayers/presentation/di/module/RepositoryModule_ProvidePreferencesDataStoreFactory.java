/*
 * Turns RepositoryModule.providePreferencesDataStore into a Factory whose get() pulls a Context
 * from its provider on every call and refuses a null store. The static proxy offers the same
 * construction for a caller that already has a Context.
 */
package com.aldelix.isagredo.hemavlayers.presentation.di.module;

import android.content.Context;

import com.aldelix.isagredo.hemavlayers.data.repository.datasource.PreferencesDataStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvidePreferencesDataStoreFactory
        implements Factory<PreferencesDataStore> {

    private final RepositoryModule module;
    private final Provider<Context> contextProvider;

    public RepositoryModule_ProvidePreferencesDataStoreFactory(
            RepositoryModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    /**
     * No instance is remembered, so two calls produce two PreferencesDataStore objects built from
     * whatever Contexts the provider returned.
     */
    @Override
    public PreferencesDataStore get() {
        return Preconditions.checkNotNull(
                module.providePreferencesDataStore(contextProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<PreferencesDataStore> create(
            RepositoryModule module, Provider<Context> contextProvider) {
        return new RepositoryModule_ProvidePreferencesDataStoreFactory(module, contextProvider);
    }

    /**
     * Proxies {@link RepositoryModule#providePreferencesDataStore(Context)}.
     */
    public static PreferencesDataStore proxyProvidePreferencesDataStore(
            RepositoryModule instance, Context context) {
        // Unlike get(), this path returns the module's result unchecked, so a null from
        // providePreferencesDataStore reaches the caller.
        return instance.providePreferencesDataStore(context);
    }
}
