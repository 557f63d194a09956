/*
 * Sends a push-messaging token to the repository as a use case whose stream carries Void. The
 * caller wraps the token in Params through the static params factory, and buildObservable hands it
 * to Repository.putFirebaseToken, while both schedulers go up to the UseCase superclass.
 */
package com.aldelix.isagredo.hemavlayers.domain.interactor.Firebase;

import com.aldelix.isagredo.hemavlayers.domain.interactor.UseCase;
import com.aldelix.isagredo.hemavlayers.domain.repository.Repository;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import javax.inject.Inject;
import javax.inject.Named;

public class PutFirebaseToken extends UseCase<Repository, Void, PutFirebaseToken.Params> {

    @Inject
    public PutFirebaseToken(Repository repository, @Named("main_thread") Scheduler mainThreadScheduler,
                            @Named("io_thread") Scheduler ioThreadScheduler) {
        super(repository, mainThreadScheduler, ioThreadScheduler);
    }

    @Override
    public Observable<Void> buildObservable(Params params) {
        // params is read without a null check, so callers must pass a non-null Params here.
        return mRepository.putFirebaseToken(params.token);
    }

    public final static class Params {
        private final String token;

        private Params(String token) {
            this.token = token;
        }

        public static Params params(String token) {
            return new Params(token);
        }
    }
}
