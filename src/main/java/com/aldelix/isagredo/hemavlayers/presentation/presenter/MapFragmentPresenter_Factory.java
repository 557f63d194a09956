/*
 * Builds MapFragmentPresenter instances for Dagger. Each get() call pulls one value from each of
 * eight providers and passes them to the presenter's constructor in a fixed order. It then runs
 * the members injector on the new object before returning it. The factory holds only the injector
 * and the providers handed to create or to the constructor. Every get() therefore constructs a new
 * presenter, and any sharing of the objects passed in depends on the providers themselves.
 */
package com.aldelix.isagredo.hemavlayers.presentation.presenter;

import com.aldelix.isagredo.hemavlayers.data.manager.AuthManager;
import com.aldelix.isagredo.hemavlayers.data.manager.NetworkManager;
import com.aldelix.isagredo.hemavlayers.domain.interactor.Field.GetFieldById;
import com.aldelix.isagredo.hemavlayers.domain.interactor.Field.GetUserFields;
import com.aldelix.isagredo.hemavlayers.domain.interactor.Field.SaveField;
import com.aldelix.isagredo.hemavlayers.domain.interactor.Status.GetPreviousState;
import com.aldelix.isagredo.hemavlayers.domain.interactor.Status.StoreCurrentState;
import com.aldelix.isagredo.hemavlayers.presentation.ui.view.MapFragmentView;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Factory to instantiate MapFragmentPresenter.
 */
public final class MapFragmentPresenter_Factory implements Factory<MapFragmentPresenter> {
  /**
   * Applies field and method injection to the presenter after construction. get() runs it on the
   * new instance and returns that same instance.
   */
  private final MembersInjector<MapFragmentPresenter> mapFragmentPresenterMembersInjector;

  private final Provider<MapFragmentView> viewProvider;

  private final Provider<AuthManager> authManagerProvider;

  private final Provider<NetworkManager> networkManagerProvider;

  private final Provider<GetUserFields> getUserFieldsProvider;

  private final Provider<StoreCurrentState> getStoreCurrentStateProvider;

  private final Provider<GetFieldById> getFieldByIdProvider;

  private final Provider<GetPreviousState> getLoadPreviousStateProvider;

  private final Provider<SaveField> saveFieldProvider;

  /**
   * Stores the injector and providers without calling them, so no dependency is resolved until
   * get() runs.
   */
  public MapFragmentPresenter_Factory(
      MembersInjector<MapFragmentPresenter> mapFragmentPresenterMembersInjector,
      Provider<MapFragmentView> viewProvider,
      Provider<AuthManager> authManagerProvider,
      Provider<NetworkManager> networkManagerProvider,
      Provider<GetUserFields> getUserFieldsProvider,
      Provider<StoreCurrentState> getStoreCurrentStateProvider,
      Provider<GetFieldById> getFieldByIdProvider,
      Provider<GetPreviousState> getLoadPreviousStateProvider,
      Provider<SaveField> saveFieldProvider) {
    this.mapFragmentPresenterMembersInjector = mapFragmentPresenterMembersInjector;
    this.viewProvider = viewProvider;
    this.authManagerProvider = authManagerProvider;
    this.networkManagerProvider = networkManagerProvider;
    this.getUserFieldsProvider = getUserFieldsProvider;
    this.getStoreCurrentStateProvider = getStoreCurrentStateProvider;
    this.getFieldByIdProvider = getFieldByIdProvider;
    this.getLoadPreviousStateProvider = getLoadPreviousStateProvider;
    this.saveFieldProvider = saveFieldProvider;
  }

  @Override
  public MapFragmentPresenter get() {
    // Each provider is resolved at call time, in the order the presenter's constructor declares
    // its parameters: view, auth manager, network manager, then the five use cases. Members
    // injection runs only after the constructor body has finished. Injected fields and methods
    // therefore cannot be relied on inside the constructor.
    return MembersInjectors.injectMembers(
        mapFragmentPresenterMembersInjector,
        new MapFragmentPresenter(
            viewProvider.get(),
            authManagerProvider.get(),
            networkManagerProvider.get(),
            getUserFieldsProvider.get(),
            getStoreCurrentStateProvider.get(),
            getFieldByIdProvider.get(),
            getLoadPreviousStateProvider.get(),
            saveFieldProvider.get()));
  }

  /**
   * Static entry point that wraps the constructor, taking the same nine arguments in the same
   * order.
   */
  public static Factory<MapFragmentPresenter> create(
      MembersInjector<MapFragmentPresenter> mapFragmentPresenterMembersInjector,
      Provider<MapFragmentView> viewProvider,
      Provider<AuthManager> authManagerProvider,
      Provider<NetworkManager> networkManagerProvider,
      Provider<GetUserFields> getUserFieldsProvider,
      Provider<StoreCurrentState> getStoreCurrentStateProvider,
      Provider<GetFieldById> getFieldByIdProvider,
      Provider<GetPreviousState> getLoadPreviousStateProvider,
      Provider<SaveField> saveFieldProvider) {
    return new MapFragmentPresenter_Factory(
        mapFragmentPresenterMembersInjector,
        viewProvider,
        authManagerProvider,
        networkManagerProvider,
        getUserFieldsProvider,
        getStoreCurrentStateProvider,
        getFieldByIdProvider,
        getLoadPreviousStateProvider,
        saveFieldProvider);
  }
}
