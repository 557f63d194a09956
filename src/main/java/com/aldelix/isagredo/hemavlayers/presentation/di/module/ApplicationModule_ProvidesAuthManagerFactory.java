/*
 * Factory Dagger uses for the AuthManager binding: each get asks its provider for a
 * PreferencesDataStore and hands it to ApplicationModule.providesAuthManager, throwing if the
 * result is null. create builds the factory from the module and provider, and
 * proxyProvidesAuthManager calls the module method directly with a given store, skipping the
 * provider and the null check.
 */
package com.aldelix.isagredo.hemavlayers.presentation.di.module;

import com.aldelix.isagredo.hemavlayers.data.manager.AuthManager;
import com.aldelix.isagredo.hemavlayers.data.repository.datasource.PreferencesDataStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvidesAuthManagerFactory implements Factory<AuthManager>
{
    private final ApplicationModule module;

    private final Provider<PreferencesDataStore> preferencesDataStoreProvider;

    public ApplicationModule_ProvidesAuthManagerFactory(
            ApplicationModule module, Provider<PreferencesDataStore> preferencesDataStoreProvider)
    {
        this.module = module;
        this.preferencesDataStoreProvider = preferencesDataStoreProvider;
    }

    /**
     * No caching here: every call runs providesAuthManager again and builds a new AuthManagerImpl,
     * so reuse, if any, must come from outside this factory.
     */
    @Override
    public AuthManager get()
    {
        return Preconditions.checkNotNull(
                module.providesAuthManager(preferencesDataStoreProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<AuthManager> create(
            ApplicationModule module, Provider<PreferencesDataStore> preferencesDataStoreProvider)
    {
        return new ApplicationModule_ProvidesAuthManagerFactory(module, preferencesDataStoreProvider);
    }

    /** Proxies {@link ApplicationModule#providesAuthManager(PreferencesDataStore)}. */
    public static AuthManager proxyProvidesAuthManager(ApplicationModule instance, PreferencesDataStore preferencesDataStore)
    {
        return instance.providesAuthManager(preferencesDataStore);
    }
}
