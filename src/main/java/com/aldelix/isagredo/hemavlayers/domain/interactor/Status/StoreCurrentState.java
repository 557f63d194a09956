/*
 * Saves a state map under an activity id and reports the outcome as a Boolean stream. Params pairs
 * the id with the map and is built through the static params factory. buildObservable hands both
 * values to Repository.saveCurrentState, and the schedulers go to the UseCase superclass.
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

public class StoreCurrentState extends UseCase<Repository, Boolean, StoreCurrentState.Params> {

    @Inject
    public StoreCurrentState(Repository repository, @Named("main_thread") Scheduler mainThreadScheduler,
                               @Named("io_thread") Scheduler ioThreadScheduler) {
        super(repository, mainThreadScheduler, ioThreadScheduler);
    }

    @Override
    public Observable<Boolean> buildObservable(Params params) {
        // Null params give an empty stream, so subscribers see completion with no Boolean and the
        // repository is not called.
        if (params == null) return Observable.empty();
        return mRepository.saveCurrentState(params.activityId, params.statusData);
    }

    public final static class Params {
        private final String activityId;
        /**
         * The map reference is stored as given, so changes the caller makes to it before the
         * repository reads it are seen.
         */
        private final Map<String, Serializable> statusData;

        private Params(String activityId, Map<String, Serializable> statusData) {
            this.activityId = activityId;
            this.statusData = statusData;
        }

        public static Params params(String activityId, Map<String, Serializable> statusData) {
            return new StoreCurrentState.Params(activityId, statusData);
        }
    }
}
