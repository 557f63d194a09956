/*
 * Builder contract: supply the fragment's module through fragmentModule, which returns the builder
 * for chaining, then call build().
 */
package com.aldelix.isagredo.hemavlayers.presentation.di.component;

import com.aldelix.isagredo.hemavlayers.presentation.di.module.GenericModule;

public interface FragmentComponentBuilder<MODULE extends GenericModule,
        COMPONENT extends FragmentComponent> {

    FragmentComponentBuilder<MODULE, COMPONENT> fragmentModule(MODULE fragmentModule);

    COMPONENT build();
}
