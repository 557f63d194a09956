/*
 * Hands out the executor_thread Scheduler from ThreadingModule.executorThread. It throws
 * NullPointerException if the module returns null.
 */
package com.aldelix.isagredo.hemavlayers.presentation.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

public final class ThreadingModule_ExecutorThreadFactory implements Factory<Scheduler> {

    private final ThreadingModule module;

    public ThreadingModule_ExecutorThreadFactory(ThreadingModule module) {
        this.module = module;
    }

    /**
     * Each call asks the module again, which returns the scheduler from Schedulers.newThread().
     */
    @Override
    public Scheduler get() {
        return Preconditions.checkNotNull(
                module.executorThread(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Scheduler> create(ThreadingModule module) {
        return new ThreadingModule_ExecutorThreadFactory(module);
    }
}
