/*
 * Builds MainActivityPresenter instances for injection. Each get() asks every provider for its
 * dependency and calls the presenter constructor with those values in its declared order. It then
 * hands the new presenter to the members injector and returns what the injector returns. The
 * providers are stored once and never replaced. Nothing is cached here, so every get() constructs
 * a new presenter.
 */
package com.aldelix.isagredo.hemavlayers.presentation.presenter;

import com.aldelix.isagredo.hemavlayers.data.manager.AuthManager;
import com.aldelix.isagredo.hemavlayers.data.manager.NetworkManager;
import com.aldelix.isagredo.hemavlayers.domain.interactor.Customer.GetCustomers;
import com.aldelix.isagredo.hemavlayers.domain.interactor.FieldType.GetFieldTypes;
import com.aldelix.isagredo.hemavlayers.presentation.navigation.Navigator;
import com.aldelix.isagredo.hemavlayers.presentation.ui.view.MainActivityView;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MainActivityPresenter_Factory implements Factory<MainActivityPresenter> {
  /**
   * Applies member injection to each presenter after it is constructed.
   */
  private final MembersInjector<MainActivityPresenter> mainActivityPresenterMembersInjector;

  private final Provider<MainActivityView> viewProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<NetworkManager> networkManagerProvider;

  private final Provider<AuthManager> authManagerProvider;

  private final Provider<GetFieldTypes> getFieldTypesProvider;

  private final Provider<GetCustomers> getCustomersProvider;

  /**
   * Holds the members injector and one provider per constructor parameter; no provider is called
   * until get().
   */
  public MainActivityPresenter_Factory(
      MembersInjector<MainActivityPresenter> mainActivityPresenterMembersInjector,
      Provider<MainActivityView> viewProvider,
      Provider<Navigator> navigatorProvider,
      Provider<NetworkManager> networkManagerProvider,
      Provider<AuthManager> authManagerProvider,
      Provider<GetFieldTypes> getFieldTypesProvider,
      Provider<GetCustomers> getCustomersProvider) {
    this.mainActivityPresenterMembersInjector = mainActivityPresenterMembersInjector;
    this.viewProvider = viewProvider;
    this.navigatorProvider = navigatorProvider;
    this.networkManagerProvider = networkManagerProvider;
    this.authManagerProvider = authManagerProvider;
    this.getFieldTypesProvider = getFieldTypesProvider;
    this.getCustomersProvider = getCustomersProvider;
  }

  @SuppressWarnings("unchecked")
  @Override
  public MainActivityPresenter get() {
    // The arguments must follow the constructor order: the network manager comes before the auth
    // manager, and the base presenter later receives the view, the navigator and the auth manager.
    return MembersInjectors.injectMembers(
        mainActivityPresenterMembersInjector,
        new MainActivityPresenter(
            viewProvider.get(),
            navigatorProvider.get(),
            networkManagerProvider.get(),
            authManagerProvider.get(),
            getFieldTypesProvider.get(),
            getCustomersProvider.get()));
  }

  /**
   * A static shorthand that takes the same arguments as the constructor and returns a new factory
   * on each call.
   */
  public static Factory<MainActivityPresenter> create(
      MembersInjector<MainActivityPresenter> mainActivityPresenterMembersInjector,
      Provider<MainActivityView> viewProvider,
      Provider<Navigator> navigatorProvider,
      Provider<NetworkManager> networkManagerProvider,
      Provider<AuthManager> authManagerProvider,
      Provider<GetFieldTypes> getFieldTypesProvider,
      Provider<GetCustomers> getCustomersProvider) {
    return new MainActivityPresenter_Factory(
        mainActivityPresenterMembersInjector,
        viewProvider,
        navigatorProvider,
        networkManagerProvider,
        authManagerProvider,
        getFieldTypesProvider,
        getCustomersProvider);
  }
}
