package com.aldelix.isagredo.hemavlayers.presentation.ui.activity;

import com.aldelix.isagredo.hemavlayers.presentation.base.activity.BaseActivity_MembersInjector;
import com.aldelix.isagredo.hemavlayers.presentation.presenter.NewFieldActivityPresenter;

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
public final class NewFieldActivity_MembersInjector implements MembersInjector<NewFieldActivity> {
  private final Provider<NewFieldActivityPresenter> mPresenterProvider;

  public NewFieldActivity_MembersInjector(Provider<NewFieldActivityPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<NewFieldActivity> create(
      Provider<NewFieldActivityPresenter> mPresenterProvider) {
    return new NewFieldActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(NewFieldActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
