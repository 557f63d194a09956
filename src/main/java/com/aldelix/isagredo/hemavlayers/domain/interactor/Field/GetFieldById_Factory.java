/*
 * Dagger factory creating GetFieldById. Each get() resolves the repository provider and the UI and
 * io scheduler providers, constructs a new GetFieldById with them, and returns it after the stored
 * members injector has processed it. create is a static shortcut to the constructor.
 */
package com.aldelix.isagredo.hemavlayers.domain.interactor.Field;

import com.aldelix.isagredo.hemavlayers.domain.repository.Repository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class GetFieldById_Factory implements Factory<GetFieldById> {
  private final MembersInjector<GetFieldById> getFieldByIdMembersInjector;

  private final Provider<Repository> repositoryProvider;

  /**
   * Feeds the main-thread scheduler parameter of GetFieldById.
   */
  private final Provider<Scheduler> uiThreadProvider;

  private final Provider<Scheduler> ioThreadProvider;

  public GetFieldById_Factory(
      MembersInjector<GetFieldById> getFieldByIdMembersInjector,
      Provider<Repository> repositoryProvider,
      Provider<Scheduler> uiThreadProvider,
      Provider<Scheduler> ioThreadProvider) {
    this.getFieldByIdMembersInjector = getFieldByIdMembersInjector;
    this.repositoryProvider = repositoryProvider;
    this.uiThreadProvider = uiThreadProvider;
    this.ioThreadProvider = ioThreadProvider;
  }

  @Override
  public GetFieldById get() {
    // The providers are queried on each call rather than once in the constructor, so the scoping
    // of the repository and schedulers is decided by the providers themselves.
    return MembersInjectors.injectMembers(
        getFieldByIdMembersInjector,
        new GetFieldById(
            repositoryProvider.get(), uiThreadProvider.get(), ioThreadProvider.get()));
  }

  public static Factory<GetFieldById> create(
      MembersInjector<GetFieldById> getFieldByIdMembersInjector,
      Provider<Repository> repositoryProvider,
      Provider<Scheduler> uiThreadProvider,
      Provider<Scheduler> ioThreadProvider) {
    return new GetFieldById_Factory(
        getFieldByIdMembersInjector, repositoryProvider, uiThreadProvider, ioThreadProvider);
  }
}
