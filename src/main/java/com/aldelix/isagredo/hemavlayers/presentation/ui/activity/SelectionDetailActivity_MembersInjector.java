package com.aldelix.isagredo.hemavlayers.presentation.ui.activity;

import com.aldelix.isagredo.hemavlayers.presentation.base.activity.BaseActivity_MembersInjector;
import com.aldelix.isagredo.hemavlayers.presentation.presenter.SelectionDetailActivityPresenter;

import dagger.MembersInjector;

import javax.annotation.Generated;
import javax.inject.Provider;

@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://google.github.io/dagger"
)
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SelectionDetailActivity_MembersInjector implements MembersInjector<SelectionDetailActivity> {
  private final Provider<SelectionDetailActivityPresenter> mPresenterProvider;

  public SelectionDetailActivity_MembersInjector(Provider<SelectionDetailActivityPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SelectionDetailActivity> create(
      Provider<SelectionDetailActivityPresenter> mPresenterProvider) {
    return new SelectionDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SelectionDetailActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
