package com.aldelix.isagredo.hemavlayers.presentation.ui.activity;

import com.aldelix.isagredo.hemavlayers.presentation.base.activity.BaseActivity_MembersInjector;
import com.aldelix.isagredo.hemavlayers.presentation.presenter.LoginActivityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the single presenter inherited from BaseActivity on a LoginActivity.
 */
public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<LoginActivityPresenter> mPresenterProvider;

  public LoginActivity_MembersInjector(Provider<LoginActivityPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LoginActivity> create(
      Provider<LoginActivityPresenter> mPresenterProvider) {
    return new LoginActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter field lives in BaseActivity, so injection is delegated to that class's
    // injector.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
