/*
 * Wires every screen and service into the parent graph: it declares thirteen subcomponents, puts
 * each one's Builder into one of three maps (ActivityComponentBuilder by @ActivityKey,
 * FragmentComponentBuilder by @FragmentKey, ServiceComponentBuilder by @ServiceKey), and aliases
 * each of the eight activities and three fragments to its view interface. Code holding one of
 * these maps can look up the builder for a class, build the subcomponent and inject the object,
 * while anything asking for a view interface receives the concrete activity or fragment.
 */
package com.aldelix.isagredo.hemavlayers.presentation.di.module;

import com.aldelix.isagredo.hemavlayers.presentation.di.ActivityKey;
import com.aldelix.isagredo.hemavlayers.presentation.di.FragmentKey;
import com.aldelix.isagredo.hemavlayers.presentation.di.ServiceKey;
import com.aldelix.isagredo.hemavlayers.presentation.di.component.ActivityComponentBuilder;
import com.aldelix.isagredo.hemavlayers.presentation.di.component.FragmentComponentBuilder;
import com.aldelix.isagredo.hemavlayers.presentation.di.component.ServiceComponentBuilder;
import com.aldelix.isagredo.hemavlayers.presentation.di.component.activity.ImageActivityComponent;
import com.aldelix.isagredo.hemavlayers.presentation.di.component.activity.LoginActivityComponent;
import com.aldelix.isagredo.hemavlayers.presentation.di.component.activity.MainActivityComponent;
import com.aldelix.isagredo.hemavlayers.presentation.di.component.activity.ManageOfflineActivityComponent;
import com.aldelix.isagredo.hemavlayers.presentation.di.component.activity.NewFieldActivityComponent;
import com.aldelix.isagredo.hemavlayers.presentation.di.component.activity.NewPhotoActivityComponent;
import com.aldelix.isagredo.hemavlayers.presentation.di.component.activity.SearchActivityComponent;
import com.aldelix.isagredo.hemavlayers.presentation.di.component.activity.SelectionDetailActivityComponent;
import com.aldelix.isagredo.hemavlayers.presentation.di.component.fragment.LayersFragmentComponent;
import com.aldelix.isagredo.hemavlayers.presentation.di.component.fragment.MapFragmentComponent;
import com.aldelix.isagredo.hemavlayers.presentation.di.component.fragment.PdfsFragmentComponent;
import com.aldelix.isagredo.hemavlayers.presentation.di.component.service.BsFirebaseIDServiceComponent;
import com.aldelix.isagredo.hemavlayers.presentation.di.component.service.BsFirebaseMessagingServiceComponent;
import com.aldelix.isagredo.hemavlayers.presentation.ui.activity.ImageActivity;
import com.aldelix.isagredo.hemavlayers.presentation.ui.activity.LoginActivity;
import com.aldelix.isagredo.hemavlayers.presentation.ui.activity.MainActivity;
import com.aldelix.isagredo.hemavlayers.presentation.ui.activity.ManageOfflineActivity;
import com.aldelix.isagredo.hemavlayers.presentation.ui.activity.NewFieldActivity;
import com.aldelix.isagredo.hemavlayers.presentation.ui.activity.NewPhotoActivity;
import com.aldelix.isagredo.hemavlayers.presentation.ui.activity.SearchActivity;
import com.aldelix.isagredo.hemavlayers.presentation.ui.activity.SelectionDetailActivity;
import com.aldelix.isagredo.hemavlayers.presentation.ui.fragment.LayersFragment;
import com.aldelix.isagredo.hemavlayers.presentation.ui.fragment.MapFragment;
import com.aldelix.isagredo.hemavlayers.presentation.ui.fragment.PdfsFragment;
import com.aldelix.isagredo.hemavlayers.presentation.ui.service.BsFirebaseIDService;
import com.aldelix.isagredo.hemavlayers.presentation.ui.service.BsFirebaseMessagingService;
import com.aldelix.isagredo.hemavlayers.presentation.ui.view.ImageActivityView;
import com.aldelix.isagredo.hemavlayers.presentation.ui.view.LayersFragmentView;
import com.aldelix.isagredo.hemavlayers.presentation.ui.view.LoginActivityView;
import com.aldelix.isagredo.hemavlayers.presentation.ui.view.MainActivityView;
import com.aldelix.isagredo.hemavlayers.presentation.ui.view.ManageOfflineActivityView;
import com.aldelix.isagredo.hemavlayers.presentation.ui.view.MapFragmentView;
import com.aldelix.isagredo.hemavlayers.presentation.ui.view.NewFieldActivityView;
import com.aldelix.isagredo.hemavlayers.presentation.ui.view.NewPhotoActivityView;
import com.aldelix.isagredo.hemavlayers.presentation.ui.view.PdfsFragmentView;
import com.aldelix.isagredo.hemavlayers.presentation.ui.view.SearchActivityView;
import com.aldelix.isagredo.hemavlayers.presentation.ui.view.SelectionDetailActivityView;

import dagger.Binds;
import dagger.Module;
import dagger.multibindings.IntoMap;

@Module(subcomponents = {
        MainActivityComponent.class,
        LoginActivityComponent.class,
        ImageActivityComponent.class,
        ManageOfflineActivityComponent.class,
        NewFieldActivityComponent.class,
        NewPhotoActivityComponent.class,
        SearchActivityComponent.class,
        SelectionDetailActivityComponent.class,
        MapFragmentComponent.class,
        LayersFragmentComponent.class,
        PdfsFragmentComponent.class,
        BsFirebaseMessagingServiceComponent.class,
        BsFirebaseIDServiceComponent.class
})
public abstract class ActivityBindingModule {
    // @IntoMap with @ActivityKey(MainActivity.class) adds the MainActivityComponent builder to the
    // activity-builder map under that class, upcast to the shared ActivityComponentBuilder type;
    // looking up MainActivity.class returns this builder.
    @Binds
    @IntoMap
    @ActivityKey(MainActivity.class)
    public abstract ActivityComponentBuilder mainActivityComponentBuilder(MainActivityComponent.Builder builder);

    // Each key may appear once per map: a second binding for LoginActivity.class would make Dagger
    // reject the graph at compile time with a duplicate key error.
    @Binds
    @IntoMap
    @ActivityKey(LoginActivity.class)
    public abstract ActivityComponentBuilder loginActivityComponentBuilder(LoginActivityComponent.Builder builder);

    @Binds
    @IntoMap
    @ActivityKey(ImageActivity.class)
    public abstract ActivityComponentBuilder imageActivityComponentBuilder(ImageActivityComponent.Builder builder);

    @Binds
    @IntoMap
    @ActivityKey(ManageOfflineActivity.class)
    public abstract ActivityComponentBuilder manageOfflineActivityComponentBuilder(ManageOfflineActivityComponent.Builder builder);

    @Binds
    @IntoMap
    @ActivityKey(NewFieldActivity.class)
    public abstract ActivityComponentBuilder newFieldActivityComponentBuilder(NewFieldActivityComponent.Builder builder);

    @Binds
    @IntoMap
    @ActivityKey(NewPhotoActivity.class)
    public abstract ActivityComponentBuilder newPhotoActivityComponentBuilder(NewPhotoActivityComponent.Builder builder);

    @Binds
    @IntoMap
    @ActivityKey(SearchActivity.class)
    public abstract ActivityComponentBuilder searchActivityComponentBuilder(SearchActivityComponent.Builder builder);

    @Binds
    @IntoMap
    @ActivityKey(SelectionDetailActivity.class)
    public abstract ActivityComponentBuilder selectionDetailActivityComponentBuilder(SelectionDetailActivityComponent.Builder builder);

    // @Binds creates no object: a request for MainActivityView is answered with whatever
    // MainActivity instance the graph provides, so dependents can rely on the interface alone.
    @Binds
    abstract MainActivityView provideMainActivityView(MainActivity mainActivity);

    @Binds
    abstract LoginActivityView provideLoginActivityView(LoginActivity loginActivity);

    @Binds
    abstract ImageActivityView provideImageActivityView(ImageActivity imageActivity);

    @Binds
    abstract ManageOfflineActivityView provideManageOfflineActivityView(ManageOfflineActivity manageOfflineActivity);

    @Binds
    abstract NewFieldActivityView provideNewFieldActivityView(NewFieldActivity newFieldActivity);

    @Binds
    abstract NewPhotoActivityView provideNewPhotoActivityView(NewPhotoActivity newPhotoActivity);

    @Binds
    abstract SearchActivityView provideSearchActivityView(SearchActivity searchActivity);

    @Binds
    abstract SelectionDetailActivityView provideSelectionDetailActivityView(SelectionDetailActivity detailActivity);

    // Fragment builders go into their own map keyed by @FragmentKey, so fragment and activity
    // lookups never mix even though both maps are keyed by class.
    @Binds
    @IntoMap
    @FragmentKey(MapFragment.class)
    public abstract FragmentComponentBuilder mapFragmentComponentBuilder(MapFragmentComponent.Builder builder);

    // LayersFragmentComponent.Builder is bound only as FragmentComponentBuilder, so code reading
    // the map sees the generic builder type, not the layers-specific one.
    @Binds
    @IntoMap
    @FragmentKey(LayersFragment.class)
    public abstract FragmentComponentBuilder layersFragmentComponentBuilder(LayersFragmentComponent.Builder builder);

    @Binds
    @IntoMap
    @FragmentKey(PdfsFragment.class)
    public abstract FragmentComponentBuilder pdfsFragmentComponentBuilder(PdfsFragmentComponent.Builder builder);

    // As with the activities, MapFragmentView resolves to the MapFragment instance itself; the
    // three fragment aliases mirror the three fragment builders above.
    @Binds
    abstract MapFragmentView provideMapFragmentView(MapFragment mapFragment);

    @Binds
    abstract LayersFragmentView provideLayersFragmentView(LayersFragment layersFragment);

    // PdfsFragment is the one fragment whose subcomponent also installs NavigationModule, but its
    // view alias works the same way.
    @Binds
    abstract PdfsFragmentView providePdfsFragmentView(PdfsFragment pdfsFragment);

    // Services form a third map under @ServiceKey and, unlike activities and fragments, get no
    // view alias here.
    @Binds
    @IntoMap
    @ServiceKey(BsFirebaseMessagingService.class)
    public abstract ServiceComponentBuilder bsFirebaseMessagingServiceComponentBuilder(BsFirebaseMessagingServiceComponent.Builder builder);

    // BsFirebaseIDService's builder sits in the same service map; its key must differ from the
    // messaging service's for both entries to coexist.
    @Binds
    @IntoMap
    @ServiceKey(BsFirebaseIDService.class)
    public abstract ServiceComponentBuilder bsFirebaseIDServiceComponentBuilder(BsFirebaseIDServiceComponent.Builder builder);

}
