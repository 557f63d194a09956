/*
 * Per-activity Dagger subcomponent that injects ImageActivity from a module wrapping that activity
 * instance. @PerActivity bindings live as long as one built component.
 */
package com.aldelix.isagredo.hemavlayers.presentation.di.component.activity;

import com.aldelix.isagredo.hemavlayers.presentation.di.component.ActivityComponent;
import com.aldelix.isagredo.hemavlayers.presentation.di.component.ActivityComponentBuilder;
import com.aldelix.isagredo.hemavlayers.presentation.di.module.GenericModule;
import com.aldelix.isagredo.hemavlayers.presentation.di.scope.PerActivity;
import com.aldelix.isagredo.hemavlayers.presentation.ui.activity.ImageActivity;

import dagger.Module;
import dagger.Subcomponent;

@PerActivity
@Subcomponent(modules = {ImageActivityComponent.ImageActivityModule.class})
public interface ImageActivityComponent extends ActivityComponent<ImageActivity> {


    interface Builder extends ActivityComponentBuilder<ImageActivityModule, ImageActivityComponent> {

    }

    @Module
    class ImageActivityModule extends GenericModule<ImageActivity> {
        /**
         * With only this constructor Dagger cannot create the module itself, so activityModule
         * must receive it before build() or Dagger throws.
         */
        public ImageActivityModule(ImageActivity imageActivity) {
            super(imageActivity);
        }

    }
}
