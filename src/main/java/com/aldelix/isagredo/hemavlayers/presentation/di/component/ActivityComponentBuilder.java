/*
 * Builder contract: pass the activity's module through activityModule, which returns the builder
 * for chaining, then call build().
 */
package com.aldelix.isagredo.hemavlayers.presentation.di.component;

import com.aldelix.isagredo.hemavlayers.presentation.di.module.GenericModule;

public interface ActivityComponentBuilder<MODULE extends GenericModule, COMPONENT extends ActivityComponent> {
    ActivityComponentBuilder<MODULE, COMPONENT> activityModule(MODULE module);

    COMPONENT build();
}
