package com.aldelix.isagredo.hemavlayers.domain.interactor;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

/**
 * Base of every interactor: the subclass builds the work as an Observable, and execute runs it on
 * the io scheduler and delivers the results on the ui scheduler.
 */
public abstract class UseCase<REPOSITORY, RESPONSE_DATA, PARAMS> {

    protected REPOSITORY mRepository;
    private final Scheduler mUiThread;
    private final Scheduler mIoThread;

    public UseCase(REPOSITORY repository, Scheduler uiThread, Scheduler ioThread) {
        this.mRepository = repository;
        this.mUiThread = uiThread;
        this.mIoThread = ioThread;
    }

    protected abstract Observable<RESPONSE_DATA> buildObservable(PARAMS params);

    public Observable<RESPONSE_DATA> execute(PARAMS params) {
        // buildObservable runs at once on the caller's thread. Only the subscription and the
        // upstream work move to the io scheduler, and every emission is handed to the ui
        // scheduler.
        return buildObservable(params)
                .subscribeOn(mIoThread)
                .observeOn(mUiThread);
    }
}
