/*
 * Fetches the saved state map for an activity id as a use case emitting Map<String, Serializable>.
 * Params wraps the id and is built through the static params factory. buildObservable passes the
 * id to Repository.getPreviousState, and the schedulers are handed to the UseCase superclass.
 */
package com.aldelix.isagredo.hemavlayers.domain.interactor.Status;

import com.aldelix.isagredo.hemavlayers.domain.interactor.UseCase;
import com.aldelix.isagredo.hemavlayers.domain.repository.Repository;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import java.io.Serializable;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;

public class GetPreviousState extends UseCase<Repository, Map<String, Serializable>, GetPreviousState.Params> {

    @Inject
    public GetPreviousState(Repository repository, @Named("main_thread") Scheduler mainThreadScheduler,
                             @Named("io_thread") Scheduler ioThreadScheduler) {
        super(repository, mainThreadScheduler, ioThreadScheduler);
    }

    @Override
    public Observable<Map<String, Serializable>> buildObservable(Params params) {
        // A null Params yields an empty stream that completes without emitting, and the repository
        // is never called.
        if (params == null) return Observable.empty();
        return mRepository.getPreviousState(params.activityId);
    }

    public final static class Params {
        private final String activityId;

        private Params(String activityId) {
            this.activityId = activityId;
        }

        public static Params params(String activityId) {
            return new Params(activityId);
        }
    }
}
