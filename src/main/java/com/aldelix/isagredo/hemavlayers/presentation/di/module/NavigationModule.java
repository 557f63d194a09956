/*
 * Provides a Navigator for the activity passed in; with @PerActivity one Navigator is shared
 * within each subcomponent that installs this module, such as PdfsFragmentComponent.
 */
package com.aldelix.isagredo.hemavlayers.presentation.di.module;

import android.app.Activity;

import com.aldelix.isagredo.hemavlayers.presentation.di.scope.PerActivity;
import com.aldelix.isagredo.hemavlayers.presentation.navigation.Navigator;

import dagger.Module;
import dagger.Provides;

@Module
public class NavigationModule {
    private final Activity activity;

    public NavigationModule(Activity activity){
        this.activity = activity;
    }

    @PerActivity
    @Provides
    Navigator navigator(){
        return new Navigator(activity);
    }
}
