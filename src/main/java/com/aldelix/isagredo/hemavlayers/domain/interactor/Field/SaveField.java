/*
 * Saves a Field through the repository and streams back the Field the repository returns. Params
 * carries the Field and is created only through its static params method.
 */
package com.aldelix.isagredo.hemavlayers.domain.interactor.Field;

import com.aldelix.isagredo.hemavlayers.domain.entity.Field;
import com.aldelix.isagredo.hemavlayers.domain.interactor.UseCase;
import com.aldelix.isagredo.hemavlayers.domain.repository.Repository;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import javax.inject.Inject;
import javax.inject.Named;

public class SaveField extends UseCase<Repository,Field,SaveField.Params> {

    private Field mField;

    @Inject public SaveField(Repository repository, @Named("main_thread") Scheduler mainThreadScheduler,
                               @Named("io_thread") Scheduler ioThreadScheduler) {
        super(repository, mainThreadScheduler, ioThreadScheduler);
    }


    @Override public Observable<Field> buildObservable(Params params) {

        // A null Params completes empty without touching the repository; a Params wrapping a null
        // Field is not caught here and goes straight to saveField.
        if (params == null) return Observable.empty();
        return mRepository.saveField(params.field);
    }



    public static final class Params {

        private final Field field;

        private Params(Field field) {
            this.field = field;
        }

        public static Params params(Field field) {
            return new Params(field);
        }
    }

}
