/*
 * Builds StoreCurrentState instances for Dagger. get pulls a repository and two schedulers from
 * the stored providers, constructs the use case, then runs the members injector on it before
 * handing it back. create wraps the same four collaborators in a new factory.
 */
package com.aldelix.isagredo.hemavlayers.domain.interactor.Status;

import com.aldelix.isagredo.hemavlayers.domain.repository.Repository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class StoreCurrentState_Factory implements Factory<StoreCurrentState> {
  private final MembersInjector<StoreCurrentState> storeCurrentStateMembersInjector;

  private final Provider<Repository> repositoryProvider;

  /**
   * Feeds the second constructor argument, the scheduler StoreCurrentState declares as
   * main_thread.
   */
  private final Provider<Scheduler> uiThreadProvider;

  private final Provider<Scheduler> ioThreadProvider;

  public StoreCurrentState_Factory(
      MembersInjector<StoreCurrentState> storeCurrentStateMembersInjector,
      Provider<Repository> repositoryProvider,
      Provider<Scheduler> uiThreadProvider,
      Provider<Scheduler> ioThreadProvider) {
    this.storeCurrentStateMembersInjector = storeCurrentStateMembersInjector;
    this.repositoryProvider = repositoryProvider;
    this.uiThreadProvider = uiThreadProvider;
    this.ioThreadProvider = ioThreadProvider;
  }

  @Override
  public StoreCurrentState get() {
    // No instance is cached, so each call to get returns a new use case. The order repository,
    // main, io mirrors the constructor's parameters.
    return MembersInjectors.injectMembers(
        storeCurrentStateMembersInjector,
        new StoreCurrentState(
            repositoryProvider.get(), uiThreadProvider.get(), ioThreadProvider.get()));
  }

  public static Factory<StoreCurrentState> create(
      MembersInjector<StoreCurrentState> storeCurrentStateMembersInjector,
      Provider<Repository> repositoryProvider,
      Provider<Scheduler> uiThreadProvider,
      Provider<Scheduler> ioThreadProvider) {
    return new StoreCurrentState_Factory(
        storeCurrentStateMembersInjector, repositoryProvider, uiThreadProvider, ioThreadProvider);
  }
}
