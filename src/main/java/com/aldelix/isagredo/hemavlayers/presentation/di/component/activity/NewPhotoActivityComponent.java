/*
 * Per-activity Dagger subcomponent that injects NewPhotoActivity, combining a module wrapping the
 * activity instance with NavigationModule. @PerActivity bindings live as long as one built
 * component.
 */
package com.aldelix.isagredo.hemavlayers.presentation.di.component.activity;

import com.aldelix.isagredo.hemavlayers.presentation.di.component.ActivityComponent;
import com.aldelix.isagredo.hemavlayers.presentation.di.component.ActivityComponentBuilder;
import com.aldelix.isagredo.hemavlayers.presentation.di.module.GenericModule;
import com.aldelix.isagredo.hemavlayers.presentation.di.module.NavigationModule;
import com.aldelix.isagredo.hemavlayers.presentation.di.scope.PerActivity;
import com.aldelix.isagredo.hemavlayers.presentation.ui.activity.NewPhotoActivity;

import dagger.Module;
import dagger.Subcomponent;

@PerActivity
@Subcomponent(modules = {NewPhotoActivityComponent.NewPhotoActivityModule.class, NavigationModule.class})
public interface NewPhotoActivityComponent extends ActivityComponent<NewPhotoActivity> {


    interface Builder extends ActivityComponentBuilder<NewPhotoActivityModule, NewPhotoActivityComponent> {
        /**
         * Chainable setter for the NavigationModule instance, used alongside the inherited
         * activityModule before build().
         */
        Builder navigationModule(NavigationModule navigation);
    }


    @Module
    class NewPhotoActivityModule extends GenericModule<NewPhotoActivity> {
        /**
         * With only this constructor Dagger cannot create the module itself, so activityModule
         * must get it before build() or Dagger throws.
         */
        public NewPhotoActivityModule(NewPhotoActivity activity) {
            super(activity);
        }

    }
}
