/*
 * Turns a username and password into a repository login call. Callers build the credentials with
 * Params.params and call the inherited execute, which subscribes to what buildObservable returns
 * on the io scheduler and delivers the User on the main-thread scheduler.
 */
package com.aldelix.isagredo.hemavlayers.domain.interactor.User;

import com.aldelix.isagredo.hemavlayers.domain.entity.User;
import com.aldelix.isagredo.hemavlayers.domain.interactor.UseCase;
import com.aldelix.isagredo.hemavlayers.domain.repository.Repository;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Logs a user in with a username and password and emits the logged user.
 */
public class LoginUser extends UseCase<Repository, User, LoginUser.Params> {

    @Inject
    public LoginUser(Repository repository, @Named("main_thread") Scheduler mainThreadScheduler,
            @Named("io_thread") Scheduler ioThreadScheduler) {
        super(repository, mainThreadScheduler, ioThreadScheduler);
    }

    @Override
    public Observable<User> buildObservable(Params params) {
        // A null Params gives an empty Observable that completes without an item, so subscribers
        // get neither a User nor an error.
        if (params == null) return Observable.empty();
        return mRepository.loginUserData(new User()
                .setUsername(params.username)
                .setPassword(params.password));
    }

    /**
     * Immutable credentials; the private constructor makes the static params method the only way
     * to create one.
     */
    public static final class Params {

        private final String username;
        private final String password;

        private Params(String username, String password) {
            this.username = username;
            this.password = password;
        }

        public static Params params(String username, String password) {
            return new Params(username, password);
        }
    }
}
