/*
 * Builds GetUsedCustomers for the dependency-injection graph: get() pulls a repository and the two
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

public final class GetUsedCustomers_Factory implements Factory<GetUsedCustomers> {
  /**
   * Applies any field or method injection to the object once its constructor has finished.
   */
  private final MembersInjector<GetUsedCustomers> getUsedCustomersMembersInjector;

  private final Provider<Repository> repositoryProvider;

  private final Provider<Scheduler> uiThreadProvider;

  private final Provider<Scheduler> ioThreadProvider;

  public GetUsedCustomers_Factory(
      MembersInjector<GetUsedCustomers> getUsedCustomersMembersInjector,
      Provider<Repository> repositoryProvider,
      Provider<Scheduler> uiThreadProvider,
      Provider<Scheduler> ioThreadProvider) {
    this.getUsedCustomersMembersInjector = getUsedCustomersMembersInjector;
    this.repositoryProvider = repositoryProvider;
    this.uiThreadProvider = uiThreadProvider;
    this.ioThreadProvider = ioThreadProvider;
  }

  @Override
  public GetUsedCustomers get() {
    // Each call asks all three providers again and returns a new GetUsedCustomers; the ui
    // scheduler is passed before the io scheduler, as the constructor expects.
    return MembersInjectors.injectMembers(
        getUsedCustomersMembersInjector,
        new GetUsedCustomers(
            repositoryProvider.get(), uiThreadProvider.get(), ioThreadProvider.get()));
  }

  /**
   * Static entry point that only wraps the four arguments in a new factory; no provider is called
   * here.
   */
  public static Factory<GetUsedCustomers> create(
      MembersInjector<GetUsedCustomers> getUsedCustomersMembersInjector,
      Provider<Repository> repositoryProvider,
      Provider<Scheduler> uiThreadProvider,
      Provider<Scheduler> ioThreadProvider) {
    return new GetUsedCustomers_Factory(
        getUsedCustomersMembersInjector, repositoryProvider, uiThreadProvider, ioThreadProvider);
  }
}
