/*
 * Dagger factory for NavigationModule.navigator: get calls the module each time, so every call
 * constructs a new Navigator, and a null result raises an exception. create wraps a module in a
 * factory, and proxyNavigator calls navigator directly without the null check.
 */
package com.aldelix.isagredo.hemavlayers.presentation.di.module;

import com.aldelix.isagredo.hemavlayers.presentation.navigation.Navigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NavigationModule_NavigatorFactory implements Factory<Navigator>
{
    private final NavigationModule module;

    public NavigationModule_NavigatorFactory(
            NavigationModule module)
    {
        this.module = module;
    }

    @Override
    public Navigator get()
    {
        return Preconditions.checkNotNull(
                module.navigator(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Navigator> create(
            NavigationModule module)
    {
        return new NavigationModule_NavigatorFactory(module);
    }

    /** Proxies {@link NavigationModule#navigator()}. */
    public static Navigator proxyNavigator(
            NavigationModule instance)
    {
        return instance.navigator();
    }
}
