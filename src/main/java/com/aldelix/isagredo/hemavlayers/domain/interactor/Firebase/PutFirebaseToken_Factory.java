/*
 * Builds PutFirebaseToken instances for Dagger. Each get call pulls the repository and both
 * schedulers from their providers, passes them to the constructor, then runs the members injector
 * on the new object before returning it. create is the static entry point that wires the four
 * collaborators into a factory.
 */
package com.aldelix.isagredo.hemavlayers.domain.interactor.Firebase;

import com.aldelix.isagredo.hemavlayers.domain.repository.Repository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class PutFirebaseToken_Factory implements Factory<PutFirebaseToken> {
  private final MembersInjector<PutFirebaseToken> putFirebaseTokenMembersInjector;

  private final Provider<Repository> repositoryProvider;

  /**
   * Fed into the second constructor argument, the one PutFirebaseToken declares as main_thread,
   * despite the field's name.
   */
  private final Provider<Scheduler> uiThreadProvider;

  private final Provider<Scheduler> ioThreadProvider;

  public PutFirebaseToken_Factory(
      MembersInjector<PutFirebaseToken> putFirebaseTokenMembersInjector,
      Provider<Repository> repositoryProvider,
      Provider<Scheduler> uiThreadProvider,
      Provider<Scheduler> ioThreadProvider) {
    this.putFirebaseTokenMembersInjector = putFirebaseTokenMembersInjector;
    this.repositoryProvider = repositoryProvider;
    this.uiThreadProvider = uiThreadProvider;
    this.ioThreadProvider = ioThreadProvider;
  }

  @Override
  public PutFirebaseToken get() {
    // Providers are asked on every call, so whether two instances share a repository or scheduler
    // depends on the providers' scope, not on this factory. The argument order must stay
    // repository, main, io to match the constructor.
    return MembersInjectors.injectMembers(
        putFirebaseTokenMembersInjector,
        new PutFirebaseToken(
            repositoryProvider.get(), uiThreadProvider.get(), ioThreadProvider.get()));
  }

  public static Factory<PutFirebaseToken> create(
      MembersInjector<PutFirebaseToken> putFirebaseTokenMembersInjector,
      Provider<Repository> repositoryProvider,
      Provider<Scheduler> uiThreadProvider,
      Provider<Scheduler> ioThreadProvider) {
    return new PutFirebaseToken_Factory(
        putFirebaseTokenMembersInjector, repositoryProvider, uiThreadProvider, ioThreadProvider);
  }
}
