/*
 * Builds a SelectionDetailActivityPresenter each time get() is called. It takes one value from
 * each of six providers, passes them to the constructor, and then runs the members injector on the
 * new object before returning it. The static create() method produces the same factory as the
 * public constructor.
 */
package com.aldelix.isagredo.hemavlayers.presentation.presenter;

import com.aldelix.isagredo.hemavlayers.data.manager.AuthManager;
import com.aldelix.isagredo.hemavlayers.domain.interactor.Field.GetFieldById;
import com.aldelix.isagredo.hemavlayers.presentation.navigation.Navigator;
import com.aldelix.isagredo.hemavlayers.presentation.ui.view.SelectionDetailActivityView;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class SelectionDetailActivityPresenter_Factory
    implements Factory<SelectionDetailActivityPresenter> {
  private final MembersInjector<SelectionDetailActivityPresenter>
      selectionDetailActivityPresenterMembersInjector;

  /**
   * Has the same type as ioThreadProvider, so only their position maps them to the constructor's
   * main_thread and io_thread parameters.
   */
  private final Provider<Scheduler> mainThreadProvider;

  private final Provider<Scheduler> ioThreadProvider;

  private final Provider<SelectionDetailActivityView> viewProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<AuthManager> authManagerProvider;

  private final Provider<GetFieldById> getFieldByIdProvider;

  public SelectionDetailActivityPresenter_Factory(
      MembersInjector<SelectionDetailActivityPresenter>
          selectionDetailActivityPresenterMembersInjector,
      Provider<Scheduler> mainThreadProvider,
      Provider<Scheduler> ioThreadProvider,
      Provider<SelectionDetailActivityView> viewProvider,
      Provider<Navigator> navigatorProvider,
      Provider<AuthManager> authManagerProvider,
      Provider<GetFieldById> getFieldByIdProvider) {
    this.selectionDetailActivityPresenterMembersInjector =
        selectionDetailActivityPresenterMembersInjector;
    this.mainThreadProvider = mainThreadProvider;
    this.ioThreadProvider = ioThreadProvider;
    this.viewProvider = viewProvider;
    this.navigatorProvider = navigatorProvider;
    this.authManagerProvider = authManagerProvider;
    this.getFieldByIdProvider = getFieldByIdProvider;
  }

  @Override
  public SelectionDetailActivityPresenter get() {
    // The arguments follow the presenter constructor order: main scheduler, I/O scheduler, view,
    // navigator, auth manager, GetFieldById. Swapping the two Schedulers would still compile but
    // reverse their roles.
    return MembersInjectors.injectMembers(
        selectionDetailActivityPresenterMembersInjector,
        new SelectionDetailActivityPresenter(
            mainThreadProvider.get(),
            ioThreadProvider.get(),
            viewProvider.get(),
            navigatorProvider.get(),
            authManagerProvider.get(),
            getFieldByIdProvider.get()));
  }

  /**
   * Returns a new factory on each call, typed as the Factory interface.
   */
  public static Factory<SelectionDetailActivityPresenter> create(
      MembersInjector<SelectionDetailActivityPresenter>
          selectionDetailActivityPresenterMembersInjector,
      Provider<Scheduler> mainThreadProvider,
      Provider<Scheduler> ioThreadProvider,
      Provider<SelectionDetailActivityView> viewProvider,
      Provider<Navigator> navigatorProvider,
      Provider<AuthManager> authManagerProvider,
      Provider<GetFieldById> getFieldByIdProvider) {
    return new SelectionDetailActivityPresenter_Factory(
        selectionDetailActivityPresenterMembersInjector,
        mainThreadProvider,
        ioThreadProvider,
        viewProvider,
        navigatorProvider,
        authManagerProvider,
        getFieldByIdProvider);
  }
}
