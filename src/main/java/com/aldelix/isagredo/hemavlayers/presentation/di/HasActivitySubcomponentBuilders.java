/*
 * Lookup contract for Dagger subcomponent builders keyed by the concrete Activity, support
 * Fragment or Service class. The return types are raw builder interfaces, so the module and
 * component types come back unchecked.
 */
package com.aldelix.isagredo.hemavlayers.presentation.di;

import android.app.Activity;
import android.app.Service;
import android.support.v4.app.Fragment;

import com.aldelix.isagredo.hemavlayers.presentation.di.component.ActivityComponentBuilder;
import com.aldelix.isagredo.hemavlayers.presentation.di.component.FragmentComponentBuilder;
import com.aldelix.isagredo.hemavlayers.presentation.di.component.ServiceComponentBuilder;

public interface HasActivitySubcomponentBuilders {

    ActivityComponentBuilder getActivityComponentBuilder(Class<? extends Activity> activityClass);

    FragmentComponentBuilder getFragmentComponentBuilder(Class<? extends Fragment> fragmentClass);

    ServiceComponentBuilder getServiceComponentBuilder(Class<? extends Service> serviceClass);

}
