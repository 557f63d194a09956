/*
 * Exposes RepositoryModule.provideSessionDataStore as a Factory. get() obtains a fresh Context
 * from its provider, builds the store through the module, and throws if the module yields null.
 * The static proxy runs the same module method for a caller that supplies the Context itself.
 */
package com.aldelix.isagredo.hemavlayers.presentation.di.module;

import android.content.Context;

import com.aldelix.isagredo.hemavlayers.data.repository.datasource.SessionDataStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideSessionDataStoreFactory
        implements Factory<SessionDataStore> {

    private final RepositoryModule module;
    private final Provider<Context> contextProvider;

    public RepositoryModule_ProvideSessionDataStoreFactory(
            RepositoryModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    /**
     * The Context is requested at call time rather than captured in the constructor, and each call
     * constructs a new SessionDataStore because this class caches nothing.
     */
    @Override
    public SessionDataStore get() {
        return Preconditions.checkNotNull(
                module.provideSessionDataStore(contextProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<SessionDataStore> create(
            RepositoryModule module, Provider<Context> contextProvider) {
        return new RepositoryModule_ProvideSessionDataStoreFactory(module, contextProvider);
    }

    /**
     * Proxies {@link RepositoryModule#provideSessionDataStore(Context)}.
     */
    public static SessionDataStore proxyProvideSessionDataStore(
            RepositoryModule instance, Context context) {
        // Returns the module's result without the null check that get() applies.
        return instance.provideSessionDataStore(context);
    }
}
