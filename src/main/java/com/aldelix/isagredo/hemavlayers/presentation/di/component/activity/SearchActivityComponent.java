/*
 * Per-activity Dagger subcomponent that injects SearchActivity, combining a module wrapping the
 * activity instance with NavigationModule. @PerActivity bindings live as long as one built
 * component.
 */
package com.aldelix.isagredo.hemavlayers.presentation.di.component.activity;

import com.aldelix.isagredo.hemavlayers.presentation.di.component.ActivityComponent;
import com.aldelix.isagredo.hemavlayers.presentation.di.component.ActivityComponentBuilder;
import com.aldelix.isagredo.hemavlayers.presentation.di.module.GenericModule;
import com.aldelix.isagredo.hemavlayers.presentation.di.module.NavigationModule;
import com.aldelix.isagredo.hemavlayers.presentation.di.scope.PerActivity;
import com.aldelix.isagredo.hemavlayers.presentation.ui.activity.SearchActivity;

import dagger.Module;
import dagger.Subcomponent;

@PerActivity
@Subcomponent(modules = {SearchActivityComponent.SearchActivityModule.class, NavigationModule.class})
public interface SearchActivityComponent extends ActivityComponent<SearchActivity> {


    interface Builder extends ActivityComponentBuilder<SearchActivityModule, SearchActivityComponent> {
        /**
         * Chainable setter for the NavigationModule instance, used alongside the inherited
         * activityModule before build().
         */
        Builder navigationModule(NavigationModule navigation);
    }


    @Module
    class SearchActivityModule extends GenericModule<SearchActivity> {
        /**
         * With only this constructor Dagger cannot create the module itself, so activityModule
         * must get it before build() or Dagger throws.
         */
        public SearchActivityModule(SearchActivity activity) {
            super(activity);
        }

    }
}
