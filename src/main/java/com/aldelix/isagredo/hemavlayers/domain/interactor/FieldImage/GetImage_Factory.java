/*
 * Dagger factory for GetImage. It keeps one provider for each constructor argument plus a members
 * injector. Each get call builds a new GetImage from the providers' current values and runs the
 * injector over it before returning it.
 */
package com.aldelix.isagredo.hemavlayers.domain.interactor.FieldImage;

import com.aldelix.isagredo.hemavlayers.domain.repository.Repository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class GetImage_Factory implements Factory<GetImage> {
    private final MembersInjector<GetImage> getImageMembersInjector;
    private final Provider<Repository> repositoryProvider;
    private final Provider<Scheduler> uiThreadProvider;
    private final Provider<Scheduler> ioThreadProvider;

  public GetImage_Factory(
      MembersInjector<GetImage> getImageMembersInjector,
      Provider<Repository> repositoryProvider,
      Provider<Scheduler> uiThreadProvider,
      Provider<Scheduler> ioThreadProvider) {
    this.getImageMembersInjector = getImageMembersInjector;
    this.repositoryProvider = repositoryProvider;
    this.uiThreadProvider = uiThreadProvider;
    this.ioThreadProvider = ioThreadProvider;
  }

  @Override
  public GetImage get() {
    // Nothing is cached here: every call constructs a separate GetImage and asks each provider for
    // a value again.
    return MembersInjectors.injectMembers(
        getImageMembersInjector,
        new GetImage(repositoryProvider.get(), uiThreadProvider.get(), ioThreadProvider.get()));
  }

  /**
   * The ui and io providers share the type Provider<Scheduler>, so swapping them when calling this
   * still compiles but gives the use case the wrong schedulers.
   */
  public static Factory<GetImage> create(
      MembersInjector<GetImage> getImageMembersInjector,
      Provider<Repository> repositoryProvider,
      Provider<Scheduler> uiThreadProvider,
      Provider<Scheduler> ioThreadProvider) {
    return new GetImage_Factory(
        getImageMembersInjector, repositoryProvider, uiThreadProvider, ioThreadProvider);
  }
}
