/*
 * Exposes ThreadingModule.ioThread as a Factory, so injected code receives RxJava's io Scheduler,
 * whose pool grows on demand and reuses idle threads.
 */
package com.aldelix.isagredo.hemavlayers.presentation.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

public final class ThreadingModule_IoThreadFactory implements Factory<Scheduler> {

    private final ThreadingModule module;

    public ThreadingModule_IoThreadFactory(ThreadingModule module) {
        this.module = module;
    }

    /**
     * A null from the module becomes a NullPointerException carrying the message below.
     */
    @Override
    public Scheduler get() {
        return Preconditions.checkNotNull(
                module.ioThread(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Scheduler> create(ThreadingModule module) {
        return new ThreadingModule_IoThreadFactory(module);
    }
}
