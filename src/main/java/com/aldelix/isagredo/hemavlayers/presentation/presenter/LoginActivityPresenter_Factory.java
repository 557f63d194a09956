/*
 * Builds LoginActivityPresenter instances. get() pulls one value from each of the five providers
 * (view, navigator, auth manager, login and logout interactors), passes them to the presenter's
 * @Inject constructor, and then runs the members injector on the result. create is a static
 * shortcut that wraps the same six arguments in a new factory. No provider is called until get()
 * runs, and each call builds a new presenter.
 */
package com.aldelix.isagredo.hemavlayers.presentation.presenter;

import com.aldelix.isagredo.hemavlayers.data.manager.AuthManager;
import com.aldelix.isagredo.hemavlayers.domain.interactor.User.LoginUser;
import com.aldelix.isagredo.hemavlayers.domain.interactor.User.LogoutUser;
import com.aldelix.isagredo.hemavlayers.presentation.navigation.Navigator;
import com.aldelix.isagredo.hemavlayers.presentation.ui.view.LoginActivityView;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class LoginActivityPresenter_Factory implements Factory<LoginActivityPresenter> {
  /**
   * Applied after construction, so field or method injection runs on a presenter whose constructor
   * has already stored its interactors.
   */
  private final MembersInjector<LoginActivityPresenter> loginActivityPresenterMembersInjector;
  private final Provider<LoginActivityView> viewProvider;
  /**
   * Supplies the Navigator, which the presenter passes to its base class constructor.
   */
  private final Provider<Navigator> navigatorProvider;
  private final Provider<AuthManager> authManagerProvider;
  /**
   * Supplies LoginUser, used for every sign-in the enter button starts.
   */
  private final Provider<LoginUser> loginUserProvider;
  /**
   * Supplies LogoutUser, used for the sign-out run when the presenter is created.
   */
  private final Provider<LogoutUser> logoutUserProvider;

  public LoginActivityPresenter_Factory(
      MembersInjector<LoginActivityPresenter> loginActivityPresenterMembersInjector,
      Provider<LoginActivityView> viewProvider,
      Provider<Navigator> navigatorProvider,
      Provider<AuthManager> authManagerProvider,
      Provider<LoginUser> loginUserProvider,
      Provider<LogoutUser> logoutUserProvider) {
    this.loginActivityPresenterMembersInjector = loginActivityPresenterMembersInjector;
    this.viewProvider = viewProvider;
    this.navigatorProvider = navigatorProvider;
    this.authManagerProvider = authManagerProvider;
    this.loginUserProvider = loginUserProvider;
    this.logoutUserProvider = logoutUserProvider;
  }

  @Override
  public LoginActivityPresenter get() {
    // The argument order must match the constructor's parameter list exactly, since several
    // arguments are injected types that differ only by position.
    return MembersInjectors.injectMembers(
        loginActivityPresenterMembersInjector,
        new LoginActivityPresenter(
            viewProvider.get(),
            navigatorProvider.get(),
            authManagerProvider.get(),
            loginUserProvider.get(),
            logoutUserProvider.get()));
  }

  public static Factory<LoginActivityPresenter> create(
      MembersInjector<LoginActivityPresenter> loginActivityPresenterMembersInjector,
      Provider<LoginActivityView> viewProvider,
      Provider<Navigator> navigatorProvider,
      Provider<AuthManager> authManagerProvider,
      Provider<LoginUser> loginUserProvider,
      Provider<LogoutUser> logoutUserProvider) {
    return new LoginActivityPresenter_Factory(
        loginActivityPresenterMembersInjector,
        viewProvider,
        navigatorProvider,
        authManagerProvider,
        loginUserProvider,
        logoutUserProvider);
  }
}
