/*
 * Subcomponent that injects a MapFragment, created through the Builder that ActivityBindingModule
 * binds into the fragment map under MapFragment.class.
 */
package com.aldelix.isagredo.hemavlayers.presentation.di.component.fragment;

import com.aldelix.isagredo.hemavlayers.presentation.di.component.FragmentComponent;
import com.aldelix.isagredo.hemavlayers.presentation.di.component.FragmentComponentBuilder;
import com.aldelix.isagredo.hemavlayers.presentation.di.module.GenericModule;
import com.aldelix.isagredo.hemavlayers.presentation.di.scope.PerActivity;
import com.aldelix.isagredo.hemavlayers.presentation.ui.fragment.MapFragment;

import dagger.Module;
import dagger.Subcomponent;

@PerActivity
@Subcomponent(modules = {MapFragmentComponent.MapFragmentModule.class})
public interface MapFragmentComponent extends FragmentComponent<MapFragment> {
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder<MapFragmentModule, MapFragmentComponent> {}

    // The module wraps the fragment it is constructed with, so this subcomponent can inject that
    // same MapFragment instance, scoped @PerActivity by GenericModule.
    @Module
    class MapFragmentModule extends GenericModule<MapFragment> {

        public MapFragmentModule(MapFragment fragment){
            super(fragment);
        }
    }
}
