/*
 * Per-activity Dagger subcomponent that injects NewFieldActivity from a module wrapping that
 * activity instance. @PerActivity bindings live as long as one built component.
 */
package com.aldelix.isagredo.hemavlayers.presentation.di.component.activity;

import com.aldelix.isagredo.hemavlayers.presentation.di.component.ActivityComponent;
import com.aldelix.isagredo.hemavlayers.presentation.di.component.ActivityComponentBuilder;
import com.aldelix.isagredo.hemavlayers.presentation.di.module.GenericModule;
import com.aldelix.isagredo.hemavlayers.presentation.di.scope.PerActivity;
import com.aldelix.isagredo.hemavlayers.presentation.ui.activity.NewFieldActivity;

import dagger.Module;
import dagger.Subcomponent;

@PerActivity
@Subcomponent(modules = {NewFieldActivityComponent.NewFieldActivityModule.class})
public interface NewFieldActivityComponent extends ActivityComponent<NewFieldActivity> {


    // Only the inherited activityModule and build() are available.
    interface Builder extends ActivityComponentBuilder<NewFieldActivityModule, NewFieldActivityComponent> {

    }

    @Module
    class NewFieldActivityModule extends GenericModule<NewFieldActivity> {
        /**
         * With only this constructor Dagger cannot create the module itself, so activityModule
         * must receive it before build() or Dagger throws.
         */
        public NewFieldActivityModule(NewFieldActivity newFieldActivity) {
            super(newFieldActivity);
        }

    }
}
