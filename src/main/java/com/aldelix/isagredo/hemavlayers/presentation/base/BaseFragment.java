/*
 * Base fragment that gets its presenter by injection, forwards lifecycle callbacks to it, and
 * implements UserMessages by delegating to a UserMessagesUtil. onCreate first calls
 * setupActivityComponent, which hands the AldelixApplication to injectMembers. The base
 * injectMembers does nothing, so mPresenter stays null unless a subclass override fills it. Every
 * forwarded callback dereferences mPresenter, so injection must have set it during onCreate.
 * getComponent and getApplicationComponent give subclasses the host activity's and the
 * application's Dagger components.
 */
package com.aldelix.isagredo.hemavlayers.presentation.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.aldelix.isagredo.hemavlayers.presentation.AldelixApplication;
import com.aldelix.isagredo.hemavlayers.presentation.R;
import com.aldelix.isagredo.hemavlayers.presentation.base.presenter.FragmentPresenter;
import com.aldelix.isagredo.hemavlayers.presentation.base.util.UserMessages;
import com.aldelix.isagredo.hemavlayers.presentation.base.util.UserMessagesUtil;
import com.aldelix.isagredo.hemavlayers.presentation.di.HasActivitySubcomponentBuilders;
import com.aldelix.isagredo.hemavlayers.presentation.di.HasComponent;
import com.aldelix.isagredo.hemavlayers.presentation.di.component.ApplicationComponent;

import javax.inject.Inject;

public abstract class BaseFragment<PRESENTER extends FragmentPresenter> extends Fragment implements UserMessages {
    /**
     * Instance of the fragment presenter
     */
    @Inject
    protected PRESENTER mPresenter;

    /**
     * Created in onCreate from getContext(). All message and loading calls, including the one in
     * onDestroy, go through it, so none of them may run before onCreate.
     */
    private UserMessagesUtil mMessagesUtil;

    /**
     * {@inheritDoc}
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so mPresenter is already set for every forwarded
        // callback that follows.
        setupActivityComponent();
        super.onCreate(savedInstanceState);
        mMessagesUtil = new UserMessagesUtil(getContext());
    }

    public PRESENTER getPresenter(){return mPresenter;}

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    protected void setupActivityComponent() {
        // Casts the host's Application to AldelixApplication; any other Application class throws
        // ClassCastException. getActivity() is non-null here because the fragment is attached by
        // onCreate.
        injectMembers((AldelixApplication) getFragment().getActivity().getApplication());
    }

    /**
     * Injects all the dependencies needed to initialize the fragment.
     *
     * @param application App application context
     */
    protected void injectMembers(HasActivitySubcomponentBuilders application) {
    }

    @Override
    public void onDestroy() {
        // The loading indicator is hidden before the presenter is notified, so it is dismissed
        // even if the presenter's onDestroy throws.
        super.onDestroy();
        mMessagesUtil.hideLoading();
        mPresenter.onDestroy();
    }
    @Override
    public void onResume() {
        super.onResume();
        mPresenter.onResume();
    }
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mPresenter.onActivityCreated(savedInstanceState);
    }
    @Override
    public void onPause() {
        super.onPause();
        mPresenter.onPause();
    }
    @Override
    public void onStart() {
        super.onStart();
        mPresenter.onStart();
    }
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mPresenter.onSaveInstanceState(outState);
    }

    /**
     * Requires the host activity to implement HasComponent. Otherwise the cast throws
     * ClassCastException, and componentClass.cast also checks the returned component's type at
     * runtime.
     */
    @SuppressWarnings("unchecked")
    protected <C> C getComponent(Class<C> componentClass) {
        return componentClass.cast(((HasComponent<C>) getActivity()).getComponent());
    }

    @Override
    public void showMessage(int messageResourceId) {
        mMessagesUtil.showMessage(messageResourceId);
    }

    @Override
    public void showMessage(int messageResourceId, int duration) {
        mMessagesUtil.showMessage(messageResourceId, duration);
    }

    @Override
    public void showMessage(String message, int duration) {
        mMessagesUtil.showMessage(message, duration);
    }

    @Override
    public void showMessage(String message) {
        mMessagesUtil.showMessage(message);
    }

    @Override
    public void showMessageUnexpectedError() {
        // Goes straight to the util, whereas showMessageNoNetwork goes through this class's
        // showMessage(int). A subclass override of showMessage(int) therefore affects only the
        // no-network message.
        mMessagesUtil.showMessage(R.string.error_unexpected);
    }

    @Override
    public void showMessageNoNetwork() {
        showMessage(R.string.error_no_network);
    }

    @Override
    public void showLoading() {
        mMessagesUtil.showLoading();
    }

    @Override
    public void showLoading(int messageResourceId) {
        mMessagesUtil.showLoading(messageResourceId);
    }

    @Override
    public void showLoading(String message) {
        mMessagesUtil.showLoading(message);
    }

    @Override
    public void setDefaultLoadingMessage(String message) {
        mMessagesUtil.setDefaultLoadingMessage(message);
    }

    @Override
    public void setDefaultLoadingMessage(int messageResourceId) {
        mMessagesUtil.setDefaultLoadingMessage(messageResourceId);
    }

    @Override
    public void showBarDeterminate(String title, String message, int max) {
        mMessagesUtil.showBarDeterminate(title, message, max);
    }
    @Override
    public void hideLoading() {
        mMessagesUtil.hideLoading();
    }

    protected ApplicationComponent getApplicationComponent() {
        // Reads the component from the application on each call, so a component swapped in by
        // setTestApplicationComponent is seen here.
        return ((AldelixApplication) getFragment().getActivity().getApplication()).getApplicationComponent();
    }
    /**
     * Returns this. setupActivityComponent and getApplicationComponent reach the activity through
     * it, so an override changes which fragment's activity they use.
     */
    public Fragment getFragment(){return this;}
}
