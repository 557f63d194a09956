/*
 * Injects a PdfsFragment by handing its presenter provider to the base fragment's injector, which
 * fills the presenter field each time injectMembers runs.
 */
package com.aldelix.isagredo.hemavlayers.presentation.ui.fragment;

import com.aldelix.isagredo.hemavlayers.presentation.base.BaseFragment_MembersInjector;
import com.aldelix.isagredo.hemavlayers.presentation.presenter.PdfsFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PdfsFragment_MembersInjector implements MembersInjector<PdfsFragment> {
    private final Provider<PdfsFragmentPresenter> mPresenterProvider;

    public PdfsFragment_MembersInjector(Provider<PdfsFragmentPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<PdfsFragment> create(
            Provider<PdfsFragmentPresenter> mPresenterProvider) {
        return new PdfsFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(PdfsFragment instance) {
        // A null target fails here with a clear message before any provider is asked for a
        // presenter.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
    }
}
