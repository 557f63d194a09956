package com.aldelix.isagredo.hemavlayers.presentation.ui.fragment;

import com.aldelix.isagredo.hemavlayers.presentation.base.BaseFragment_MembersInjector;
import com.aldelix.isagredo.hemavlayers.presentation.presenter.LayersFragmentPresenter;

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
public final class LayersFragment_MembersInjector implements MembersInjector<LayersFragment> {
  private final Provider<LayersFragmentPresenter> mPresenterProvider;

  public LayersFragment_MembersInjector(Provider<LayersFragmentPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LayersFragment> create(
      Provider<LayersFragmentPresenter> mPresenterProvider) {
    return new LayersFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(LayersFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
