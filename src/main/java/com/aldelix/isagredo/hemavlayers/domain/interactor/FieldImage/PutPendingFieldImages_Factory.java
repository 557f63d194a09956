/*
 * Dagger factory for PutPendingFieldImages. It stores a members injector and three providers: one
 * for the repository and two for the schedulers. On each get call it builds a fresh
 * PutPendingFieldImages from the provided values and runs member injection on it. The static
 * create method is simply another way to call the constructor.
 */
package com.aldelix.isagredo.hemavlayers.domain.interactor.FieldImage;

import com.aldelix.isagredo.hemavlayers.domain.repository.Repository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class PutPendingFieldImages_Factory implements Factory<PutPendingFieldImages> {
    private final MembersInjector<PutPendingFieldImages> putPendingFieldImagesMembersInjector;
    private final Provider<Repository> repositoryProvider;
    private final Provider<Scheduler> uiThreadProvider;
    private final Provider<Scheduler> ioThreadProvider;

  public PutPendingFieldImages_Factory(
      MembersInjector<PutPendingFieldImages> putPendingFieldImagesMembersInjector,
      Provider<Repository> repositoryProvider,
      Provider<Scheduler> uiThreadProvider,
      Provider<Scheduler> ioThreadProvider) {
    this.putPendingFieldImagesMembersInjector = putPendingFieldImagesMembersInjector;
    this.repositoryProvider = repositoryProvider;
    this.uiThreadProvider = uiThreadProvider;
    this.ioThreadProvider = ioThreadProvider;
  }

  @Override
  public PutPendingFieldImages get() {
    // Each call creates a separate use case instance; the providers decide whether the repository
    // and schedulers are shared.
    return MembersInjectors.injectMembers(
        putPendingFieldImagesMembersInjector,
        new PutPendingFieldImages(
            repositoryProvider.get(), uiThreadProvider.get(), ioThreadProvider.get()));
  }

  /**
   * uiThreadProvider must be passed before ioThreadProvider. Both are Provider<Scheduler>, so the
   * compiler cannot catch a swap.
   */
  public static Factory<PutPendingFieldImages> create(
      MembersInjector<PutPendingFieldImages> putPendingFieldImagesMembersInjector,
      Provider<Repository> repositoryProvider,
      Provider<Scheduler> uiThreadProvider,
      Provider<Scheduler> ioThreadProvider) {
    return new PutPendingFieldImages_Factory(
        putPendingFieldImagesMembersInjector, repositoryProvider, uiThreadProvider, ioThreadProvider);
  }
}
