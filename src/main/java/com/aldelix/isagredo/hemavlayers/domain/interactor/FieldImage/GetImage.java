/*
 * Use case that fetches one FieldImage by its id from the repository and passes along the
 * inherited cache flag. The argument can only be built through Params.params, because its
 * constructor is private.
 */
package com.aldelix.isagredo.hemavlayers.domain.interactor.FieldImage;

import com.aldelix.isagredo.hemavlayers.domain.entity.FieldImage;
import com.aldelix.isagredo.hemavlayers.domain.interactor.UseCaseCacheable;
import com.aldelix.isagredo.hemavlayers.domain.repository.Repository;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import javax.inject.Inject;
import javax.inject.Named;

public class GetImage extends UseCaseCacheable<GetImage,Repository,FieldImage, GetImage.Params> {

    @Inject
    public GetImage(Repository repository, @Named("main_thread") Scheduler uiThread,
                           @Named("io_thread") Scheduler ioThread) {
        super(repository, uiThread, ioThread);
    }

    @Override
    public Observable<FieldImage> buildObservable(Params params) {
        // With no Params the result completes empty and the repository is not asked for anything.
        if (params == null) return Observable.empty();
        return mRepository.getFieldImage(params.id, mFromCache);
    }

    public static final class Params {
        private final int id;

        private Params(int id) {
            this.id = id;
        }

        public static Params params(int id){
            return new Params(id);
        }
    }
}
