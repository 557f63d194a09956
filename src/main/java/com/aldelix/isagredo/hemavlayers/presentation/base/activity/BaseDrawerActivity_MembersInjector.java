/*
 * Sets the presenter field of a BaseDrawerActivity from a provider, the field that BaseActivity's
 * onCreate and lifecycle callbacks call into, so it must run before those callbacks; create wraps
 * a provider, and injectMembers reads one value from it per activity.
 */
package com.aldelix.isagredo.hemavlayers.presentation.base.activity;

import com.aldelix.isagredo.hemavlayers.presentation.base.presenter.ActivityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseDrawerActivity_MembersInjector<PRESENTER extends ActivityPresenter>
    implements MembersInjector<BaseDrawerActivity<PRESENTER>> {
  private final Provider<PRESENTER> mPresenterProvider;

  public BaseDrawerActivity_MembersInjector(Provider<PRESENTER> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static <PRESENTER extends ActivityPresenter> MembersInjector<BaseDrawerActivity<PRESENTER>>
      create(Provider<PRESENTER> mPresenterProvider) {
    return new BaseDrawerActivity_MembersInjector<PRESENTER>(mPresenterProvider);
  }

  @Override
  public void injectMembers(BaseDrawerActivity<PRESENTER> instance) {
    // Null instances fail fast and leave the provider untouched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }
}
