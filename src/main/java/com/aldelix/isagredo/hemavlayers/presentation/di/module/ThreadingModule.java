/*
 * Publishes three RxJava Schedulers of the same type, told apart only by @Named qualifiers.
 * Injection points must use the exact strings main_thread, executor_thread or io_thread to pick
 * one.
 */
package com.aldelix.isagredo.hemavlayers.presentation.di.module;

import com.aldelix.isagredo.hemavlayers.presentation.di.scope.AppScope;

import dagger.Provides;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Named;

@dagger.Module
public class ThreadingModule {

    @Provides @AppScope @Named("main_thread")
    public Scheduler mainThread(){
        return AndroidSchedulers.mainThread();
    }

    /**
     * Schedulers.newThread() starts a fresh thread for each worker rather than reusing a pool.
     */
    @Provides @AppScope @Named("executor_thread")
    public Scheduler executorThread(){
        return Schedulers.newThread();
    }

    @Provides @AppScope @Named("io_thread")
    public Scheduler ioThread(){
        return Schedulers.io();
    }
}
