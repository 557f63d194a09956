/*
 * Application entry point that builds the Dagger application component, injects its own fields
 * from it, and starts the network manager for the process. onCreate order matters: Crashlytics is
 * registered first, and injection must fill mNetworkManager and the three builder maps before
 * mNetworkManager.start() can run without a null reference. Activities, fragments and services
 * look up their subcomponent builders by class through the three get...ComponentBuilder methods.
 * The test and logged flags are plain public state that any caller can read or set.
 */
package com.aldelix.isagredo.hemavlayers.presentation;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.support.v4.app.Fragment;

import com.crashlytics.android.Crashlytics;
import com.aldelix.isagredo.hemavlayers.data.manager.NetworkManager;
import com.aldelix.isagredo.hemavlayers.presentation.di.HasActivitySubcomponentBuilders;
import com.aldelix.isagredo.hemavlayers.presentation.di.component.ActivityComponentBuilder;
import com.aldelix.isagredo.hemavlayers.presentation.di.component.ApplicationComponent;
import com.aldelix.isagredo.hemavlayers.presentation.di.component.DaggerApplicationComponent;
import com.aldelix.isagredo.hemavlayers.presentation.di.component.FragmentComponentBuilder;
import com.aldelix.isagredo.hemavlayers.presentation.di.component.ServiceComponentBuilder;
import com.aldelix.isagredo.hemavlayers.presentation.di.module.ApplicationModule;

import io.fabric.sdk.android.Fabric;

import java.util.Map;

import javax.inject.Inject;
import javax.inject.Provider;

public class AldelixApplication extends Application
        implements HasActivitySubcomponentBuilders {

    /**
     * Holds the component built in initializeInjector. setTestApplicationComponent replaces it,
     * but fields already injected into this object keep the values from the first component.
     */
    private ApplicationComponent mApplicationComponent;

    @Inject
    NetworkManager mNetworkManager;

    public boolean mIsTest = false;

    public boolean mIsLogged = false;

    @Inject
    Map<Class<? extends Activity>, Provider<ActivityComponentBuilder>> mActivityComponentBuilders;

    @Inject
    Map<Class<? extends Fragment>, Provider<FragmentComponentBuilder>> mFragmentComponentBuilders;

    @Inject
    Map<Class<? extends Service>, Provider<ServiceComponentBuilder>> mServiceComponentBuilders;


    @Override
    public void onCreate() {
        super.onCreate();
        Fabric.with(this, new Crashlytics());
        initializeInjector();
        initializeLeakDetection();
        mNetworkManager.start();
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        mNetworkManager.stop();
    }

    private void initializeInjector() {
        // ApplicationModule receives this Application so the graph can provide it. inject(this)
        // then assigns the @Inject fields.
        mApplicationComponent = DaggerApplicationComponent.builder()
                .applicationModule(new ApplicationModule(this))
                .build();
        mApplicationComponent.inject(this);
    }

    private void initializeLeakDetection() {
    }

    public void setTestApplicationComponent(ApplicationComponent testApplicationComponent) {
        mApplicationComponent = testApplicationComponent;
    }

    public ApplicationComponent getApplicationComponent() {
        return mApplicationComponent;
    }

    public void setIsTest(){this.mIsTest = true;}

    public void setIsLogged(boolean logged){this.mIsLogged = logged;}

    public boolean getIsTest() {return this.mIsTest;}

    public boolean getIsLogged() {return this.mIsLogged;}

    @Override
    public ActivityComponentBuilder getActivityComponentBuilder(
            Class<? extends Activity> activityClass) {
        // Looks up the Provider registered for the exact class and calls get() on it. For a class
        // with no entry, the map lookup yields null and the chained get() throws
        // NullPointerException.
        return mActivityComponentBuilders.get(activityClass).get();
    }

    @Override
    public FragmentComponentBuilder getFragmentComponentBuilder(Class<? extends Fragment> fragmentClass) {
        // Same lookup as for activities, keyed by fragment class, with the same failure for an
        // unregistered class.
        return mFragmentComponentBuilders.get(fragmentClass).get();
    }

    @Override
    public ServiceComponentBuilder getServiceComponentBuilder(Class<? extends Service> serviceClass) {
        // Same lookup keyed by service class.
        return mServiceComponentBuilders.get(serviceClass).get();
    }
}
