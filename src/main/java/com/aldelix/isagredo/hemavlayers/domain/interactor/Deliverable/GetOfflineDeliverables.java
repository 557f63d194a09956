package com.aldelix.isagredo.hemavlayers.domain.interactor.Deliverable;

import com.aldelix.isagredo.hemavlayers.domain.entity.Field;
import com.aldelix.isagredo.hemavlayers.domain.interactor.UseCase;
import com.aldelix.isagredo.hemavlayers.domain.repository.Repository;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * This class is an implementation of {@link UseCase} that represents a use case for
 * retrieving the {@link Field}s whose deliverables are stored offline.
 */
public class GetOfflineDeliverables extends UseCase<Repository,List<Field>,Void> {

    @Inject public GetOfflineDeliverables(Repository repository, @Named("main_thread") Scheduler mainThreadScheduler,
                                 @Named("io_thread") Scheduler ioThreadScheduler) {
        super(repository, mainThreadScheduler, ioThreadScheduler);
    }

    /**
     * The parameter is ignored, so callers may pass null. Both schedulers are handed to the base
     * class in the constructor.
     */
    @Override public Observable<List<Field>> buildObservable(Void params) {
        return mRepository.getOfflineDeliverables();
    }
}
