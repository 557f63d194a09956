/*
 * Per-activity Dagger subcomponent that injects LoginActivity, combining a module wrapping the
 * activity instance with NavigationModule. @PerActivity bindings live as long as one built
 * component.
 */
package com.aldelix.isagredo.hemavlayers.presentation.di.component.activity;

import com.aldelix.isagredo.hemavlayers.presentation.di.component.ActivityComponent;
import com.aldelix.isagredo.hemavlayers.presentation.di.component.ActivityComponentBuilder;
import com.aldelix.isagredo.hemavlayers.presentation.di.module.GenericModule;
import com.aldelix.isagredo.hemavlayers.presentation.di.module.NavigationModule;
import com.aldelix.isagredo.hemavlayers.presentation.di.scope.PerActivity;
import com.aldelix.isagredo.hemavlayers.presentation.ui.activity.LoginActivity;

import dagger.Module;
import dagger.Subcomponent;

@PerActivity
@Subcomponent(modules = {LoginActivityComponent.LoginActivityModule.class, NavigationModule.class})
public interface LoginActivityComponent extends ActivityComponent<LoginActivity> {


    interface Builder extends ActivityComponentBuilder<LoginActivityModule, LoginActivityComponent> {
        /**
         * Chainable setter for the NavigationModule instance, alongside the inherited
         * activityModule.
         */
        Builder navigationModule(NavigationModule navigation);
    }


    @Module
    class LoginActivityModule extends GenericModule<LoginActivity> {
        /**
         * With only this constructor Dagger cannot create the module itself, so activityModule
         * must get it before build().
         */
        public LoginActivityModule(LoginActivity activity) {
            super(activity);
        }

    }
}
