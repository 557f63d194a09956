/*
 * Builds GetPreviousState instances for Dagger. Every get call asks each of the three providers
 * for a fresh value and constructs the use case. It then applies the members injector, which
 * returns the same object. The static create method only forwards its four arguments to the
 * constructor.
 */
package com.aldelix.isagredo.hemavlayers.domain.interactor.Status;

import com.aldelix.isagredo.hemavlayers.domain.repository.Repository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class GetPreviousState_Factory implements Factory<GetPreviousState> {
  private final MembersInjector<GetPreviousState> getPreviousStateMembersInjector;

  private final Provider<Repository> repositoryProvider;

  /**
   * Supplies the second constructor argument, which GetPreviousState marks as main_thread.
   */
  private final Provider<Scheduler> uiThreadProvider;

  private final Provider<Scheduler> ioThreadProvider;

  public GetPreviousState_Factory(
      MembersInjector<GetPreviousState> getPreviousStateMembersInjector,
      Provider<Repository> repositoryProvider,
      Provider<Scheduler> uiThreadProvider,
      Provider<Scheduler> ioThreadProvider) {
    this.getPreviousStateMembersInjector = getPreviousStateMembersInjector;
    this.repositoryProvider = repositoryProvider;
    this.uiThreadProvider = uiThreadProvider;
    this.ioThreadProvider = ioThreadProvider;
  }

  @Override
  public GetPreviousState get() {
    // Construction happens before member injection, so any injected fields are still unset inside
    // the constructor. The repository, main and io arguments must keep this order.
    return MembersInjectors.injectMembers(
        getPreviousStateMembersInjector,
        new GetPreviousState(
            repositoryProvider.get(), uiThreadProvider.get(), ioThreadProvider.get()));
  }

  public static Factory<GetPreviousState> create(
      MembersInjector<GetPreviousState> getPreviousStateMembersInjector,
      Provider<Repository> repositoryProvider,
      Provider<Scheduler> uiThreadProvider,
      Provider<Scheduler> ioThreadProvider) {
    return new GetPreviousState_Factory(
        getPreviousStateMembersInjector, repositoryProvider, uiThreadProvider, ioThreadProvider);
  }
}
