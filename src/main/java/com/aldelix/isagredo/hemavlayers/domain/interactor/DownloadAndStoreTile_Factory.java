/*
 * Builds DownloadAndStoreTile for the dependency-injection graph: get() pulls a repository and two
 * schedulers from their providers, constructs a new instance, and runs the members injector on it
 * before returning it.
 */
package com.aldelix.isagredo.hemavlayers.domain.interactor;

import com.aldelix.isagredo.hemavlayers.domain.repository.Repository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class DownloadAndStoreTile_Factory implements Factory<DownloadAndStoreTile> {
  /**
   * Used after construction to apply any field or method injection to the new object.
   */
  private final MembersInjector<DownloadAndStoreTile> downloadAndStoreTileMembersInjector;

  private final Provider<Repository> repositoryProvider;

  private final Provider<Scheduler> uiThreadProvider;

  private final Provider<Scheduler> ioThreadProvider;

  public DownloadAndStoreTile_Factory(
      MembersInjector<DownloadAndStoreTile> downloadAndStoreTileMembersInjector,
      Provider<Repository> repositoryProvider,
      Provider<Scheduler> uiThreadProvider,
      Provider<Scheduler> ioThreadProvider) {
    this.downloadAndStoreTileMembersInjector = downloadAndStoreTileMembersInjector;
    this.repositoryProvider = repositoryProvider;
    this.uiThreadProvider = uiThreadProvider;
    this.ioThreadProvider = ioThreadProvider;
  }

  @Override
  public DownloadAndStoreTile get() {
    // Every call asks each provider again and returns a new DownloadAndStoreTile; the schedulers
    // are passed ui first, then io, in constructor order.
    return MembersInjectors.injectMembers(
        downloadAndStoreTileMembersInjector,
        new DownloadAndStoreTile(
            repositoryProvider.get(), uiThreadProvider.get(), ioThreadProvider.get()));
  }

  /**
   * Static entry point that only stores the four arguments in a new factory; no provider is called
   * until get().
   */
  public static Factory<DownloadAndStoreTile> create(
      MembersInjector<DownloadAndStoreTile> downloadAndStoreTileMembersInjector,
      Provider<Repository> repositoryProvider,
      Provider<Scheduler> uiThreadProvider,
      Provider<Scheduler> ioThreadProvider) {
    return new DownloadAndStoreTile_Factory(
        downloadAndStoreTileMembersInjector, repositoryProvider, uiThreadProvider, ioThreadProvider);
  }
}
