/*
 * Dagger factory for SaveField. get() resolves the repository and both scheduler providers on
 * every call, creates a new SaveField, and returns it after the stored members injector has run on
 * it. create just forwards its four arguments to the constructor.
 */
package com.aldelix.isagredo.hemavlayers.domain.interactor.Field;

import com.aldelix.isagredo.hemavlayers.domain.repository.Repository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class SaveField_Factory implements Factory<SaveField> {
  private final MembersInjector<SaveField> saveFieldMembersInjector;

  private final Provider<Repository> repositoryProvider;

  /**
   * Scheduler used for SaveField's main-thread parameter.
   */
  private final Provider<Scheduler> uiThreadProvider;

  private final Provider<Scheduler> ioThreadProvider;

  public SaveField_Factory(
      MembersInjector<SaveField> saveFieldMembersInjector,
      Provider<Repository> repositoryProvider,
      Provider<Scheduler> uiThreadProvider,
      Provider<Scheduler> ioThreadProvider) {
    this.saveFieldMembersInjector = saveFieldMembersInjector;
    this.repositoryProvider = repositoryProvider;
    this.uiThreadProvider = uiThreadProvider;
    this.ioThreadProvider = ioThreadProvider;
  }

  @Override
  public SaveField get() {
    // The two Scheduler providers are interchangeable by type, so only their position here decides
    // which one SaveField receives as main-thread and which as io.
    return MembersInjectors.injectMembers(
        saveFieldMembersInjector,
        new SaveField(
            repositoryProvider.get(), uiThreadProvider.get(), ioThreadProvider.get()));
  }

  public static Factory<SaveField> create(
      MembersInjector<SaveField> saveFieldMembersInjector,
      Provider<Repository> repositoryProvider,
      Provider<Scheduler> uiThreadProvider,
      Provider<Scheduler> ioThreadProvider) {
    return new SaveField_Factory(
        saveFieldMembersInjector, repositoryProvider, uiThreadProvider, ioThreadProvider);
  }
}
