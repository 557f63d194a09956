/*
 * Builds LogoutUser instances for Dagger. get asks each provider for a value, calls the LogoutUser
 * constructor with the repository, main and io schedulers in that order, and passes the result
 * through the members injector before returning it. create is a static shortcut that constructs
 * the factory from the same four collaborators.
 */
package com.aldelix.isagredo.hemavlayers.domain.interactor.User;

import com.aldelix.isagredo.hemavlayers.domain.repository.Repository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class LogoutUser_Factory implements Factory<LogoutUser> {
  private final MembersInjector<LogoutUser> logoutUserMembersInjector;

  private final Provider<Repository> repositoryProvider;

  /**
   * Passed as the second constructor argument, which LogoutUser declares as main_thread.
   */
  private final Provider<Scheduler> uiThreadProvider;

  private final Provider<Scheduler> ioThreadProvider;

  public LogoutUser_Factory(
      MembersInjector<LogoutUser> logoutUserMembersInjector,
      Provider<Repository> repositoryProvider,
      Provider<Scheduler> uiThreadProvider,
      Provider<Scheduler> ioThreadProvider) {
    this.logoutUserMembersInjector = logoutUserMembersInjector;
    this.repositoryProvider = repositoryProvider;
    this.uiThreadProvider = uiThreadProvider;
    this.ioThreadProvider = ioThreadProvider;
  }

  @Override
  public LogoutUser get() {
    // Each call yields a separate LogoutUser, built before member injection runs.
    return MembersInjectors.injectMembers(
        logoutUserMembersInjector,
        new LogoutUser(
            repositoryProvider.get(), uiThreadProvider.get(), ioThreadProvider.get()));
  }

  public static Factory<LogoutUser> create(
      MembersInjector<LogoutUser> logoutUserMembersInjector,
      Provider<Repository> repositoryProvider,
      Provider<Scheduler> uiThreadProvider,
      Provider<Scheduler> ioThreadProvider) {
    return new LogoutUser_Factory(
        logoutUserMembersInjector, repositoryProvider, uiThreadProvider, ioThreadProvider);
  }
}
