/*
 * Loads the list of snapshots for one field as a cacheable use case. Params carries an int field
 * id and is built only through the static params factory. buildObservable forwards the id to
 * Repository.getSnapshots together with the inherited mFromCache flag, so the cache choice lives
 * in the UseCaseCacheable superclass rather than in Params.
 */
package com.aldelix.isagredo.hemavlayers.domain.interactor.Snapshot;

import com.aldelix.isagredo.hemavlayers.domain.entity.Snapshot;
import com.aldelix.isagredo.hemavlayers.domain.interactor.UseCaseCacheable;
import com.aldelix.isagredo.hemavlayers.domain.repository.Repository;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * The class passes its own type as the first type argument of UseCaseCacheable.
 */
public class GetSnapshots extends UseCaseCacheable<GetSnapshots, Repository, List<Snapshot>, GetSnapshots.Params> {

    @Inject
    public GetSnapshots(Repository repository, @Named("main_thread") Scheduler mainThreadScheduler,
            @Named("io_thread") Scheduler ioThreadScheduler) {
        super(repository, mainThreadScheduler, ioThreadScheduler);
    }

    @Override
    public Observable<List<Snapshot>> buildObservable(Params params) {
        // mFromCache is read when the stream is built, so its value at that moment decides the
        // repository call.
        return mRepository.getSnapshots(params.fieldId, mFromCache);
    }

    public final static class Params {
        private final int fieldId;

        private Params(int fieldId) {
            this.fieldId = fieldId;
        }

        public static GetSnapshots.Params params(int fieldId) {
            return new GetSnapshots.Params(fieldId);
        }
    }
}
