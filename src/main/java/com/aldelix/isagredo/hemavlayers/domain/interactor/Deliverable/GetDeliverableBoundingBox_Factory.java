/*
 * Dagger factory for GetDeliverableBoundingBox: the static create method stores a members injector
 * and three providers. Each get() asks the providers for a repository and two schedulers, builds a
 * fresh use case from them, and passes it through the members injector before returning it.
 * Nothing is cached, so every get() yields a new instance.
 */
package com.aldelix.isagredo.hemavlayers.domain.interactor.Deliverable;

import com.aldelix.isagredo.hemavlayers.domain.repository.Repository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class GetDeliverableBoundingBox_Factory implements Factory<GetDeliverableBoundingBox> {
  private final MembersInjector<GetDeliverableBoundingBox> getDeliverableBoundingBoxMembersInjector;

  private final Provider<Repository> repositoryProvider;

  private final Provider<Scheduler> uiThreadProvider;

  private final Provider<Scheduler> ioThreadProvider;

  public GetDeliverableBoundingBox_Factory(
      MembersInjector<GetDeliverableBoundingBox> getDeliverableBoundingBoxMembersInjector,
      Provider<Repository> repositoryProvider,
      Provider<Scheduler> uiThreadProvider,
      Provider<Scheduler> ioThreadProvider) {
    this.getDeliverableBoundingBoxMembersInjector = getDeliverableBoundingBoxMembersInjector;
    this.repositoryProvider = repositoryProvider;
    this.uiThreadProvider = uiThreadProvider;
    this.ioThreadProvider = ioThreadProvider;
  }

  @Override
  public GetDeliverableBoundingBox get() {
    // Provider results are passed in the constructor's order: repository, then main-thread
    // scheduler, then io scheduler. Both schedulers share one type, so swapping their providers
    // would still compile but would silently swap which scheduler the base class receives for each
    // role.
    return MembersInjectors.injectMembers(
        getDeliverableBoundingBoxMembersInjector,
        new GetDeliverableBoundingBox(
            repositoryProvider.get(), uiThreadProvider.get(), ioThreadProvider.get()));
  }

  public static Factory<GetDeliverableBoundingBox> create(
      MembersInjector<GetDeliverableBoundingBox> getDeliverableBoundingBoxMembersInjector,
      Provider<Repository> repositoryProvider,
      Provider<Scheduler> uiThreadProvider,
      Provider<Scheduler> ioThreadProvider) {
    return new GetDeliverableBoundingBox_Factory(
        getDeliverableBoundingBoxMembersInjector,
        repositoryProvider,
        uiThreadProvider,
        ioThreadProvider);
  }
}
