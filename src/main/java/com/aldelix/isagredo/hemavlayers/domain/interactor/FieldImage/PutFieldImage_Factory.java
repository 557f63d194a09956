/*
 * Dagger factory for PutFieldImage. It holds a provider for the repository and for each of the two
 * schedulers. Each get call constructs a new PutFieldImage from those values, then applies the
 * members injector to the instance before returning it.
 */
package com.aldelix.isagredo.hemavlayers.domain.interactor.FieldImage;

import com.aldelix.isagredo.hemavlayers.domain.repository.Repository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class PutFieldImage_Factory implements Factory<PutFieldImage> {
    private final MembersInjector<PutFieldImage> putFieldImageMembersInjector;
    private final Provider<Repository> repositoryProvider;
    private final Provider<Scheduler> uiThreadProvider;
    private final Provider<Scheduler> ioThreadProvider;

  public PutFieldImage_Factory(
      MembersInjector<PutFieldImage> putFieldImageMembersInjector,
      Provider<Repository> repositoryProvider,
      Provider<Scheduler> uiThreadProvider,
      Provider<Scheduler> ioThreadProvider) {
    this.putFieldImageMembersInjector = putFieldImageMembersInjector;
    this.repositoryProvider = repositoryProvider;
    this.uiThreadProvider = uiThreadProvider;
    this.ioThreadProvider = ioThreadProvider;
  }

  @Override
  public PutFieldImage get() {
    // Arguments follow the constructor order repository, main-thread scheduler, io-thread
    // scheduler, and each provider is asked once per call.
    return MembersInjectors.injectMembers(
        putFieldImageMembersInjector,
        new PutFieldImage(
            repositoryProvider.get(), uiThreadProvider.get(), ioThreadProvider.get()));
  }

  /**
   * Both scheduler providers have the same type, so passing them in the wrong order compiles
   * without error but swaps the threads the use case gets.
   */
  public static Factory<PutFieldImage> create(
      MembersInjector<PutFieldImage> putFieldImageMembersInjector,
      Provider<Repository> repositoryProvider,
      Provider<Scheduler> uiThreadProvider,
      Provider<Scheduler> ioThreadProvider) {
    return new PutFieldImage_Factory(
        putFieldImageMembersInjector, repositoryProvider, uiThreadProvider, ioThreadProvider);
  }
}
