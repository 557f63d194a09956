package com.aldelix.isagredo.hemavlayers.presentation.ui.activity;

import com.aldelix.isagredo.hemavlayers.presentation.base.activity.BaseActivity_MembersInjector;
import com.aldelix.isagredo.hemavlayers.presentation.presenter.ManageOfflineActivityPresenter;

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
public final class ManageOfflineActivity_MembersInjector implements MembersInjector<ManageOfflineActivity> {
  private final Provider<ManageOfflineActivityPresenter> mPresenterProvider;

  public ManageOfflineActivity_MembersInjector(Provider<ManageOfflineActivityPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ManageOfflineActivity> create(
      Provider<ManageOfflineActivityPresenter> mPresenterProvider) {
    return new ManageOfflineActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ManageOfflineActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
