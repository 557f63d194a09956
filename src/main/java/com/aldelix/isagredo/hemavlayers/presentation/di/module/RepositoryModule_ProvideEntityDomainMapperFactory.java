/*
 * Wraps RepositoryModule.provideEntityDomainMapper so the injector can obtain an
 * EntityDomainMapper on demand. get() rejects a null result, while the static proxy calls the
 * module method directly without that check.
 */
package com.aldelix.isagredo.hemavlayers.presentation.di.module;

import com.aldelix.isagredo.hemavlayers.data.entity.mapper.EntityDomainMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RepositoryModule_ProvideEntityDomainMapperFactory implements Factory<EntityDomainMapper> {

    private final RepositoryModule module;

    public RepositoryModule_ProvideEntityDomainMapperFactory(RepositoryModule module) {
        this.module = module;
    }

    /**
     * Builds a new mapper on each call, because no instance is kept inside this factory.
     */
    @Override
    public EntityDomainMapper get() {
        return Preconditions.checkNotNull(
                module.provideEntityDomainMapper(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<EntityDomainMapper> create(RepositoryModule module) {
        return new RepositoryModule_ProvideEntityDomainMapperFactory(module);
    }

    /**
     * Proxies {@link RepositoryModule#provideEntityDomainMapper()}.
     */
    public static EntityDomainMapper proxyProvideEntityDomainMapper(RepositoryModule instance) {
        return instance.provideEntityDomainMapper();
    }
}
