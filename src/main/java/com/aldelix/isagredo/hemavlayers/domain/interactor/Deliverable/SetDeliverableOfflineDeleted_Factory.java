/*
 * Dagger factory for SetDeliverableOfflineDeleted. It holds a members injector plus providers for
 * the repository and both schedulers. Each get() builds a brand-new use case from fresh provider
 * results and then runs injectMembers on it; create simply wraps the same four arguments.
 */
package com.aldelix.isagredo.hemavlayers.domain.interactor.Deliverable;

import com.aldelix.isagredo.hemavlayers.domain.repository.Repository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class SetDeliverableOfflineDeleted_Factory implements Factory<SetDeliverableOfflineDeleted> {
  private final MembersInjector<SetDeliverableOfflineDeleted> setDeliverableOfflineDeletedMembersInjector;

  private final Provider<Repository> repositoryProvider;

  /**
   * Passed as the second constructor argument, which the use case takes as its main-thread
   * scheduler.
   */
  private final Provider<Scheduler> uiThreadProvider;

  private final Provider<Scheduler> ioThreadProvider;

  public SetDeliverableOfflineDeleted_Factory(
      MembersInjector<SetDeliverableOfflineDeleted> setDeliverableOfflineDeletedMembersInjector,
      Provider<Repository> repositoryProvider,
      Provider<Scheduler> uiThreadProvider,
      Provider<Scheduler> ioThreadProvider) {
    this.setDeliverableOfflineDeletedMembersInjector = setDeliverableOfflineDeletedMembersInjector;
    this.repositoryProvider = repositoryProvider;
    this.uiThreadProvider = uiThreadProvider;
    this.ioThreadProvider = ioThreadProvider;
  }

  @Override
  public SetDeliverableOfflineDeleted get() {
    // Construction comes first because injectMembers acts on an existing instance; the injected
    // object is what get() returns.
    return MembersInjectors.injectMembers(
        setDeliverableOfflineDeletedMembersInjector,
        new SetDeliverableOfflineDeleted(
            repositoryProvider.get(), uiThreadProvider.get(), ioThreadProvider.get()));
  }

  public static Factory<SetDeliverableOfflineDeleted> create(
      MembersInjector<SetDeliverableOfflineDeleted> setDeliverableOfflineDeletedMembersInjector,
      Provider<Repository> repositoryProvider,
      Provider<Scheduler> uiThreadProvider,
      Provider<Scheduler> ioThreadProvider) {
    // Returns the Factory interface type, so the concrete factory class stays out of callers'
    // signatures.
    return new SetDeliverableOfflineDeleted_Factory(
        setDeliverableOfflineDeletedMembersInjector,
        repositoryProvider,
        uiThreadProvider,
        ioThreadProvider);
  }
}
