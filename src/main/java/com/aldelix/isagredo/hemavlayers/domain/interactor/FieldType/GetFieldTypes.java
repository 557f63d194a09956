/*
 * Use case that loads the field types as a LinkedHashMap from Integer to String. It takes no input
 * and passes the inherited cache flag to the repository.
 */
package com.aldelix.isagredo.hemavlayers.domain.interactor.FieldType;

import com.aldelix.isagredo.hemavlayers.domain.interactor.UseCaseCacheable;
import com.aldelix.isagredo.hemavlayers.domain.repository.Repository;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import java.util.LinkedHashMap;

import javax.inject.Inject;
import javax.inject.Named;

public class GetFieldTypes extends UseCaseCacheable<GetFieldTypes,Repository, LinkedHashMap<Integer,String>, Void> {

    @Inject
    public GetFieldTypes(Repository repository, @Named("main_thread") Scheduler uiThread,
                            @Named("io_thread") Scheduler ioThread) {
        super(repository, uiThread, ioThread);
    }

    @Override
    public Observable<LinkedHashMap<Integer,String>> buildObservable(Void unused) {
        return mRepository.getFieldTypes(mFromCache);
    }
}
