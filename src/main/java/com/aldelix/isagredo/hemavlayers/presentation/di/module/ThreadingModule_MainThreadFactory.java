/*
 * Supplies AndroidSchedulers.mainThread(), which runs work on the Android main looper, through
 * ThreadingModule.mainThread, with a null check in get().
 */
package com.aldelix.isagredo.hemavlayers.presentation.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

public final class ThreadingModule_MainThreadFactory implements Factory<Scheduler> {

    private final ThreadingModule module;

    public ThreadingModule_MainThreadFactory(ThreadingModule module) {
        this.module = module;
    }

    @Override
    public Scheduler get() {
        return Preconditions.checkNotNull(
                module.mainThread(), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Only stores the module, so the scheduler is not obtained until get() runs.
     */
    public static Factory<Scheduler> create(ThreadingModule module) {
        return new ThreadingModule_MainThreadFactory(module);
    }
}
