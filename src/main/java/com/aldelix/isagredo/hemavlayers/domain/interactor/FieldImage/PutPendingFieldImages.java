/*
 * Use case that takes no input and returns the repository's uploadPendingFieldImages Observable of
 * a List of FieldImage. It extends plain UseCase, so no cache flag is involved.
 */
package com.aldelix.isagredo.hemavlayers.domain.interactor.FieldImage;

import com.aldelix.isagredo.hemavlayers.domain.entity.FieldImage;
import com.aldelix.isagredo.hemavlayers.domain.interactor.UseCase;
import com.aldelix.isagredo.hemavlayers.domain.repository.Repository;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

public class PutPendingFieldImages extends UseCase<Repository, List<FieldImage>, Void> {

    @Inject
    public PutPendingFieldImages(Repository repository, @Named("main_thread") Scheduler uiThread,
                         @Named("io_thread") Scheduler ioThread) {
        super(repository, uiThread, ioThread);
    }

    @Override
    public Observable<List<FieldImage>> buildObservable(Void unused) {
        return mRepository.uploadPendingFieldImages();
    }
}
