/*
 * Builds a SearchActivityPresenter on request by holding one Provider for each constructor
 * argument plus a MembersInjector. Each call to get() asks every provider for a value, passes the
 * values to the constructor in a fixed order, and then runs the members injector on the new object
 * before returning it. Nothing is cached, so each get() call creates a new presenter. The static
 * create() method builds the factory from the same twelve arguments as the public constructor.
 */
package com.aldelix.isagredo.hemavlayers.presentation.presenter;

import com.aldelix.isagredo.hemavlayers.data.manager.AuthManager;
import com.aldelix.isagredo.hemavlayers.domain.interactor.Customer.GetUsedCustomers;
import com.aldelix.isagredo.hemavlayers.domain.interactor.Field.GetFieldById;
import com.aldelix.isagredo.hemavlayers.domain.interactor.Field.GetUserFields;
import com.aldelix.isagredo.hemavlayers.domain.interactor.FieldType.GetFieldTypes;
import com.aldelix.isagredo.hemavlayers.domain.interactor.Status.GetPreviousState;
import com.aldelix.isagredo.hemavlayers.domain.interactor.Status.StoreCurrentState;
import com.aldelix.isagredo.hemavlayers.presentation.navigation.Navigator;
import com.aldelix.isagredo.hemavlayers.presentation.ui.view.SearchActivityView;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class SearchActivityPresenter_Factory
    implements Factory<SearchActivityPresenter> {
  /**
   * Runs after the constructor in get(), filling whatever members of the new presenter are
   * injected outside the constructor.
   */
  private final MembersInjector<SearchActivityPresenter>
      searchActivityPresenterMembersInjector;

  private final Provider<SearchActivityView> viewProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<AuthManager> authManagerProvider;

  private final Provider<GetUserFields> getUserFieldsProvider;

  private final Provider<GetFieldTypes> getFieldTypesProvider;

  /**
   * Supplies GetUsedCustomers, even though the field name is shorter than the type.
   */
  private final Provider<GetUsedCustomers> getCustomersProvider;

  private final Provider<StoreCurrentState> getStoreCurrentStateProvider;

  private final Provider<GetFieldById> getFieldByIdProvider;

  private final Provider<GetPreviousState> getLoadPreviousStateProvider;

  /**
   * This and ioThreadProvider have the same type, so only their position tells them apart;
   * swapping them still compiles but hands the presenter the wrong scheduler for each role.
   */
  private final Provider<Scheduler> uiThreadProvider;

  private final Provider<Scheduler> ioThreadProvider;

  /**
   * Only stores the providers; none of them is asked for a value until get() runs.
   */
  public SearchActivityPresenter_Factory(
      MembersInjector<SearchActivityPresenter>
          searchActivityPresenterMembersInjector,
      Provider<SearchActivityView> viewProvider,
      Provider<Navigator> navigatorProvider,
      Provider<AuthManager> authManagerProvider,
      Provider<GetUserFields> getUserFieldsProvider,
      Provider<GetFieldTypes> getFieldTypesProvider,
      Provider<GetUsedCustomers> getCustomersProvider,
      Provider<StoreCurrentState> getStoreCurrentStateProvider,
      Provider<GetFieldById> getFieldByIdProvider,
      Provider<GetPreviousState> getLoadPreviousStateProvider,
      Provider<Scheduler> uiThreadProvider,
      Provider<Scheduler> ioThreadProvider) {
    this.searchActivityPresenterMembersInjector =
        searchActivityPresenterMembersInjector;
    this.viewProvider = viewProvider;
    this.navigatorProvider = navigatorProvider;
    this.authManagerProvider = authManagerProvider;
    this.getUserFieldsProvider = getUserFieldsProvider;
    this.getFieldTypesProvider = getFieldTypesProvider;
    this.getCustomersProvider = getCustomersProvider;
    this.getStoreCurrentStateProvider = getStoreCurrentStateProvider;
    this.getFieldByIdProvider = getFieldByIdProvider;
    this.getLoadPreviousStateProvider = getLoadPreviousStateProvider;
    this.uiThreadProvider = uiThreadProvider;
    this.ioThreadProvider = ioThreadProvider;
  }

  @Override
  public SearchActivityPresenter get() {
    // The argument order must match the SearchActivityPresenter constructor exactly, because
    // several parameters could only be checked by type and the two Schedulers share one type. The
    // providers are queried in this order, once each per call.
    return MembersInjectors.injectMembers(
        searchActivityPresenterMembersInjector,
        new SearchActivityPresenter(
            viewProvider.get(),
            navigatorProvider.get(),
            authManagerProvider.get(),
            getUserFieldsProvider.get(),
            getFieldTypesProvider.get(),
            getCustomersProvider.get(),
            getStoreCurrentStateProvider.get(),
            getFieldByIdProvider.get(),
            getLoadPreviousStateProvider.get(),
            uiThreadProvider.get(),
            ioThreadProvider.get()));
  }

  /**
   * Has the same effect as calling the public constructor, and returns the result typed as the
   * Factory interface.
   */
  public static Factory<SearchActivityPresenter> create(
      MembersInjector<SearchActivityPresenter>
          searchActivityPresenterMembersInjector,
      Provider<SearchActivityView> viewProvider,
      Provider<Navigator> navigatorProvider,
      Provider<AuthManager> authManagerProvider,
      Provider<GetUserFields> getUserFieldsProvider,
      Provider<GetFieldTypes> getFieldTypesProvider,
      Provider<GetUsedCustomers> getCustomersProvider,
      Provider<StoreCurrentState> getStoreCurrentStateProvider,
      Provider<GetFieldById> getFieldByIdProvider,
      Provider<GetPreviousState> getLoadPreviousStateProvider,
      Provider<Scheduler> uiThreadProvider,
      Provider<Scheduler> ioThreadProvider) {
    return new SearchActivityPresenter_Factory(
        searchActivityPresenterMembersInjector,
        viewProvider,
        navigatorProvider,
        authManagerProvider,
        getUserFieldsProvider,
        getFieldTypesProvider,
        getCustomersProvider,
        getStoreCurrentStateProvider,
        getFieldByIdProvider,
        getLoadPreviousStateProvider,
        uiThreadProvider,
        ioThreadProvider);
  }
}
