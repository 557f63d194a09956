/*
 * Marks the offline deliverable with a given integer id as deleted by delegating to the
 * repository, which reports the outcome as a Boolean stream. Params wraps the id and is built only
 * through its static params method.
 */
package com.aldelix.isagredo.hemavlayers.domain.interactor.Deliverable;

import com.aldelix.isagredo.hemavlayers.domain.interactor.UseCase;
import com.aldelix.isagredo.hemavlayers.domain.repository.Repository;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * This class is an implementation of {@link UseCase} that represents a use case for
 * marking an offline deliverable as deleted.
 */
public class SetDeliverableOfflineDeleted extends UseCase<Repository,Boolean ,SetDeliverableOfflineDeleted.Params> {

    @Inject
    public SetDeliverableOfflineDeleted(Repository repository, @Named("main_thread") Scheduler mainThreadScheduler,
                   @Named("io_thread") Scheduler ioThreadScheduler) {
        super(repository, mainThreadScheduler, ioThreadScheduler);
    }

    @Override public Observable<Boolean> buildObservable(Params params) {

        // A null Params yields an empty Observable that completes without emitting, so subscribers
        // get no true or false value at all.
        if (params == null) return Observable.empty();

        return mRepository.deliverableOfflineDeleted(params.id);
    }


    public static final class Params {

        private final int id;

        private Params(int id) {
            this.id = id;
        }

        public static Params params(int id) {
            return new Params(id);
        }
    }
}
