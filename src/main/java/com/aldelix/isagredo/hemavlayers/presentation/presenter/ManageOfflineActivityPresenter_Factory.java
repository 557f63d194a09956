/*
 * Builds ManageOfflineActivityPresenter instances for injection. Each get() asks the view,
 * offline-deliverables, auth-manager and update-deliverable providers for their values and passes
 * them to the constructor in that order. It then runs the members injector on the new presenter
 * and returns what the injector returns. The providers are fixed at construction. Nothing is
 * cached, so every get() constructs a new presenter.
 */
package com.aldelix.isagredo.hemavlayers.presentation.presenter;

import com.aldelix.isagredo.hemavlayers.data.manager.AuthManager;
import com.aldelix.isagredo.hemavlayers.domain.interactor.Deliverable.GetOfflineDeliverables;
import com.aldelix.isagredo.hemavlayers.domain.interactor.Deliverable.SetDeliverableOfflineDeleted;
import com.aldelix.isagredo.hemavlayers.presentation.ui.view.ManageOfflineActivityView;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ManageOfflineActivityPresenter_Factory implements Factory<ManageOfflineActivityPresenter> {
  private final MembersInjector<ManageOfflineActivityPresenter> manageOfflineActivityPresenterMembersInjector;

  private final Provider<ManageOfflineActivityView> viewProvider;

  private final Provider<GetOfflineDeliverables> getOfflineDeliverablesProvider;

  private final Provider<AuthManager> authManagerProvider;

  private final Provider<SetDeliverableOfflineDeleted> updateDeliverableProvider;

  /**
   * Stores the members injector and the four providers unchanged; none of them is called until
   * get().
   */
  public ManageOfflineActivityPresenter_Factory(
      MembersInjector<ManageOfflineActivityPresenter>
          manageOfflineActivityPresenterMembersInjector,
      Provider<ManageOfflineActivityView> viewProvider,
      Provider<GetOfflineDeliverables> getOfflineDeliverablesProvider,
      Provider<AuthManager> authManagerProvider,
      Provider<SetDeliverableOfflineDeleted> updateDeliverableProvider) {
    this.manageOfflineActivityPresenterMembersInjector =
        manageOfflineActivityPresenterMembersInjector;
    this.viewProvider = viewProvider;
    this.getOfflineDeliverablesProvider = getOfflineDeliverablesProvider;
    this.authManagerProvider = authManagerProvider;
    this.updateDeliverableProvider = updateDeliverableProvider;
  }

  @SuppressWarnings("unchecked")
  @Override
  public ManageOfflineActivityPresenter get() {
    // The argument order must match the presenter constructor: the auth manager sits between the
    // offline-deliverables use case and the update-deliverable use case.
    return MembersInjectors.injectMembers(
        manageOfflineActivityPresenterMembersInjector,
        new ManageOfflineActivityPresenter(
            viewProvider.get(),
            getOfflineDeliverablesProvider.get(),
            authManagerProvider.get(),
            updateDeliverableProvider.get()));
  }

  /**
   * A static shorthand that passes its arguments straight to the constructor and returns a new
   * factory on each call.
   */
  public static Factory<ManageOfflineActivityPresenter> create(
      MembersInjector<ManageOfflineActivityPresenter>
          manageOfflineActivityPresenterMembersInjector,
      Provider<ManageOfflineActivityView> viewProvider,
      Provider<GetOfflineDeliverables> getOfflineDeliverablesProvider,
      Provider<AuthManager> authManagerProvider,
      Provider<SetDeliverableOfflineDeleted> updateDeliverableProvider) {
    return new ManageOfflineActivityPresenter_Factory(
        manageOfflineActivityPresenterMembersInjector,
        viewProvider,
        getOfflineDeliverablesProvider,
        authManagerProvider,
        updateDeliverableProvider);
  }
}
