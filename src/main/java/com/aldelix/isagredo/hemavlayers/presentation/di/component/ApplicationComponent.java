/*
 * Root Dagger component for app-wide scope, combining the six listed modules, with @AppScope
 * bindings created once per component instance. inject fills the application's @Inject members and
 * returns that same object. It must run before those members are read, or they are still null.
 */
package com.aldelix.isagredo.hemavlayers.presentation.di.component;

import com.aldelix.isagredo.hemavlayers.presentation.AldelixApplication;
import com.aldelix.isagredo.hemavlayers.presentation.di.module.ActivityBindingModule;
import com.aldelix.isagredo.hemavlayers.presentation.di.module.ApplicationModule;
import com.aldelix.isagredo.hemavlayers.presentation.di.module.GsonModule;
import com.aldelix.isagredo.hemavlayers.presentation.di.module.NetworkModule;
import com.aldelix.isagredo.hemavlayers.presentation.di.module.RepositoryModule;
import com.aldelix.isagredo.hemavlayers.presentation.di.module.ThreadingModule;
import com.aldelix.isagredo.hemavlayers.presentation.di.scope.AppScope;

import dagger.Component;

@AppScope
@Component(modules =
        {
                ApplicationModule.class,
                NetworkModule.class,
                ThreadingModule.class,
                GsonModule.class,
                RepositoryModule.class,
                ActivityBindingModule.class
        })
public interface ApplicationComponent {

    AldelixApplication inject(AldelixApplication target);

}
