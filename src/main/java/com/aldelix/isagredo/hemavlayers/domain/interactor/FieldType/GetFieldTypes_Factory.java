/*
 * Dagger factory for GetFieldTypes. It keeps providers for the repository and the two schedulers
 * plus a members injector. Each get call constructs a new GetFieldTypes and hands it through
 * member injection before returning it.
 */
package com.aldelix.isagredo.hemavlayers.domain.interactor.FieldType;

import com.aldelix.isagredo.hemavlayers.domain.repository.Repository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class GetFieldTypes_Factory implements Factory<GetFieldTypes> {
    /**
     * Used on every instance that get creates, after construction, so field or method injection
     * runs second.
     */
    private final MembersInjector<GetFieldTypes> getFieldTypesMembersInjector;
    private final Provider<Repository> repositoryProvider;
    private final Provider<Scheduler> uiThreadProvider;
    private final Provider<Scheduler> ioThreadProvider;

  public GetFieldTypes_Factory(
      MembersInjector<GetFieldTypes> getFieldTypesMembersInjector,
      Provider<Repository> repositoryProvider,
      Provider<Scheduler> uiThreadProvider,
      Provider<Scheduler> ioThreadProvider) {
    this.getFieldTypesMembersInjector = getFieldTypesMembersInjector;
    this.repositoryProvider = repositoryProvider;
    this.uiThreadProvider = uiThreadProvider;
    this.ioThreadProvider = ioThreadProvider;
  }

  @Override
  public GetFieldTypes get() {
    // Provider values are fetched again for every instance, in constructor order: repository,
    // main-thread scheduler, io-thread scheduler.
    return MembersInjectors.injectMembers(
        getFieldTypesMembersInjector,
        new GetFieldTypes(repositoryProvider.get(), uiThreadProvider.get(), ioThreadProvider.get()));
  }

  /**
   * Same as calling the constructor. Since both scheduler providers share a type, argument order
   * alone decides which scheduler becomes the main-thread one.
   */
  public static Factory<GetFieldTypes> create(
      MembersInjector<GetFieldTypes> getFieldTypesMembersInjector,
      Provider<Repository> repositoryProvider,
      Provider<Scheduler> uiThreadProvider,
      Provider<Scheduler> ioThreadProvider) {
    return new GetFieldTypes_Factory(
        getFieldTypesMembersInjector, repositoryProvider, uiThreadProvider, ioThreadProvider);
  }
}
