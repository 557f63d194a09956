/*
 * Builder contract: supply the module through serviceModule, which returns the builder, then
 * build() yields the service component.
 */
package com.aldelix.isagredo.hemavlayers.presentation.di.component;

import com.aldelix.isagredo.hemavlayers.presentation.di.module.GenericModule;

public interface ServiceComponentBuilder<MODULE extends GenericModule, SERVICE extends ServiceComponent> {
    ServiceComponentBuilder<MODULE, SERVICE> serviceModule(MODULE module);

    SERVICE build();


}
