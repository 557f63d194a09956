/*
 * Logs the user out by returning Repository.logout as a use case that needs no input. Its
 * parameter type is Void and buildObservable ignores the argument, so callers can pass null.
 */
package com.aldelix.isagredo.hemavlayers.domain.interactor.User;

import com.aldelix.isagredo.hemavlayers.domain.interactor.UseCase;
import com.aldelix.isagredo.hemavlayers.domain.repository.Repository;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.internal.operators.observable.ObservableEmpty;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * The item type ObservableEmpty has to match the type Repository.logout emits.
 */
public class LogoutUser extends UseCase<Repository, ObservableEmpty, Void> {

    @Inject
    public LogoutUser(Repository repository, @Named("main_thread") Scheduler mainThreadScheduler,
            @Named("io_thread") Scheduler ioThreadScheduler) {
        super(repository, mainThreadScheduler, ioThreadScheduler);
    }

    @Override
    public Observable<ObservableEmpty> buildObservable(Void unused) {
        return mRepository.logout();
    }
}
