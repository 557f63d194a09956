package com.aldelix.isagredo.hemavlayers.presentation.ui.activity;

import com.aldelix.isagredo.hemavlayers.presentation.base.activity.BaseActivity_MembersInjector;
import com.aldelix.isagredo.hemavlayers.presentation.presenter.ImageActivityPresenter;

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
public final class ImageActivity_MembersInjector implements MembersInjector<ImageActivity> {
  private final Provider<ImageActivityPresenter> mPresenterProvider;

  public ImageActivity_MembersInjector(Provider<ImageActivityPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ImageActivity> create(
      Provider<ImageActivityPresenter> mPresenterProvider) {
    return new ImageActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ImageActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
