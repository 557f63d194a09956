/*
 * Builds ImageActivityPresenter instances. Each get() pulls one value from each of the three
 * providers, passes them to the presenter's @Inject constructor, and then runs the members
 * injector on the new object before returning it. create is a static shortcut that wraps the same
 * four arguments in a new factory, so callers hold only the Factory interface.
 */
package com.aldelix.isagredo.hemavlayers.presentation.presenter;

import com.aldelix.isagredo.hemavlayers.data.manager.AuthManager;
import com.aldelix.isagredo.hemavlayers.domain.interactor.FieldImage.GetImage;
import com.aldelix.isagredo.hemavlayers.presentation.ui.view.ImageActivityView;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ImageActivityPresenter_Factory implements Factory<ImageActivityPresenter> {
  /**
   * Applied after construction, so field or method injection runs on a fully built presenter.
   */
  private final MembersInjector<ImageActivityPresenter>
      imageActivityPresenterMembersInjector;
  private final Provider<ImageActivityView> viewProvider;
  private final Provider<AuthManager> authManagerProvider;
  /**
   * Supplies the GetImage interactor, passed as the constructor's third argument.
   */
  private final Provider<GetImage> getFieldImageProvider;

  public ImageActivityPresenter_Factory(
      MembersInjector<ImageActivityPresenter> imageActivityPresenterMembersInjector,
      Provider<ImageActivityView> viewProvider,
      Provider<AuthManager> authManagerProvider,
      Provider<GetImage> getFieldImageProvider) {
    this.imageActivityPresenterMembersInjector = imageActivityPresenterMembersInjector;
    this.viewProvider = viewProvider;
    this.authManagerProvider = authManagerProvider;
    this.getFieldImageProvider = getFieldImageProvider;
  }

  @Override
  public ImageActivityPresenter get() {
    // The provider order must follow the constructor's parameters (view, auth manager,
    // interactor), and each call yields a new presenter.
    return MembersInjectors.injectMembers(
        imageActivityPresenterMembersInjector,
        new ImageActivityPresenter(
            viewProvider.get(), authManagerProvider.get(), getFieldImageProvider.get()));
  }

  public static Factory<ImageActivityPresenter> create(
      MembersInjector<ImageActivityPresenter> imageActivityPresenterMembersInjector,
      Provider<ImageActivityView> viewProvider,
      Provider<AuthManager> authManagerProvider,
      Provider<GetImage> getFieldImageProvider) {
    // Holds the providers without calling them; nothing is provided until get() runs.
    return new ImageActivityPresenter_Factory(
        imageActivityPresenterMembersInjector,
        viewProvider,
        authManagerProvider,
        getFieldImageProvider);
  }
}
