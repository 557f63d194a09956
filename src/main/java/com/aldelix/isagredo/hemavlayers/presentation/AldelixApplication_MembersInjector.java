/*
 * Copies provided dependencies into the four @Inject fields of AldelixApplication. The constructor
 * or create stores one Provider per field. injectMembers rejects a null target, then calls each
 * Provider's get() in a fixed order and assigns the results, so the application's fields are
 * populated only once that call returns. Each static inject method sets a single field from a
 * Provider passed in and leaves the other three untouched.
 */
package com.aldelix.isagredo.hemavlayers.presentation;

import android.app.Activity;
import android.app.Service;
import android.support.v4.app.Fragment;

import com.aldelix.isagredo.hemavlayers.data.manager.NetworkManager;
import com.aldelix.isagredo.hemavlayers.presentation.di.component.ActivityComponentBuilder;
import com.aldelix.isagredo.hemavlayers.presentation.di.component.FragmentComponentBuilder;
import com.aldelix.isagredo.hemavlayers.presentation.di.component.ServiceComponentBuilder;

import dagger.MembersInjector;

import java.util.Map;

import javax.inject.Provider;

/**
 * Sets the injected fields of AldelixApplication; the fields must stay non-private for these direct
 * assignments to compile.
 */
public final class AldelixApplication_MembersInjector implements MembersInjector<AldelixApplication> {
  /**
   * Stored as Providers rather than values: get() is called only at injection time, not when the
   * injector is built.
   */
  private final Provider<NetworkManager> mNetworkManagerProvider;

  private final Provider<Map<Class<? extends Activity>, Provider<ActivityComponentBuilder>>>
      mActivityComponentBuildersProvider;

  private final Provider<Map<Class<? extends Fragment>, Provider<FragmentComponentBuilder>>>
      mFragmentComponentBuildersProvider;

  private final Provider<Map<Class<? extends Service>, Provider<ServiceComponentBuilder>>>
      mServiceComponentBuildersProvider;

  public AldelixApplication_MembersInjector(
      Provider<NetworkManager> mNetworkManagerProvider,
      Provider<Map<Class<? extends Activity>, Provider<ActivityComponentBuilder>>>
          mActivityComponentBuildersProvider,
      Provider<Map<Class<? extends Fragment>, Provider<FragmentComponentBuilder>>>
          mFragmentComponentBuildersProvider,
      Provider<Map<Class<? extends Service>, Provider<ServiceComponentBuilder>>>
          mServiceComponentBuildersProvider) {
    this.mNetworkManagerProvider = mNetworkManagerProvider;
    this.mActivityComponentBuildersProvider = mActivityComponentBuildersProvider;
    this.mFragmentComponentBuildersProvider = mFragmentComponentBuildersProvider;
    this.mServiceComponentBuildersProvider = mServiceComponentBuildersProvider;
  }

  /**
   * Static factory equivalent to the constructor. It does not check the Providers, so a null one
   * fails only later, when injectMembers calls get() on it.
   */
  public static MembersInjector<AldelixApplication> create(
      Provider<NetworkManager> mNetworkManagerProvider,
      Provider<Map<Class<? extends Activity>, Provider<ActivityComponentBuilder>>>
          mActivityComponentBuildersProvider,
      Provider<Map<Class<? extends Fragment>, Provider<FragmentComponentBuilder>>>
          mFragmentComponentBuildersProvider,
      Provider<Map<Class<? extends Service>, Provider<ServiceComponentBuilder>>>
          mServiceComponentBuildersProvider) {
    return new AldelixApplication_MembersInjector(
        mNetworkManagerProvider,
        mActivityComponentBuildersProvider,
        mFragmentComponentBuildersProvider,
        mServiceComponentBuildersProvider);
  }

  @Override
  public void injectMembers(AldelixApplication instance) {
    // A null target is rejected up front with an explicit message, instead of failing on the first
    // field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection calls get() again. Whether repeated injections receive the same
    // NetworkManager or map depends on how each Provider is scoped.
    instance.mNetworkManager = mNetworkManagerProvider.get();
    instance.mActivityComponentBuilders = mActivityComponentBuildersProvider.get();
    instance.mFragmentComponentBuilders = mFragmentComponentBuildersProvider.get();
    instance.mServiceComponentBuilders = mServiceComponentBuildersProvider.get();
  }

  /**
   * Unlike injectMembers, this skips the null check on instance, so a null target throws on the
   * field write.
   */
  public static void injectMNetworkManager(
      AldelixApplication instance, Provider<NetworkManager> mNetworkManagerProvider) {
    instance.mNetworkManager = mNetworkManagerProvider.get();
  }

  /**
   * Sets only the activity builder map.
   */
  public static void injectMActivityComponentBuilders(
      AldelixApplication instance,
      Provider<Map<Class<? extends Activity>, Provider<ActivityComponentBuilder>>>
          mActivityComponentBuildersProvider) {
    instance.mActivityComponentBuilders = mActivityComponentBuildersProvider.get();
  }

  /**
   * Sets only the fragment builder map.
   */
  public static void injectMFragmentComponentBuilders(
      AldelixApplication instance,
      Provider<Map<Class<? extends Fragment>, Provider<FragmentComponentBuilder>>>
          mFragmentComponentBuildersProvider) {
    instance.mFragmentComponentBuilders = mFragmentComponentBuildersProvider.get();
  }

  /**
   * Sets only the service builder map.
   */
  public static void injectMServiceComponentBuilders(
      AldelixApplication instance,
      Provider<Map<Class<? extends Service>, Provider<ServiceComponentBuilder>>>
          mServiceComponentBuildersProvider) {
    instance.mServiceComponentBuilders = mServiceComponentBuildersProvider.get();
  }
}
