/*
 * Holds the object given to its constructor and provides that exact instance as type T, scoped
 * @PerActivity within each subcomponent.
 */
package com.aldelix.isagredo.hemavlayers.presentation.di.module;

import com.aldelix.isagredo.hemavlayers.presentation.di.scope.PerActivity;

import dagger.Module;
import dagger.Provides;

@Module
public abstract class GenericModule<T> {
    private final T entity;

    public GenericModule(T entity){
        this.entity = entity;
    }

    @Provides
    @PerActivity
    public T provideGeneric(){
        return entity;
    }
}
