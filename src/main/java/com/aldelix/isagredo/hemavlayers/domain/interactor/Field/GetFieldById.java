/*
 * Loads a single Field by integer id, forwarding the id and the mFromCache flag inherited from
 * UseCaseCacheable to the repository.
 */
package com.aldelix.isagredo.hemavlayers.domain.interactor.Field;

import com.aldelix.isagredo.hemavlayers.domain.entity.Field;
import com.aldelix.isagredo.hemavlayers.domain.interactor.UseCaseCacheable;
import com.aldelix.isagredo.hemavlayers.domain.repository.Repository;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * This class is an implementation of {@link UseCaseCacheable} that represents a use case for
 * retrieving a {@link Field}.
 */
public class GetFieldById extends UseCaseCacheable<GetFieldById,Repository,Field,GetFieldById.Params> {

    @Inject
    public GetFieldById(Repository repository, @Named("main_thread") Scheduler mainThreadScheduler,
                 @Named("io_thread") Scheduler ioThreadScheduler) {
        super(repository, mainThreadScheduler, ioThreadScheduler);
    }

    @Override
    public Observable<Field> buildObservable(Params params) {

        // Without Params there is no id to look up, so the stream completes empty and the
        // repository is never called.
        if (params == null) return Observable.empty();

        // mFromCache is read when the Observable is built, so its value must be set before this
        // method runs to take effect.
        return mRepository.getField(params.id, mFromCache);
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
