package com.aldelix.isagredo.hemavlayers.domain.interactor.Field;

import com.aldelix.isagredo.hemavlayers.domain.entity.Field;
import com.aldelix.isagredo.hemavlayers.domain.interactor.UseCaseCacheable;
import com.aldelix.isagredo.hemavlayers.domain.repository.Repository;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * This class is an implementation of {@link UseCaseCacheable} that represents a use case for
 * retrieving a collection of all {@link Field}.
 */
public class GetUserFields extends UseCaseCacheable<GetUserFields,Repository, List<Field>, Void>  {

	@Inject
	public GetUserFields(Repository repository, @Named("main_thread") Scheduler mainThreadScheduler,
						 @Named("io_thread") Scheduler ioThreadScheduler) {
		super(repository, mainThreadScheduler, ioThreadScheduler);
	}

	/**
	 * The parameter is ignored and may be null.
	 */
	@Override
	public Observable<List<Field>> buildObservable(Void params) {
		// The cache flag inherited from the cacheable base class is passed to the repository as it
		// stands.
		return mRepository.getUserFields(mFromCache);
	}

}
