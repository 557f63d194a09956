/*
 * Builds a NewPhotoActivityPresenter each time get() is called. It takes one instance from each of
 * four providers, passes them to the presenter's constructor, and then runs the members injector
 * over the new object. The static create() builds the factory from the same five arguments.
 */
package com.aldelix.isagredo.hemavlayers.presentation.presenter;

import com.aldelix.isagredo.hemavlayers.data.manager.AuthManager;
import com.aldelix.isagredo.hemavlayers.domain.interactor.FieldImage.PutFieldImage;
import com.aldelix.isagredo.hemavlayers.presentation.navigation.Navigator;
import com.aldelix.isagredo.hemavlayers.presentation.ui.view.NewPhotoActivityView;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class NewPhotoActivityPresenter_Factory
    implements Factory<NewPhotoActivityPresenter> {
  private final MembersInjector<NewPhotoActivityPresenter> newPhotoActivityPresenterMembersInjector;

  private final Provider<NewPhotoActivityView> viewProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<AuthManager> authManagerProvider;

  private final Provider<PutFieldImage> putFieldImageProvider;

  public NewPhotoActivityPresenter_Factory(
      MembersInjector<NewPhotoActivityPresenter> newPhotoActivityPresenterMembersInjector,
      Provider<NewPhotoActivityView> viewProvider,
      Provider<Navigator> navigatorProvider,
      Provider<AuthManager> authManagerProvider,
      Provider<PutFieldImage> putFieldImageProvider) {
    this.newPhotoActivityPresenterMembersInjector = newPhotoActivityPresenterMembersInjector;
    this.viewProvider = viewProvider;
    this.navigatorProvider = navigatorProvider;
    this.authManagerProvider = authManagerProvider;
    this.putFieldImageProvider = putFieldImageProvider;
  }

  @Override
  public NewPhotoActivityPresenter get() {
    // No instance is cached, so every get() makes a fresh presenter and calls each provider's
    // get() once. The arguments follow the constructor's order: view, navigator, auth manager,
    // then the PutFieldImage interactor. Member injection runs only after the constructor returns,
    // so injected fields are set on the finished object.
    return MembersInjectors.injectMembers(
        newPhotoActivityPresenterMembersInjector,
        new NewPhotoActivityPresenter(
            viewProvider.get(),
            navigatorProvider.get(),
            authManagerProvider.get(),
            putFieldImageProvider.get()));
  }

  public static Factory<NewPhotoActivityPresenter> create(
      MembersInjector<NewPhotoActivityPresenter> newPhotoActivityPresenterMembersInjector,
      Provider<NewPhotoActivityView> viewProvider,
      Provider<Navigator> navigatorProvider,
      Provider<AuthManager> authManagerProvider,
      Provider<PutFieldImage> putFieldImageProvider) {
    // Only forwards its arguments, in the same order, to the constructor.
    return new NewPhotoActivityPresenter_Factory(
        newPhotoActivityPresenterMembersInjector,
        viewProvider,
        navigatorProvider,
        authManagerProvider,
        putFieldImageProvider);
  }
}
