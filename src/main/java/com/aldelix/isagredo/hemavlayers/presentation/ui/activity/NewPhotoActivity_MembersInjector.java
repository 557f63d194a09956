package com.aldelix.isagredo.hemavlayers.presentation.ui.activity;

import com.aldelix.isagredo.hemavlayers.presentation.base.activity.BaseActivity_MembersInjector;
import com.aldelix.isagredo.hemavlayers.presentation.presenter.NewPhotoActivityPresenter;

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
public final class NewPhotoActivity_MembersInjector implements MembersInjector<NewPhotoActivity> {
  private final Provider<NewPhotoActivityPresenter> mPresenterProvider;

  public NewPhotoActivity_MembersInjector(Provider<NewPhotoActivityPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<NewPhotoActivity> create(
      Provider<NewPhotoActivityPresenter> mPresenterProvider) {
    return new NewPhotoActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(NewPhotoActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
