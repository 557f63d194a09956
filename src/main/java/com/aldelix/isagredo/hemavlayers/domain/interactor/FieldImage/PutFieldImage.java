/*
 * Use case that hands one FieldImage to the repository's putFieldImage and returns the
 * repository's Observable of a FieldImage. Unlike the read use cases, it extends plain UseCase
 * rather than UseCaseCacheable, so no cache flag is passed.
 */
package com.aldelix.isagredo.hemavlayers.domain.interactor.FieldImage;

import com.aldelix.isagredo.hemavlayers.domain.entity.FieldImage;
import com.aldelix.isagredo.hemavlayers.domain.interactor.UseCase;
import com.aldelix.isagredo.hemavlayers.domain.repository.Repository;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import javax.inject.Inject;
import javax.inject.Named;

public class PutFieldImage extends UseCase<Repository,FieldImage, PutFieldImage.Params> {

    @Inject
    public PutFieldImage(Repository repository, @Named("main_thread") Scheduler uiThread,
                            @Named("io_thread") Scheduler ioThread) {
        super(repository, uiThread, ioThread);
    }

    @Override
    public Observable<FieldImage> buildObservable(Params params) {
        // Only a null Params is caught here; a Params wrapping a null FieldImage passes this check
        // and reaches the repository as null.
        if (params == null) return Observable.empty();
        return mRepository.putFieldImage(params.fieldImage);
    }


    public static final class Params {
        private final FieldImage fieldImage;

        private Params(FieldImage fieldImage) {
            this.fieldImage = fieldImage;
        }

        public static Params params(FieldImage fieldImage){
            return new Params(fieldImage);
        }
    }
}
