package com.aldelix.isagredo.hemavlayers.presentation.ui.fragment;

import com.aldelix.isagredo.hemavlayers.presentation.base.BaseFragment_MembersInjector;
import com.aldelix.isagredo.hemavlayers.presentation.presenter.MapFragmentPresenter;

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
public final class MapFragment_MembersInjector implements MembersInjector<MapFragment> {
  private final Provider<MapFragmentPresenter> mPresenterProvider;

  public MapFragment_MembersInjector(Provider<MapFragmentPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MapFragment> create(
      Provider<MapFragmentPresenter> mPresenterProvider) {
    return new MapFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MapFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
