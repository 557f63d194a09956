/*
 * Dagger subcomponent that injects a LayersFragment; ActivityBindingModule lists it and puts its
 * Builder in the fragment-builder map under LayersFragment.class.
 */
package com.aldelix.isagredo.hemavlayers.presentation.di.component.fragment;

import com.aldelix.isagredo.hemavlayers.presentation.di.component.FragmentComponent;
import com.aldelix.isagredo.hemavlayers.presentation.di.component.FragmentComponentBuilder;
import com.aldelix.isagredo.hemavlayers.presentation.di.module.GenericModule;
import com.aldelix.isagredo.hemavlayers.presentation.di.scope.PerActivity;
import com.aldelix.isagredo.hemavlayers.presentation.ui.fragment.LayersFragment;

import dagger.Module;
import dagger.Subcomponent;

@PerActivity
@Subcomponent(modules = {LayersFragmentComponent.LayersFragmentModule.class})
public interface LayersFragmentComponent extends FragmentComponent<LayersFragment> {
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder<LayersFragmentModule, LayersFragmentComponent> {}

    @Module
    class LayersFragmentModule extends GenericModule<LayersFragment> {

        /**
         * The fragment given here is what provideGeneric returns on every request in this graph.
         */
        public LayersFragmentModule(LayersFragment fragment){
            super(fragment);
        }
    }
}
