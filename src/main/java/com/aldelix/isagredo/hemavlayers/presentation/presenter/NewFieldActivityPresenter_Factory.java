/*
 * Builds NewFieldActivityPresenter instances for Dagger. get() resolves six providers and passes
 * them in constructor order: view, auth manager, field types, save, customers and field-by-id. It
 * then applies members injection to the new presenter and returns it. Nothing is resolved before
 * get() is called, and each call constructs a new presenter.
 */
package com.aldelix.isagredo.hemavlayers.presentation.presenter;

import com.aldelix.isagredo.hemavlayers.data.manager.AuthManager;
import com.aldelix.isagredo.hemavlayers.domain.interactor.Customer.GetCustomers;
import com.aldelix.isagredo.hemavlayers.domain.interactor.Field.GetFieldById;
import com.aldelix.isagredo.hemavlayers.domain.interactor.Field.SaveField;
import com.aldelix.isagredo.hemavlayers.domain.interactor.FieldType.GetFieldTypes;
import com.aldelix.isagredo.hemavlayers.presentation.ui.view.NewFieldActivityView;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Factory to instantiate NewFieldActivityPresenter.
 */
public final class NewFieldActivityPresenter_Factory implements Factory<NewFieldActivityPresenter> {
  /**
   * Applies field and method injection to the presenter once its constructor has run.
   */
  private final MembersInjector<NewFieldActivityPresenter> newFieldActivityPresenterMembersInjector;

  private final Provider<NewFieldActivityView> viewProvider;

  private final Provider<AuthManager> authManagerProvider;

  private final Provider<GetFieldTypes> getFieldTypesProvider;

  private final Provider<SaveField> saveNewFieldProvider;

  private final Provider<GetCustomers> getCustomersProvider;

  private final Provider<GetFieldById> getFieldByIdProvider;

  /**
   * Stores the injector and providers only; no provider is called here.
   */
  public NewFieldActivityPresenter_Factory(
      MembersInjector<NewFieldActivityPresenter> newFieldActivityPresenterMembersInjector,
      Provider<NewFieldActivityView> viewProvider,
      Provider<AuthManager> authManagerProvider,
      Provider<GetFieldTypes> getFieldTypesProvider,
      Provider<SaveField> saveNewFieldProvider,
      Provider<GetCustomers> getCustomersProvider,
      Provider<GetFieldById> getFieldByIdProvider) {
    this.newFieldActivityPresenterMembersInjector = newFieldActivityPresenterMembersInjector;
    this.viewProvider = viewProvider;
    this.authManagerProvider = authManagerProvider;
    this.getFieldTypesProvider = getFieldTypesProvider;
    this.saveNewFieldProvider = saveNewFieldProvider;
    this.getCustomersProvider = getCustomersProvider;
    this.getFieldByIdProvider = getFieldByIdProvider;
  }

  @Override
  public NewFieldActivityPresenter get() {
    // Constructor injection comes first and members injection second. injectMembers returns the
    // same instance it was given.
    return MembersInjectors.injectMembers(
        newFieldActivityPresenterMembersInjector,
        new NewFieldActivityPresenter(
            viewProvider.get(),
            authManagerProvider.get(),
            getFieldTypesProvider.get(),
            saveNewFieldProvider.get(),
            getCustomersProvider.get(),
            getFieldByIdProvider.get()));
  }

  /**
   * Static entry point that wraps the constructor, with the same seven arguments in the same
   * order.
   */
  public static Factory<NewFieldActivityPresenter> create(
      MembersInjector<NewFieldActivityPresenter> newFieldActivityPresenterMembersInjector,
      Provider<NewFieldActivityView> viewProvider,
      Provider<AuthManager> authManagerProvider,
      Provider<GetFieldTypes> getFieldTypesProvider,
      Provider<SaveField> saveNewFieldProvider,
      Provider<GetCustomers> getCustomersProvider,
      Provider<GetFieldById> getFieldByIdProvider) {
    return new NewFieldActivityPresenter_Factory(
        newFieldActivityPresenterMembersInjector,
        viewProvider,
        authManagerProvider,
        getFieldTypesProvider,
        saveNewFieldProvider,
        getCustomersProvider,
        getFieldByIdProvider);
  }
}
