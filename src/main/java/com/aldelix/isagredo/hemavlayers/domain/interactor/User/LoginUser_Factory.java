/*
 * Builds LoginUser instances for Dagger. Each get call queries the repository provider and both
 * scheduler providers, passes the results to the LoginUser constructor in that order, then runs
 * the members injector on the new object. The static create method wraps the four collaborators in
 * a factory.
 */
package com.aldelix.isagredo.hemavlayers.domain.interactor.User;

import com.aldelix.isagredo.hemavlayers.domain.repository.Repository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class LoginUser_Factory implements Factory<LoginUser> {
  private final MembersInjector<LoginUser> loginUserMembersInjector;

  private final Provider<Repository> repositoryProvider;

  /**
   * Its value goes in as the second constructor argument.
   */
  private final Provider<Scheduler> uiThreadProvider;

  private final Provider<Scheduler> ioThreadProvider;

  public LoginUser_Factory(
      MembersInjector<LoginUser> loginUserMembersInjector,
      Provider<Repository> repositoryProvider,
      Provider<Scheduler> uiThreadProvider,
      Provider<Scheduler> ioThreadProvider) {
    this.loginUserMembersInjector = loginUserMembersInjector;
    this.repositoryProvider = repositoryProvider;
    this.uiThreadProvider = uiThreadProvider;
    this.ioThreadProvider = ioThreadProvider;
  }

  @Override
  public LoginUser get() {
    // A new LoginUser is built on every call. Sharing of the repository or schedulers depends only
    // on what the providers return.
    return MembersInjectors.injectMembers(
        loginUserMembersInjector,
        new LoginUser(
            repositoryProvider.get(), uiThreadProvider.get(), ioThreadProvider.get()));
  }

  public static Factory<LoginUser> create(
      MembersInjector<LoginUser> loginUserMembersInjector,
      Provider<Repository> repositoryProvider,
      Provider<Scheduler> uiThreadProvider,
      Provider<Scheduler> ioThreadProvider) {
    return new LoginUser_Factory(
        loginUserMembersInjector, repositoryProvider, uiThreadProvider, ioThreadProvider);
  }
}
