/*
 * Per-activity Dagger subcomponent that injects SelectionDetailActivity, combining a module
 * wrapping the activity instance with NavigationModule. @PerActivity bindings live as long as one
 * built component.
 */
package com.aldelix.isagredo.hemavlayers.presentation.di.component.activity;

import com.aldelix.isagredo.hemavlayers.presentation.di.component.ActivityComponent;
import com.aldelix.isagredo.hemavlayers.presentation.di.component.ActivityComponentBuilder;
import com.aldelix.isagredo.hemavlayers.presentation.di.module.GenericModule;
import com.aldelix.isagredo.hemavlayers.presentation.di.module.NavigationModule;
import com.aldelix.isagredo.hemavlayers.presentation.di.scope.PerActivity;
import com.aldelix.isagredo.hemavlayers.presentation.ui.activity.SelectionDetailActivity;

import dagger.Module;
import dagger.Subcomponent;

@PerActivity
@Subcomponent(modules = {SelectionDetailActivityComponent.SelectionDetailActivityModule.class, NavigationModule.class})
public interface SelectionDetailActivityComponent extends ActivityComponent<SelectionDetailActivity> {


    interface Builder extends ActivityComponentBuilder<SelectionDetailActivityModule, SelectionDetailActivityComponent> {
        /**
         * Chainable setter for the NavigationModule instance, used alongside the inherited
         * activityModule before build() is called.
         */
        Builder navigationModule(NavigationModule navigation);
    }


    @Module
    class SelectionDetailActivityModule extends GenericModule<SelectionDetailActivity> {
        /**
         * With only this constructor Dagger cannot create the module itself, so activityModule
         * must get it before build() or Dagger throws at build time.
         */
        public SelectionDetailActivityModule(SelectionDetailActivity activity) {
            super(activity);
        }

    }
}
