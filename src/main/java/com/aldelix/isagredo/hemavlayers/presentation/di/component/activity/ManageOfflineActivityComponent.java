/*
 * Per-activity Dagger subcomponent that injects ManageOfflineActivity from a module wrapping that
 * activity instance. @PerActivity bindings live as long as one built component.
 */
package com.aldelix.isagredo.hemavlayers.presentation.di.component.activity;

import com.aldelix.isagredo.hemavlayers.presentation.di.component.ActivityComponent;
import com.aldelix.isagredo.hemavlayers.presentation.di.component.ActivityComponentBuilder;
import com.aldelix.isagredo.hemavlayers.presentation.di.module.GenericModule;
import com.aldelix.isagredo.hemavlayers.presentation.di.scope.PerActivity;
import com.aldelix.isagredo.hemavlayers.presentation.ui.activity.ManageOfflineActivity;

import dagger.Module;
import dagger.Subcomponent;

@PerActivity
@Subcomponent(modules = {ManageOfflineActivityComponent.ManageOfflineActivityModule.class})
public interface ManageOfflineActivityComponent extends ActivityComponent<ManageOfflineActivity> {


    // Adds nothing beyond the inherited activityModule and build().
    interface Builder extends ActivityComponentBuilder<ManageOfflineActivityModule, ManageOfflineActivityComponent> {

    }

    @Module
    class ManageOfflineActivityModule extends GenericModule<ManageOfflineActivity> {
        /**
         * With only this constructor Dagger cannot create the module itself, so activityModule
         * must receive it before build() or Dagger throws.
         */
        public ManageOfflineActivityModule(ManageOfflineActivity manageOfflineActivity) {
            super(manageOfflineActivity);
        }

    }
}
