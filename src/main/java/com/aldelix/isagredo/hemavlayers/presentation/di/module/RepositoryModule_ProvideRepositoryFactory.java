/*
 * Builds the domain Repository by gathering six dependencies from their providers and passing
 * them, in the module method's parameter order, to RepositoryModule.provideRepository, which
 * returns a RepositoryImpl. create() and the constructor only store the module and the providers,
 * and nothing is resolved until get() is called. get() guards the result with a null check,
 * whereas proxyProvideRepository forwards already-resolved arguments straight to the module and
 * returns whatever it gives.
 */
package com.aldelix.isagredo.hemavlayers.presentation.di.module;

import com.aldelix.isagredo.hemavlayers.data.manager.AuthManager;
import com.aldelix.isagredo.hemavlayers.data.manager.NetworkManager;
import com.aldelix.isagredo.hemavlayers.data.repository.datasource.LocalDataStore;
import com.aldelix.isagredo.hemavlayers.data.repository.datasource.NetDataStore;
import com.aldelix.isagredo.hemavlayers.data.repository.datasource.PreferencesDataStore;
import com.aldelix.isagredo.hemavlayers.data.repository.datasource.SessionDataStore;
import com.aldelix.isagredo.hemavlayers.domain.repository.Repository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideRepositoryFactory implements Factory<Repository> {

    private final RepositoryModule module;
    /**
     * The six provider fields mirror provideRepository's parameters one for one. Adding a
     * parameter to that method needs a matching field, constructor argument and get() argument
     * here, or the call in get() no longer compiles.
     */
    private final Provider<NetDataStore> netDataStoreProvider;
    private final Provider<AuthManager> authManagerProvider;
    private final Provider<NetworkManager> networkManagerProvider;
    private final Provider<LocalDataStore> localDataStoreProvider;
    private final Provider<SessionDataStore> sessionDataStoreProvider;
    private final Provider<PreferencesDataStore> preferencesDataStoreProvider;

    public RepositoryModule_ProvideRepositoryFactory(
            RepositoryModule module,
            Provider<NetDataStore> netDataStoreProvider,
            Provider<AuthManager> authManagerProvider,
            Provider<NetworkManager> networkManagerProvider,
            Provider<LocalDataStore> localDataStoreProvider,
            Provider<SessionDataStore> sessionDataStoreProvider,
            Provider<PreferencesDataStore> preferencesDataStoreProvider) {
        this.module = module;
        this.netDataStoreProvider = netDataStoreProvider;
        this.authManagerProvider = authManagerProvider;
        this.networkManagerProvider = networkManagerProvider;
        this.localDataStoreProvider = localDataStoreProvider;
        this.sessionDataStoreProvider = sessionDataStoreProvider;
        this.preferencesDataStoreProvider = preferencesDataStoreProvider;
    }

    /**
     * Every call resolves all six providers in the order listed and then runs the module method.
     * Resolving netDataStoreProvider can pull in an HTTP client, two APIs and an AuthManager
     * through its own factory. authManagerProvider is then asked separately for the direct
     * argument.
     */
    @Override
    public Repository get() {
        return Preconditions.checkNotNull(
                module.provideRepository(
                        netDataStoreProvider.get(),
                        authManagerProvider.get(),
                        networkManagerProvider.get(),
                        localDataStoreProvider.get(),
                        sessionDataStoreProvider.get(),
                        preferencesDataStoreProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Returns the new factory typed only as Factory<Repository>, so callers depend on the
     * interface rather than this class.
     */
    public static Factory<Repository> create(
            RepositoryModule module,
            Provider<NetDataStore> netDataStoreProvider,
            Provider<AuthManager> authManagerProvider,
            Provider<NetworkManager> networkManagerProvider,
            Provider<LocalDataStore> localDataStoreProvider,
            Provider<SessionDataStore> sessionDataStoreProvider,
            Provider<PreferencesDataStore> preferencesDataStoreProvider) {
        return new RepositoryModule_ProvideRepositoryFactory(
                module,
                netDataStoreProvider,
                authManagerProvider,
                networkManagerProvider,
                localDataStoreProvider,
                sessionDataStoreProvider,
                preferencesDataStoreProvider);
    }

    /**
     * Proxies {@link RepositoryModule#provideRepository(NetDataStore, AuthManager, NetworkManager, LocalDataStore, SessionDataStore, PreferencesDataStore)}.
     */
    public static Repository proxyProvideRepository(
            RepositoryModule instance,
            NetDataStore netDataStore,
            AuthManager authManager,
            NetworkManager networkManager,
            LocalDataStore localDataStore,
            SessionDataStore sessionDataStore,
            PreferencesDataStore preferencesDataStore) {
        // Arguments pass through in the module signature's order, and the returned Repository is
        // not checked for null.
        return instance.provideRepository(
                netDataStore,
                authManager,
                networkManager,
                localDataStore,
                sessionDataStore,
                preferencesDataStore);
    }
}
