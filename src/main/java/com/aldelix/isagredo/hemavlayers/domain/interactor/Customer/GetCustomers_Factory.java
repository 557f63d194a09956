/*
 * Builds GetCustomers for the dependency-injection graph: get() pulls a repository and the two
 * schedulers from their providers, constructs a new instance, and passes it to the members
 * injector before returning it.
 */
package com.aldelix.isagredo.hemavlayers.domain.interactor.Customer;

import com.aldelix.isagredo.hemavlayers.domain.repository.Repository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class GetCustomers_Factory implements Factory<GetCustomers> {
  /**
   * Applies any field or method injection to the object after its constructor has run.
   */
  private final MembersInjector<GetCustomers> getCustomersMembersInjector;

  private final Provider<Repository> repositoryProvider;

  private final Provider<Scheduler> uiThreadProvider;

  private final Provider<Scheduler> ioThreadProvider;

  public GetCustomers_Factory(
      MembersInjector<GetCustomers> getCustomersMembersInjector,
      Provider<Repository> repositoryProvider,
      Provider<Scheduler> uiThreadProvider,
      Provider<Scheduler> ioThreadProvider) {
    this.getCustomersMembersInjector = getCustomersMembersInjector;
    this.repositoryProvider = repositoryProvider;
    this.uiThreadProvider = uiThreadProvider;
    this.ioThreadProvider = ioThreadProvider;
  }

  @Override
  public GetCustomers get() {
    // The providers are asked on every call, so each get() returns a fresh GetCustomers; the ui
    // scheduler comes before the io scheduler, matching the constructor.
    return MembersInjectors.injectMembers(
        getCustomersMembersInjector,
        new GetCustomers(repositoryProvider.get(), uiThreadProvider.get(), ioThreadProvider.get()));
  }

  public static Factory<GetCustomers> create(
      MembersInjector<GetCustomers> getCustomersMembersInjector,
      Provider<Repository> repositoryProvider,
      Provider<Scheduler> uiThreadProvider,
      Provider<Scheduler> ioThreadProvider) {
    return new GetCustomers_Factory(
        getCustomersMembersInjector, repositoryProvider, uiThreadProvider, ioThreadProvider);
  }
}
