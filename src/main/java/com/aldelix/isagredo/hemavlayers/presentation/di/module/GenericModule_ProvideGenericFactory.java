/*
 * Generic Dagger factory over GenericModule: get returns provideGeneric's stored object and throws
 * if it is null, so a module built with a null entity fails at the first request rather than
 * injecting null.
 */
package com.aldelix.isagredo.hemavlayers.presentation.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GenericModule_ProvideGenericFactory<T> implements Factory<T>
{
    private final GenericModule<T> module;

    public GenericModule_ProvideGenericFactory(
            GenericModule<T> module)
    {
        this.module = module;
    }

    @Override
    public T get()
    {
        return Preconditions.checkNotNull(
                module.provideGeneric(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static <T> Factory<T> create(
            GenericModule<T> module)
    {
        return new GenericModule_ProvideGenericFactory<>(module);
    }
}
