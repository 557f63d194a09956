/*
 * Dagger factory for GetUserFields, the use case that lists all Fields. Its constructor keeps a
 * members injector and three providers. get() draws a repository and two schedulers from those
 * providers, instantiates the use case and runs the injector over it, while create returns the
 * same factory behind the Factory interface.
 */
package com.aldelix.isagredo.hemavlayers.domain.interactor.Field;

import com.aldelix.isagredo.hemavlayers.domain.repository.Repository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class GetUserFields_Factory implements Factory<GetUserFields> {
  private final MembersInjector<GetUserFields> getUserFieldsMembersInjector;

  private final Provider<Repository> repositoryProvider;

  /**
   * Its scheduler lands in the main-thread slot of the GetUserFields constructor.
   */
  private final Provider<Scheduler> uiThreadProvider;

  private final Provider<Scheduler> ioThreadProvider;

  public GetUserFields_Factory(
      MembersInjector<GetUserFields> getUserFieldsMembersInjector,
      Provider<Repository> repositoryProvider,
      Provider<Scheduler> uiThreadProvider,
      Provider<Scheduler> ioThreadProvider) {
    this.getUserFieldsMembersInjector = getUserFieldsMembersInjector;
    this.repositoryProvider = repositoryProvider;
    this.uiThreadProvider = uiThreadProvider;
    this.ioThreadProvider = ioThreadProvider;
  }

  @Override
  public GetUserFields get() {
    // The argument order of repository, main-thread scheduler, then io scheduler must match the
    // constructor, since both schedulers share one type.
    return MembersInjectors.injectMembers(
        getUserFieldsMembersInjector,
        new GetUserFields(
            repositoryProvider.get(), uiThreadProvider.get(), ioThreadProvider.get()));
  }

  public static Factory<GetUserFields> create(
      MembersInjector<GetUserFields> getUserFieldsMembersInjector,
      Provider<Repository> repositoryProvider,
      Provider<Scheduler> uiThreadProvider,
      Provider<Scheduler> ioThreadProvider) {
    return new GetUserFields_Factory(
        getUserFieldsMembersInjector, repositoryProvider, uiThreadProvider, ioThreadProvider);
  }
}
