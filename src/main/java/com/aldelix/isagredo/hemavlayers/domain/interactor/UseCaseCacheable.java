/*
 * Adds a fluent cache flag to UseCase; subclasses name themselves as CHILD_CLASS so the setters
 * return the concrete type.
 */
package com.aldelix.isagredo.hemavlayers.domain.interactor;

import io.reactivex.Scheduler;

public abstract class UseCaseCacheable<CHILD_CLASS, REPOSITORY, RESPONSE_DATA, PARAMS> extends UseCase<REPOSITORY, RESPONSE_DATA, PARAMS> {

    protected boolean mFromCache = false;

    public UseCaseCacheable( REPOSITORY repository
                           , Scheduler uiThread
                           , Scheduler ioThread ) {
        super(repository, uiThread, ioThread);
    }



    public CHILD_CLASS fromCache() {
        return setFromCache(true);
    }

    public CHILD_CLASS setFromCache(boolean fromCache) {
        this.mFromCache = fromCache;
        // CHILD_CLASS must be the subclass itself, as in GetCustomers, or this unchecked cast
        // fails at the caller.
        return (CHILD_CLASS) this;
    }


}
