/*
 * Use case that fetches the list of FieldImage objects for one field from the repository, keyed by
 * field id. Callers wrap the id with Params.params, since the Params constructor is private, and
 * the inherited cache flag goes to the repository unchanged.
 */
package com.aldelix.isagredo.hemavlayers.domain.interactor.FieldImage;

import com.aldelix.isagredo.hemavlayers.domain.entity.FieldImage;
import com.aldelix.isagredo.hemavlayers.domain.interactor.UseCaseCacheable;
import com.aldelix.isagredo.hemavlayers.domain.repository.Repository;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

public class GetFieldImages extends UseCaseCacheable<GetFieldImages,Repository,List<FieldImage>, GetFieldImages.Params> {

    @Inject
    public GetFieldImages(Repository repository, @Named("main_thread") Scheduler uiThread,
                            @Named("io_thread") Scheduler ioThread) {
        super(repository, uiThread, ioThread);
    }

    @Override
    public Observable<List<FieldImage>> buildObservable(Params params) {
        // A null Params yields an Observable that completes without emitting, and the repository
        // is never called.
        if (params == null) return Observable.empty();
        return mRepository.getFieldImages(params.fieldId, mFromCache);
    }

    public static final class Params {
        private final int fieldId;

        private Params(int fieldId) {
            this.fieldId = fieldId;
        }

        public static Params params(int fieldId){
            return new Params(fieldId);
        }
    }
}
