/*
 * Sets the presenter of a BaseFragment from a stored Provider, for any presenter type the generic
 * bound allows. injectMembers rejects a null fragment, then assigns mPresenter from a fresh
 * Provider.get() call. The static injectMPresenter does the same assignment from a Provider passed
 * in, without the null check.
 */
package com.aldelix.isagredo.hemavlayers.presentation.base;

import com.aldelix.isagredo.hemavlayers.presentation.base.presenter.FragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseFragment_MembersInjector<PRESENTER extends FragmentPresenter>
    implements MembersInjector<BaseFragment<PRESENTER>> {
  private final Provider<PRESENTER> mPresenterProvider;

  public BaseFragment_MembersInjector(Provider<PRESENTER> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static <PRESENTER extends FragmentPresenter>
      MembersInjector<BaseFragment<PRESENTER>> create(Provider<PRESENTER> mPresenterProvider) {
    return new BaseFragment_MembersInjector<PRESENTER>(mPresenterProvider);
  }

  @Override
  public void injectMembers(BaseFragment<PRESENTER> instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Runs on every injection, so a Provider that creates new instances gives each injected
    // fragment its own presenter.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static <PRESENTER extends FragmentPresenter> void injectMPresenter(
      BaseFragment<PRESENTER> instance, Provider<PRESENTER> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
