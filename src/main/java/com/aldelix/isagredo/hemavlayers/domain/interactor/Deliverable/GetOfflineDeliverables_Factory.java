/*
 * Dagger factory that produces GetOfflineDeliverables instances on demand. The constructor only
 * stores its four arguments. Each get() then reads the repository and the two scheduler providers,
 * constructs a new use case, lets the members injector act on it, and returns whatever
 * injectMembers hands back.
 */
package com.aldelix.isagredo.hemavlayers.domain.interactor.Deliverable;

import com.aldelix.isagredo.hemavlayers.domain.repository.Repository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class GetOfflineDeliverables_Factory implements Factory<GetOfflineDeliverables> {
  private final MembersInjector<GetOfflineDeliverables> getOfflineDeliverablesMembersInjector;

  private final Provider<Repository> repositoryProvider;

  /**
   * Bound to the constructor's main-thread scheduler parameter, despite the different name.
   */
  private final Provider<Scheduler> uiThreadProvider;

  private final Provider<Scheduler> ioThreadProvider;

  public GetOfflineDeliverables_Factory(
      MembersInjector<GetOfflineDeliverables> getOfflineDeliverablesMembersInjector,
      Provider<Repository> repositoryProvider,
      Provider<Scheduler> uiThreadProvider,
      Provider<Scheduler> ioThreadProvider) {
    this.getOfflineDeliverablesMembersInjector = getOfflineDeliverablesMembersInjector;
    this.repositoryProvider = repositoryProvider;
    this.uiThreadProvider = uiThreadProvider;
    this.ioThreadProvider = ioThreadProvider;
  }

  @Override
  public GetOfflineDeliverables get() {
    return MembersInjectors.injectMembers(
        getOfflineDeliverablesMembersInjector,
        new GetOfflineDeliverables(
            repositoryProvider.get(), uiThreadProvider.get(), ioThreadProvider.get()));
  }

  /**
   * Static entry point equivalent to calling the constructor; it returns the Factory interface
   * type so callers do not depend on this concrete class.
   */
  public static Factory<GetOfflineDeliverables> create(
      MembersInjector<GetOfflineDeliverables> getOfflineDeliverablesMembersInjector,
      Provider<Repository> repositoryProvider,
      Provider<Scheduler> uiThreadProvider,
      Provider<Scheduler> ioThreadProvider) {
    return new GetOfflineDeliverables_Factory(
        getOfflineDeliverablesMembersInjector, repositoryProvider, uiThreadProvider, ioThreadProvider);
  }
}
