/*
 * Fills the presenter field of a BaseActivity from a provider: create wraps one provider, and both
 * injectMembers and the static injectMPresenter assign the field with a single get call per
 * injection, so whether activities share a presenter depends on the provider. It must run before
 * BaseActivity.onCreate reaches mPresenter.onCreate.
 */
package com.aldelix.isagredo.hemavlayers.presentation.base.activity;

import com.aldelix.isagredo.hemavlayers.presentation.base.presenter.ActivityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseActivity_MembersInjector<PRESENTER extends ActivityPresenter>
    implements MembersInjector<BaseActivity<PRESENTER>> {
  private final Provider<PRESENTER> mPresenterProvider;

  public BaseActivity_MembersInjector(Provider<PRESENTER> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static <PRESENTER extends ActivityPresenter> MembersInjector<BaseActivity<PRESENTER>> create(
      Provider<PRESENTER> mPresenterProvider) {
    return new BaseActivity_MembersInjector<PRESENTER>(mPresenterProvider);
  }

  @Override
  public void injectMembers(BaseActivity<PRESENTER> instance) {
    // A null activity is rejected before the provider is asked for anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  public static <PRESENTER extends ActivityPresenter> void injectMPresenter(
      BaseActivity<PRESENTER> instance, Provider<PRESENTER> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
