/*
 * Builds a PdfsFragmentPresenter on each get() call. It takes a navigator and a view from their
 * providers, constructs the presenter, and then applies the members injector to it. create() is a
 * static shortcut for the constructor with the same three arguments.
 */
package com.aldelix.isagredo.hemavlayers.presentation.presenter;

import com.aldelix.isagredo.hemavlayers.presentation.navigation.Navigator;
import com.aldelix.isagredo.hemavlayers.presentation.ui.view.PdfsFragmentView;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PdfsFragmentPresenter_Factory implements Factory<PdfsFragmentPresenter> {
  private final MembersInjector<PdfsFragmentPresenter> pdfsFragmentPresenterMembersInjector;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<PdfsFragmentView> pdfsFragmentViewProvider;

  public PdfsFragmentPresenter_Factory(
      MembersInjector<PdfsFragmentPresenter> pdfsFragmentPresenterMembersInjector,
      Provider<Navigator> navigatorProvider,
      Provider<PdfsFragmentView> pdfsFragmentViewProvider) {
    this.pdfsFragmentPresenterMembersInjector = pdfsFragmentPresenterMembersInjector;
    this.navigatorProvider = navigatorProvider;
    this.pdfsFragmentViewProvider = pdfsFragmentViewProvider;
  }

  @Override
  public PdfsFragmentPresenter get() {
    // The providers are read in constructor order, navigator then view. No instance is kept, so
    // each call yields a new presenter.
    return MembersInjectors.injectMembers(
        pdfsFragmentPresenterMembersInjector,
        new PdfsFragmentPresenter(navigatorProvider.get(), pdfsFragmentViewProvider.get()));
  }

  public static Factory<PdfsFragmentPresenter> create(
      MembersInjector<PdfsFragmentPresenter> pdfsFragmentPresenterMembersInjector,
      Provider<Navigator> navigatorProvider,
      Provider<PdfsFragmentView> pdfsFragmentViewProvider) {
    return new PdfsFragmentPresenter_Factory(
        pdfsFragmentPresenterMembersInjector, navigatorProvider, pdfsFragmentViewProvider);
  }
}
