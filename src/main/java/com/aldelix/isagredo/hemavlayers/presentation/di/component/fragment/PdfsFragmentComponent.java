/*
 * Subcomponent that injects a PdfsFragment and, unlike the layers and map fragment components,
 * also installs NavigationModule so the fragment can receive a Navigator.
 */
package com.aldelix.isagredo.hemavlayers.presentation.di.component.fragment;

import com.aldelix.isagredo.hemavlayers.presentation.di.component.FragmentComponent;
import com.aldelix.isagredo.hemavlayers.presentation.di.component.FragmentComponentBuilder;
import com.aldelix.isagredo.hemavlayers.presentation.di.module.GenericModule;
import com.aldelix.isagredo.hemavlayers.presentation.di.module.NavigationModule;
import com.aldelix.isagredo.hemavlayers.presentation.di.scope.PerActivity;
import com.aldelix.isagredo.hemavlayers.presentation.ui.fragment.PdfsFragment;

import dagger.Module;
import dagger.Subcomponent;

@PerActivity
@Subcomponent(modules = {PdfsFragmentComponent.PdfsFragmentModule.class, NavigationModule.class})
public interface PdfsFragmentComponent extends FragmentComponent<PdfsFragment> {
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder<PdfsFragmentModule, PdfsFragmentComponent> {
        /**
         * NavigationModule takes an Activity in its constructor, so Dagger cannot create it by
         * itself and the caller must pass one through this setter before building, or the build
         * fails.
         */
        Builder navigationModule(NavigationModule module);
    }

    @Module
    class PdfsFragmentModule extends GenericModule<PdfsFragment> {

        /**
         * The fragment passed here is the object provideGeneric hands out for PdfsFragment
         * requests.
         */
        public PdfsFragmentModule(PdfsFragment fragment){
            super(fragment);
        }
    }
}
