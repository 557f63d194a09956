/*
 * Factory for ApplicationModule's NetworkManager binding: get delegates to providesNetworkManager,
 * which needs nothing beyond the module's stored application, and throws if the result is null.
 */
package com.aldelix.isagredo.hemavlayers.presentation.di.module;

import com.aldelix.isagredo.hemavlayers.data.manager.NetworkManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvidesNetworkManagerFactory implements Factory<NetworkManager>
{
    private final ApplicationModule module;

    public ApplicationModule_ProvidesNetworkManagerFactory(
            ApplicationModule module)
    {
        this.module = module;
    }

    @Override
    public NetworkManager get()
    {
        return Preconditions.checkNotNull(
                module.providesNetworkManager(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<NetworkManager> create(
            ApplicationModule module)
    {
        return new ApplicationModule_ProvidesNetworkManagerFactory(module);
    }

    /** Proxies {@link ApplicationModule#providesNetworkManager()}. */
    public static NetworkManager proxyProvidesNetworkManager(ApplicationModule instance)
    {
        return instance.providesNetworkManager();
    }
}
