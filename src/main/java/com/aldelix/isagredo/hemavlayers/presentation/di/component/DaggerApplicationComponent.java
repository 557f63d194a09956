/*
 * Builds the app's object graph with Dagger. A parent component, made from five modules, holds one
 * cached instance each of the Context, data stores, HTTP stack, Repository, managers and the two
 * schedulers. Class-keyed maps of child-component builders go to the application object. Each
 * Activity, Fragment or Service child gets a fresh builder, takes its module(s) and build(), then
 * creates its own use cases, view provider and presenter and injects them. Children read the
 * parent's cached providers through the enclosing instance, so all screens share one Repository,
 * AuthManager, NetworkManager and Scheduler pair. The parent's initialize must assign each
 * provider before any provider that takes it as an argument.
 */
package com.aldelix.isagredo.hemavlayers.presentation.di.component;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.support.v4.app.Fragment;

import com.google.gson.Gson;
import com.aldelix.isagredo.hemavlayers.data.manager.AuthManager;
import com.aldelix.isagredo.hemavlayers.data.manager.NetworkManager;
import com.aldelix.isagredo.hemavlayers.data.net.GeoApi;
import com.aldelix.isagredo.hemavlayers.data.net.AldelixApi;
import com.aldelix.isagredo.hemavlayers.data.repository.datasource.LocalDataStore;
import com.aldelix.isagredo.hemavlayers.data.repository.datasource.NetDataStore;
import com.aldelix.isagredo.hemavlayers.data.repository.datasource.PreferencesDataStore;
import com.aldelix.isagredo.hemavlayers.data.repository.datasource.SessionDataStore;
import com.aldelix.isagredo.hemavlayers.domain.interactor.Customer.GetCustomers;
import com.aldelix.isagredo.hemavlayers.domain.interactor.Customer.GetCustomers_Factory;
import com.aldelix.isagredo.hemavlayers.domain.interactor.Customer.GetUsedCustomers;
import com.aldelix.isagredo.hemavlayers.domain.interactor.Customer.GetUsedCustomers_Factory;
import com.aldelix.isagredo.hemavlayers.domain.interactor.Deliverable.GetDeliverableBoundingBox;
import com.aldelix.isagredo.hemavlayers.domain.interactor.Deliverable.GetDeliverableBoundingBox_Factory;
import com.aldelix.isagredo.hemavlayers.domain.interactor.Deliverable.GetOfflineDeliverables;
import com.aldelix.isagredo.hemavlayers.domain.interactor.Deliverable.GetOfflineDeliverables_Factory;
import com.aldelix.isagredo.hemavlayers.domain.interactor.Deliverable.SetDeliverableOfflineDeleted;
import com.aldelix.isagredo.hemavlayers.domain.interactor.Deliverable.SetDeliverableOfflineDeleted_Factory;
import com.aldelix.isagredo.hemavlayers.domain.interactor.DownloadAndStoreTile;
import com.aldelix.isagredo.hemavlayers.domain.interactor.DownloadAndStoreTile_Factory;
import com.aldelix.isagredo.hemavlayers.domain.interactor.Field.GetFieldById;
import com.aldelix.isagredo.hemavlayers.domain.interactor.Field.GetFieldById_Factory;
import com.aldelix.isagredo.hemavlayers.domain.interactor.Field.GetUserFields;
import com.aldelix.isagredo.hemavlayers.domain.interactor.Field.GetUserFields_Factory;
import com.aldelix.isagredo.hemavlayers.domain.interactor.Field.SaveField;
import com.aldelix.isagredo.hemavlayers.domain.interactor.Field.SaveField_Factory;
import com.aldelix.isagredo.hemavlayers.domain.interactor.FieldImage.GetImage;
import com.aldelix.isagredo.hemavlayers.domain.interactor.FieldImage.GetImage_Factory;
import com.aldelix.isagredo.hemavlayers.domain.interactor.FieldImage.PutFieldImage;
import com.aldelix.isagredo.hemavlayers.domain.interactor.FieldImage.PutFieldImage_Factory;
import com.aldelix.isagredo.hemavlayers.domain.interactor.FieldImage.PutPendingFieldImages;
import com.aldelix.isagredo.hemavlayers.domain.interactor.FieldImage.PutPendingFieldImages_Factory;
import com.aldelix.isagredo.hemavlayers.domain.interactor.FieldType.GetFieldTypes;
import com.aldelix.isagredo.hemavlayers.domain.interactor.FieldType.GetFieldTypes_Factory;
import com.aldelix.isagredo.hemavlayers.domain.interactor.Firebase.PutFirebaseToken;
import com.aldelix.isagredo.hemavlayers.domain.interactor.Firebase.PutFirebaseToken_Factory;
import com.aldelix.isagredo.hemavlayers.domain.interactor.Status.GetPreviousState;
import com.aldelix.isagredo.hemavlayers.domain.interactor.Status.GetPreviousState_Factory;
import com.aldelix.isagredo.hemavlayers.domain.interactor.Status.StoreCurrentState;
import com.aldelix.isagredo.hemavlayers.domain.interactor.Status.StoreCurrentState_Factory;
import com.aldelix.isagredo.hemavlayers.domain.interactor.User.LoginUser;
import com.aldelix.isagredo.hemavlayers.domain.interactor.User.LoginUser_Factory;
import com.aldelix.isagredo.hemavlayers.domain.interactor.User.LogoutUser;
import com.aldelix.isagredo.hemavlayers.domain.interactor.User.LogoutUser_Factory;
import com.aldelix.isagredo.hemavlayers.domain.repository.Repository;
import com.aldelix.isagredo.hemavlayers.presentation.AldelixApplication;
import com.aldelix.isagredo.hemavlayers.presentation.AldelixApplication_MembersInjector;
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
import com.aldelix.isagredo.hemavlayers.presentation.di.module.ApplicationModule;
import com.aldelix.isagredo.hemavlayers.presentation.di.module.ApplicationModule_ProvideApplicationContextFactory;
import com.aldelix.isagredo.hemavlayers.presentation.di.module.ApplicationModule_ProvidesAuthManagerFactory;
import com.aldelix.isagredo.hemavlayers.presentation.di.module.ApplicationModule_ProvidesNetworkManagerFactory;
import com.aldelix.isagredo.hemavlayers.presentation.di.module.GenericModule_ProvideGenericFactory;
import com.aldelix.isagredo.hemavlayers.presentation.di.module.GsonModule;
import com.aldelix.isagredo.hemavlayers.presentation.di.module.GsonModule_GsonFactory;
import com.aldelix.isagredo.hemavlayers.presentation.di.module.NavigationModule;
import com.aldelix.isagredo.hemavlayers.presentation.di.module.NavigationModule_NavigatorFactory;
import com.aldelix.isagredo.hemavlayers.presentation.di.module.NetworkModule;
import com.aldelix.isagredo.hemavlayers.presentation.di.module.NetworkModule_CacheFactory;
import com.aldelix.isagredo.hemavlayers.presentation.di.module.NetworkModule_GeoApiFactory;
import com.aldelix.isagredo.hemavlayers.presentation.di.module.NetworkModule_AldelixApiFactory;
import com.aldelix.isagredo.hemavlayers.presentation.di.module.NetworkModule_HttpLoggingInterceptorFactory;
import com.aldelix.isagredo.hemavlayers.presentation.di.module.NetworkModule_OkHttpClientFactory;
import com.aldelix.isagredo.hemavlayers.presentation.di.module.NetworkModule_RetrofitGeoFactory;
import com.aldelix.isagredo.hemavlayers.presentation.di.module.NetworkModule_RetrofitAldelixFactory;
import com.aldelix.isagredo.hemavlayers.presentation.di.module.RepositoryModule;
import com.aldelix.isagredo.hemavlayers.presentation.di.module.RepositoryModule_ProvideLocalDataStoreFactory;
import com.aldelix.isagredo.hemavlayers.presentation.di.module.RepositoryModule_ProvideNetDataStoreFactory;
import com.aldelix.isagredo.hemavlayers.presentation.di.module.RepositoryModule_ProvidePreferencesDataStoreFactory;
import com.aldelix.isagredo.hemavlayers.presentation.di.module.RepositoryModule_ProvideRepositoryFactory;
import com.aldelix.isagredo.hemavlayers.presentation.di.module.RepositoryModule_ProvideSessionDataStoreFactory;
import com.aldelix.isagredo.hemavlayers.presentation.di.module.ThreadingModule;
import com.aldelix.isagredo.hemavlayers.presentation.di.module.ThreadingModule_IoThreadFactory;
import com.aldelix.isagredo.hemavlayers.presentation.di.module.ThreadingModule_MainThreadFactory;
import com.aldelix.isagredo.hemavlayers.presentation.navigation.Navigator;
import com.aldelix.isagredo.hemavlayers.presentation.presenter.ImageActivityPresenter;
import com.aldelix.isagredo.hemavlayers.presentation.presenter.ImageActivityPresenter_Factory;
import com.aldelix.isagredo.hemavlayers.presentation.presenter.LayersFragmentPresenter;
import com.aldelix.isagredo.hemavlayers.presentation.presenter.LayersFragmentPresenter_Factory;
import com.aldelix.isagredo.hemavlayers.presentation.presenter.LoginActivityPresenter;
import com.aldelix.isagredo.hemavlayers.presentation.presenter.LoginActivityPresenter_Factory;
import com.aldelix.isagredo.hemavlayers.presentation.presenter.MainActivityPresenter;
import com.aldelix.isagredo.hemavlayers.presentation.presenter.MainActivityPresenter_Factory;
import com.aldelix.isagredo.hemavlayers.presentation.presenter.ManageOfflineActivityPresenter;
import com.aldelix.isagredo.hemavlayers.presentation.presenter.ManageOfflineActivityPresenter_Factory;
import com.aldelix.isagredo.hemavlayers.presentation.presenter.MapFragmentPresenter;
import com.aldelix.isagredo.hemavlayers.presentation.presenter.MapFragmentPresenter_Factory;
import com.aldelix.isagredo.hemavlayers.presentation.presenter.NewFieldActivityPresenter;
import com.aldelix.isagredo.hemavlayers.presentation.presenter.NewFieldActivityPresenter_Factory;
import com.aldelix.isagredo.hemavlayers.presentation.presenter.NewPhotoActivityPresenter;
import com.aldelix.isagredo.hemavlayers.presentation.presenter.NewPhotoActivityPresenter_Factory;
import com.aldelix.isagredo.hemavlayers.presentation.presenter.PdfsFragmentPresenter;
import com.aldelix.isagredo.hemavlayers.presentation.presenter.PdfsFragmentPresenter_Factory;
import com.aldelix.isagredo.hemavlayers.presentation.presenter.SearchActivityPresenter;
import com.aldelix.isagredo.hemavlayers.presentation.presenter.SearchActivityPresenter_Factory;
import com.aldelix.isagredo.hemavlayers.presentation.presenter.SelectionDetailActivityPresenter;
import com.aldelix.isagredo.hemavlayers.presentation.presenter.SelectionDetailActivityPresenter_Factory;
import com.aldelix.isagredo.hemavlayers.presentation.ui.activity.ImageActivity;
import com.aldelix.isagredo.hemavlayers.presentation.ui.activity.ImageActivity_MembersInjector;
import com.aldelix.isagredo.hemavlayers.presentation.ui.activity.LoginActivity;
import com.aldelix.isagredo.hemavlayers.presentation.ui.activity.LoginActivity_MembersInjector;
import com.aldelix.isagredo.hemavlayers.presentation.ui.activity.MainActivity;
import com.aldelix.isagredo.hemavlayers.presentation.ui.activity.MainActivity_MembersInjector;
import com.aldelix.isagredo.hemavlayers.presentation.ui.activity.ManageOfflineActivity;
import com.aldelix.isagredo.hemavlayers.presentation.ui.activity.ManageOfflineActivity_MembersInjector;
import com.aldelix.isagredo.hemavlayers.presentation.ui.activity.NewFieldActivity;
import com.aldelix.isagredo.hemavlayers.presentation.ui.activity.NewFieldActivity_MembersInjector;
import com.aldelix.isagredo.hemavlayers.presentation.ui.activity.NewPhotoActivity;
import com.aldelix.isagredo.hemavlayers.presentation.ui.activity.NewPhotoActivity_MembersInjector;
import com.aldelix.isagredo.hemavlayers.presentation.ui.activity.SearchActivity;
import com.aldelix.isagredo.hemavlayers.presentation.ui.activity.SearchActivity_MembersInjector;
import com.aldelix.isagredo.hemavlayers.presentation.ui.activity.SelectionDetailActivity;
import com.aldelix.isagredo.hemavlayers.presentation.ui.activity.SelectionDetailActivity_MembersInjector;
import com.aldelix.isagredo.hemavlayers.presentation.ui.fragment.LayersFragment;
import com.aldelix.isagredo.hemavlayers.presentation.ui.fragment.LayersFragment_MembersInjector;
import com.aldelix.isagredo.hemavlayers.presentation.ui.fragment.MapFragment;
import com.aldelix.isagredo.hemavlayers.presentation.ui.fragment.MapFragment_MembersInjector;
import com.aldelix.isagredo.hemavlayers.presentation.ui.fragment.PdfsFragment;
import com.aldelix.isagredo.hemavlayers.presentation.ui.fragment.PdfsFragment_MembersInjector;
import com.aldelix.isagredo.hemavlayers.presentation.ui.service.BsFirebaseIDService;
import com.aldelix.isagredo.hemavlayers.presentation.ui.service.BsFirebaseIDService_MembersInjector;
import com.aldelix.isagredo.hemavlayers.presentation.ui.service.BsFirebaseMessagingService;
import com.aldelix.isagredo.hemavlayers.presentation.ui.service.BsFirebaseMessagingService_MembersInjector;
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

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MapProviderFactory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import java.util.Map;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

/**
 * Implements ApplicationComponent by holding one Provider field per binding. These fields are
 * assigned only in initialize, which the constructor runs once, and nothing reassigns them
 * afterwards. The inner component classes are not static, so they reach these fields through
 * DaggerApplicationComponent.this instead of copying them. Whether a field is wrapped in
 * DoubleCheck decides whether callers share one object or trigger a fresh factory call on every
 * get().
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  private Provider<PreferencesDataStore> providePreferencesDataStoreProvider;

  private Provider<AuthManager> providesAuthManagerProvider;

  private Provider<NetworkManager> providesNetworkManagerProvider;

  private Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider;

  /**
   * Declared after several fields that depend on it, but assigned first in initialize. The
   * preferences, cache, local and session providers all take it as an argument when they are
   * created.
   */
  private Provider<Context> provideApplicationContextProvider;

  private Provider<Cache> cacheProvider;

  private Provider<OkHttpClient> okHttpClientProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Retrofit> retrofitAldelixProvider;

  private Provider<AldelixApi> aldelixApiProvider;

  private Provider<Retrofit> retrofitGeoProvider;

  private Provider<GeoApi> geoApiProvider;

  private Provider<NetDataStore> provideNetDataStoreProvider;

  private Provider<LocalDataStore> provideLocalDataStoreProvider;

  private Provider<SessionDataStore> provideSessionDataStoreProvider;

  /**
   * One Repository for this whole component, cached. Every use case built in every child component
   * below receives this same provider, so all screens and services read and write through a single
   * Repository object.
   */
  private Provider<Repository> provideRepositoryProvider;

  /**
   * The two scheduler fields share the type Provider<Scheduler>, so the compiler cannot tell them
   * apart. Every factory call in this class passes mainThreadProvider before ioThreadProvider, and
   * a swapped pair would still compile.
   */
  private Provider<Scheduler> mainThreadProvider;

  private Provider<Scheduler> ioThreadProvider;

  /**
   * Used only by inject(AldelixApplication). It is given the NetworkManager provider and the three
   * builder maps, and it is assigned last in initialize because it needs all of them.
   */
  private MembersInjector<AldelixApplication> aldelixApplicationMembersInjector;

  private Provider<MainActivityComponent.Builder> mainActivityComponentBuilderProvider;

  /**
   * Holds the same provider object as mainActivityComponentBuilderProvider, viewed through a raw
   * cast as a provider of the shared ActivityComponentBuilder type so that it fits the activity
   * map. Each ...Provider2 field below follows this pattern for its own builder.
   */
  private Provider<ActivityComponentBuilder> mainActivityComponentBuilderProvider2;

  private Provider<LoginActivityComponent.Builder> loginActivityComponentBuilderProvider;

  private Provider<ActivityComponentBuilder> loginActivityComponentBuilderProvider2;

  private Provider<ImageActivityComponent.Builder> imageActivityComponentBuilderProvider;

  private Provider<ActivityComponentBuilder> imageActivityComponentBuilderProvider2;

  private Provider<ManageOfflineActivityComponent.Builder>
      manageOfflineActivityComponentBuilderProvider;

  private Provider<ActivityComponentBuilder> manageOfflineActivityComponentBuilderProvider2;

  private Provider<NewFieldActivityComponent.Builder> newFieldActivityComponentBuilderProvider;

  private Provider<ActivityComponentBuilder> newFieldActivityComponentBuilderProvider2;

  private Provider<NewPhotoActivityComponent.Builder> newPhotoActivityComponentBuilderProvider;

  private Provider<ActivityComponentBuilder> newPhotoActivityComponentBuilderProvider2;

  private Provider<SearchActivityComponent.Builder> searchActivityComponentBuilderProvider;

  private Provider<ActivityComponentBuilder> searchActivityComponentBuilderProvider2;

  private Provider<SelectionDetailActivityComponent.Builder>
      selectionDetailActivityComponentBuilderProvider;

  private Provider<ActivityComponentBuilder> selectionDetailActivityComponentBuilderProvider2;

  /**
   * Maps each concrete Activity class to the provider of its builder. Eight classes are registered
   * in initialize, and an Activity class not among them has no entry.
   */
  private Provider<Map<Class<? extends Activity>, Provider<ActivityComponentBuilder>>>
      mapOfClassOfAndProviderOfActivityComponentBuilderProvider;

  private Provider<MapFragmentComponent.Builder> mapFragmentComponentBuilderProvider;

  private Provider<FragmentComponentBuilder> mapFragmentComponentBuilderProvider2;

  private Provider<LayersFragmentComponent.Builder> layersFragmentComponentBuilderProvider;

  private Provider<FragmentComponentBuilder> layersFragmentComponentBuilderProvider2;

  private Provider<PdfsFragmentComponent.Builder> pdfsFragmentComponentBuilderProvider;

  private Provider<FragmentComponentBuilder> pdfsFragmentComponentBuilderProvider2;

  /**
   * Keyed by the support-library Fragment class, as imported from android.support.v4.app. Three
   * classes are registered in initialize.
   */
  private Provider<Map<Class<? extends Fragment>, Provider<FragmentComponentBuilder>>>
      mapOfClassOfAndProviderOfFragmentComponentBuilderProvider;

  private Provider<BsFirebaseMessagingServiceComponent.Builder>
      bsFirebaseMessagingServiceComponentBuilderProvider;

  private Provider<ServiceComponentBuilder> bsFirebaseMessagingServiceComponentBuilderProvider2;

  private Provider<BsFirebaseIDServiceComponent.Builder>
      bsFirebaseIDServiceComponentBuilderProvider;

  private Provider<ServiceComponentBuilder> bsFirebaseIDServiceComponentBuilderProvider2;

  /**
   * Keyed by Service class. Only the two Firebase service classes are registered in initialize.
   */
  private Provider<Map<Class<? extends Service>, Provider<ServiceComponentBuilder>>>
      mapOfClassOfAndProviderOfServiceComponentBuilderProvider;

  /**
   * Private, so Builder.build() is the only way in. By then the ApplicationModule has been checked
   * and any missing module has been given a default, so initialize never reads a null module
   * field.
   */
  private DaggerApplicationComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Each call returns a new, empty Builder, and no module state is shared between builders.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assigns providers in dependency order. Each create call captures the provider fields it is
   * given at that moment, so a provider must be assigned above every line that passes it, or its
   * consumer is handed null. Nothing here builds the bound objects themselves. DoubleCheck
   * wrappers and factories only call through on their first get().
   */
  private void initialize(final Builder builder) {

    // DoubleCheck runs the wrapped factory on the first get() and returns that same Context on
    // every later get() for the life of this component.
    this.provideApplicationContextProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideApplicationContextFactory.create(
                builder.applicationModule));

    // Must come before the AuthManager line, which takes this provider. The repository later
    // receives the same cached store, so the AuthManager and the repository see one preferences
    // store object.
    this.providePreferencesDataStoreProvider =
        DoubleCheck.provider(
            RepositoryModule_ProvidePreferencesDataStoreFactory.create(
                builder.repositoryModule, provideApplicationContextProvider));

    // Cached once here and then handed to the net data store, the repository and every child
    // presenter except LayersFragmentPresenter and PdfsFragmentPresenter. All of them therefore
    // share one AuthManager instance per DaggerApplicationComponent.
    this.providesAuthManagerProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvidesAuthManagerFactory.create(
                builder.applicationModule, providePreferencesDataStoreProvider));

    // Depends only on the ApplicationModule. Besides the repository, it goes to
    // MainActivityPresenter, MapFragmentPresenter, both Firebase service injectors and the
    // application injector.
    this.providesNetworkManagerProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvidesNetworkManagerFactory.create(
                builder.applicationModule));

    // Has no dependencies of its own. The OkHttpClient factory is its only consumer in this
    // component.
    this.httpLoggingInterceptorProvider =
        DoubleCheck.provider(
            NetworkModule_HttpLoggingInterceptorFactory.create(builder.networkModule));

    // Built from the application Context, so it must follow the context provider. Like the
    // interceptor, it is consumed only by the OkHttpClient factory.
    this.cacheProvider =
        DoubleCheck.provider(
            NetworkModule_CacheFactory.create(
                builder.networkModule, provideApplicationContextProvider));

    // Needs the interceptor and cache providers above. Because this provider is cached, both
    // Retrofit providers and the net data store get the same client object.
    this.okHttpClientProvider =
        DoubleCheck.provider(
            NetworkModule_OkHttpClientFactory.create(
                builder.networkModule, httpLoggingInterceptorProvider, cacheProvider));

    // This provider yields the Gson instance used by both Retrofit builders.
    this.gsonProvider =
        DoubleCheck.provider(GsonModule_GsonFactory.create(builder.gsonModule));

    // retrofitAldelixProvider and retrofitGeoProvider are both Provider<Retrofit>. Each API
    // factory is matched to its Retrofit only by the argument it is given, and a mix-up would
    // still compile.
    this.retrofitAldelixProvider =
        DoubleCheck.provider(
            NetworkModule_RetrofitAldelixFactory.create(
                builder.networkModule, okHttpClientProvider, gsonProvider));

    // Created from the first Retrofit on first use and cached. In this component, only the net
    // data store consumes it.
    this.aldelixApiProvider =
        DoubleCheck.provider(
            NetworkModule_AldelixApiFactory.create(builder.networkModule, retrofitAldelixProvider));

    // Takes the same client and Gson providers as the first Retrofit. Any difference between the
    // two lies in what NetworkModule's RetrofitGeo factory does with them.
    this.retrofitGeoProvider =
        DoubleCheck.provider(
            NetworkModule_RetrofitGeoFactory.create(
                builder.networkModule, okHttpClientProvider, gsonProvider));

    // Cached like AldelixApi, and likewise consumed only by the net data store.
    this.geoApiProvider =
        DoubleCheck.provider(
            NetworkModule_GeoApiFactory.create(builder.networkModule, retrofitGeoProvider));

    // The point where both APIs, the shared client and the AuthManager meet. All four of those
    // providers must be assigned before this line runs.
    this.provideNetDataStoreProvider =
        DoubleCheck.provider(
            RepositoryModule_ProvideNetDataStoreFactory.create(
                builder.repositoryModule,
                okHttpClientProvider,
                aldelixApiProvider,
                geoApiProvider,
                providesAuthManagerProvider));

    // The local and session stores each need only the Context, so their order between each other
    // does not matter. Both must come before the repository line, which takes them.
    this.provideLocalDataStoreProvider =
        DoubleCheck.provider(
            RepositoryModule_ProvideLocalDataStoreFactory.create(
                builder.repositoryModule, provideApplicationContextProvider));

    this.provideSessionDataStoreProvider =
        DoubleCheck.provider(
            RepositoryModule_ProvideSessionDataStoreFactory.create(
                builder.repositoryModule, provideApplicationContextProvider));

    // Takes six providers. The AuthManager and preferences store it receives are the same cached
    // objects other providers already hold, because DoubleCheck returns one value per provider.
    // Since it is cached, the repository is created at most once per DaggerApplicationComponent,
    // no matter how many use cases ask for it.
    this.provideRepositoryProvider =
        DoubleCheck.provider(
            RepositoryModule_ProvideRepositoryFactory.create(
                builder.repositoryModule,
                provideNetDataStoreProvider,
                providesAuthManagerProvider,
                providesNetworkManagerProvider,
                provideLocalDataStoreProvider,
                provideSessionDataStoreProvider,
                providePreferencesDataStoreProvider));

    // Each scheduler is cached, so one main-thread Scheduler and one io Scheduler serve every use
    // case and presenter across all child components.
    this.mainThreadProvider =
        DoubleCheck.provider(ThreadingModule_MainThreadFactory.create(builder.threadingModule));

    this.ioThreadProvider =
        DoubleCheck.provider(ThreadingModule_IoThreadFactory.create(builder.threadingModule));

    // Not wrapped in DoubleCheck, so each get() returns a new MainActivityComponentBuilder.
    // Modules set on one builder therefore never reach another activity's component. For example,
    // two MainActivity instances that each fetch a builder get two builders and, after build(),
    // two MainActivityComponentImpl objects with separate presenters.
    this.mainActivityComponentBuilderProvider =
        new Factory<MainActivityComponent.Builder>() {
          @Override
          public MainActivityComponent.Builder get() {
            return new MainActivityComponentBuilder();
          }
        };

    // The raw cast reuses the provider object above under the ActivityComponentBuilder type the
    // map expects. No second factory exists, so both fields yield builders from the same anonymous
    // Factory.
    this.mainActivityComponentBuilderProvider2 =
        (Provider) mainActivityComponentBuilderProvider;

    // Same shape as the MainActivity entry: a fresh LoginActivityComponentBuilder on each get(),
    // followed by a raw-cast alias that is stored in the activity map.
    this.loginActivityComponentBuilderProvider =
        new Factory<LoginActivityComponent.Builder>() {
          @Override
          public LoginActivityComponent.Builder get() {
            return new LoginActivityComponentBuilder();
          }
        };

    this.loginActivityComponentBuilderProvider2 =
        (Provider) loginActivityComponentBuilderProvider;

    // Fresh ImageActivityComponentBuilder per get(). ImageActivity's builder takes no
    // NavigationModule.
    this.imageActivityComponentBuilderProvider =
        new Factory<ImageActivityComponent.Builder>() {
          @Override
          public ImageActivityComponent.Builder get() {
            return new ImageActivityComponentBuilder();
          }
        };

    this.imageActivityComponentBuilderProvider2 =
        (Provider) imageActivityComponentBuilderProvider;

    // Fresh ManageOfflineActivityComponentBuilder per get(), so each activity instance configures
    // its own module.
    this.manageOfflineActivityComponentBuilderProvider =
        new Factory<ManageOfflineActivityComponent.Builder>() {
          @Override
          public ManageOfflineActivityComponent.Builder get() {
            return new ManageOfflineActivityComponentBuilder();
          }
        };

    this.manageOfflineActivityComponentBuilderProvider2 =
        (Provider) manageOfflineActivityComponentBuilderProvider;

    // Fresh NewFieldActivityComponentBuilder per get(). That builder, like the image and offline
    // ones, asks only for its activity module.
    this.newFieldActivityComponentBuilderProvider =
        new Factory<NewFieldActivityComponent.Builder>() {
          @Override
          public NewFieldActivityComponent.Builder get() {
            return new NewFieldActivityComponentBuilder();
          }
        };

    this.newFieldActivityComponentBuilderProvider2 =
        (Provider) newFieldActivityComponentBuilderProvider;

    // Fresh NewPhotoActivityComponentBuilder per get(). That builder requires both an activity
    // module and a NavigationModule.
    this.newPhotoActivityComponentBuilderProvider =
        new Factory<NewPhotoActivityComponent.Builder>() {
          @Override
          public NewPhotoActivityComponent.Builder get() {
            return new NewPhotoActivityComponentBuilder();
          }
        };

    this.newPhotoActivityComponentBuilderProvider2 =
        (Provider) newPhotoActivityComponentBuilderProvider;

    // Fresh SearchActivityComponentBuilder per get(). Its component builds more use cases than any
    // other child.
    this.searchActivityComponentBuilderProvider =
        new Factory<SearchActivityComponent.Builder>() {
          @Override
          public SearchActivityComponent.Builder get() {
            return new SearchActivityComponentBuilder();
          }
        };

    this.searchActivityComponentBuilderProvider2 =
        (Provider) searchActivityComponentBuilderProvider;

    // Fresh SelectionDetailActivityComponentBuilder per get(), aliased below for the map like the
    // others.
    this.selectionDetailActivityComponentBuilderProvider =
        new Factory<SelectionDetailActivityComponent.Builder>() {
          @Override
          public SelectionDetailActivityComponent.Builder get() {
            return new SelectionDetailActivityComponentBuilder();
          }
        };

    this.selectionDetailActivityComponentBuilderProvider2 =
        (Provider) selectionDetailActivityComponentBuilderProvider;

    // Registers the eight activity builder providers under their Activity classes, and the size
    // hint 8 matches the eight put calls. A new activity needs its own Factory and raw-cast alias
    // above plus a put here, or it has no builder in the map.
    this.mapOfClassOfAndProviderOfActivityComponentBuilderProvider =
        MapProviderFactory.<Class<? extends Activity>, ActivityComponentBuilder>builder(8)
            .put(MainActivity.class, mainActivityComponentBuilderProvider2)
            .put(LoginActivity.class, loginActivityComponentBuilderProvider2)
            .put(ImageActivity.class, imageActivityComponentBuilderProvider2)
            .put(ManageOfflineActivity.class, manageOfflineActivityComponentBuilderProvider2)
            .put(NewFieldActivity.class, newFieldActivityComponentBuilderProvider2)
            .put(NewPhotoActivity.class, newPhotoActivityComponentBuilderProvider2)
            .put(SearchActivity.class, searchActivityComponentBuilderProvider2)
            .put(
                SelectionDetailActivity.class,
                selectionDetailActivityComponentBuilderProvider2)
            .build();

    // Fragment builders follow the activity pattern: each get() creates a new builder and is never
    // cached.
    this.mapFragmentComponentBuilderProvider =
        new Factory<MapFragmentComponent.Builder>() {
          @Override
          public MapFragmentComponent.Builder get() {
            return new MapFragmentComponentBuilder();
          }
        };

    // Raw-cast alias so the provider fits the FragmentComponentBuilder map. The same provider
    // object sits behind both fields.
    this.mapFragmentComponentBuilderProvider2 =
        (Provider) mapFragmentComponentBuilderProvider;

    this.layersFragmentComponentBuilderProvider =
        new Factory<LayersFragmentComponent.Builder>() {
          @Override
          public LayersFragmentComponent.Builder get() {
            return new LayersFragmentComponentBuilder();
          }
        };

    this.layersFragmentComponentBuilderProvider2 =
        (Provider) layersFragmentComponentBuilderProvider;

    this.pdfsFragmentComponentBuilderProvider =
        new Factory<PdfsFragmentComponent.Builder>() {
          @Override
          public PdfsFragmentComponent.Builder get() {
            return new PdfsFragmentComponentBuilder();
          }
        };

    this.pdfsFragmentComponentBuilderProvider2 =
        (Provider) pdfsFragmentComponentBuilderProvider;

    // Three fragment entries with a size hint of 3. A fragment class missing here has no builder
    // to look up.
    this.mapOfClassOfAndProviderOfFragmentComponentBuilderProvider =
        MapProviderFactory.<Class<? extends Fragment>, FragmentComponentBuilder>builder(3)
            .put(MapFragment.class, mapFragmentComponentBuilderProvider2)
            .put(LayersFragment.class, layersFragmentComponentBuilderProvider2)
            .put(PdfsFragment.class, pdfsFragmentComponentBuilderProvider2)
            .build();

    // Service builders are fresh per get() too. Their builders hold no state, so each build()
    // depends only on the parent's providers.
    this.bsFirebaseMessagingServiceComponentBuilderProvider =
        new Factory<BsFirebaseMessagingServiceComponent.Builder>() {
          @Override
          public BsFirebaseMessagingServiceComponent.Builder get() {
            return new BsFirebaseMessagingServiceComponentBuilder();
          }
        };

    this.bsFirebaseMessagingServiceComponentBuilderProvider2 =
        (Provider) bsFirebaseMessagingServiceComponentBuilderProvider;

    this.bsFirebaseIDServiceComponentBuilderProvider =
        new Factory<BsFirebaseIDServiceComponent.Builder>() {
          @Override
          public BsFirebaseIDServiceComponent.Builder get() {
            return new BsFirebaseIDServiceComponentBuilder();
          }
        };

    this.bsFirebaseIDServiceComponentBuilderProvider2 =
        (Provider) bsFirebaseIDServiceComponentBuilderProvider;

    // Two service entries. Together with the eight activity and three fragment entries, the maps
    // cover all thirteen child components defined in this class.
    this.mapOfClassOfAndProviderOfServiceComponentBuilderProvider =
        MapProviderFactory
            .<Class<? extends Service>, ServiceComponentBuilder>builder(2)
            .put(
                BsFirebaseMessagingService.class,
                bsFirebaseMessagingServiceComponentBuilderProvider2)
            .put(
                BsFirebaseIDService.class,
                bsFirebaseIDServiceComponentBuilderProvider2)
            .build();

    // Must come last, because it takes all three map providers and the NetworkManager provider,
    // and each of them has to be assigned before this line.
    this.aldelixApplicationMembersInjector =
        AldelixApplication_MembersInjector.create(
            providesNetworkManagerProvider,
            mapOfClassOfAndProviderOfActivityComponentBuilderProvider,
            mapOfClassOfAndProviderOfFragmentComponentBuilderProvider,
            mapOfClassOfAndProviderOfServiceComponentBuilderProvider);
  }

  /**
   * Fills the application's injectable members from the providers above and returns the same
   * object that was passed in, so the call can be used inline.
   */
  @Override
  public AldelixApplication inject(AldelixApplication application) {
    aldelixApplicationMembersInjector.injectMembers(application);
    return application;
  }

  /**
   * Collects the two modules a MainActivityComponent needs. Both setters reject null immediately
   * through Preconditions.checkNotNull, and build() rejects a module that was never set, so the
   * component never reads a null module.
   */
  private final class MainActivityComponentBuilder implements MainActivityComponent.Builder {
    private MainActivityComponent.MainActivityModule mainActivityModule;

    private NavigationModule navigationModule;

    @Override
    public MainActivityComponentBuilder activityModule(
        MainActivityComponent.MainActivityModule mainActivityModule) {
      this.mainActivityModule = Preconditions.checkNotNull(mainActivityModule);
      return this;
    }

    @Override
    public MainActivityComponentBuilder navigationModule(NavigationModule navigationModule) {
      this.navigationModule = Preconditions.checkNotNull(navigationModule);
      return this;
    }

    /**
     * Checks the activity module before the navigation module. A builder with neither set throws
     * an IllegalStateException naming MainActivityModule; one with only the activity module set
     * names NavigationModule.
     */
    @Override
    public MainActivityComponent build() {
      if (mainActivityModule == null) {
        throw new IllegalStateException(
            MainActivityComponent.MainActivityModule.class.getCanonicalName()
                + " must be set");
      }

      if (navigationModule == null) {
        throw new IllegalStateException(
            NavigationModule.class.getCanonicalName() + " must be set");
      }

      return new MainActivityComponentImpl(this);
    }
  }

  /**
   * Per-activity graph. The view, Navigator and presenter are cached inside this instance only,
   * while the repository, schedulers and managers come from the enclosing component and are shared
   * with every other child.
   */
  private final class MainActivityComponentImpl implements MainActivityComponent {
    private Provider<MainActivity> provideGenericProvider;

    private Provider<MainActivityView> provideMainActivityViewProvider;

    private Provider<Navigator> navigatorProvider;

    private Provider<GetFieldTypes> getFieldTypesProvider;

    private Provider<GetCustomers> getCustomersProvider;

    private Provider<MainActivityPresenter> mainActivityPresenterProvider;

    private MembersInjector<MainActivity> mainActivityMembersInjector;

    /**
     * Reached only from MainActivityComponentBuilder.build(), after both modules have been
     * checked. initialize runs here, so the injector is ready before injectMembers can be called.
     */
    private MainActivityComponentImpl(MainActivityComponentBuilder builder) {
      initialize(builder);
    }

    /**
     * The unchecked suppression covers the raw Provider cast that turns the generic provider into
     * the view provider.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final MainActivityComponentBuilder builder) {

      // The activity module is handed to the GenericModule factory and its result is cached. The
      // field's type says that result is a MainActivity.
      this.provideGenericProvider =
          DoubleCheck.provider(
              GenericModule_ProvideGenericFactory.create(builder.mainActivityModule));

      // The same cached provider, re-typed as the MainActivityView the presenter asks for. The
      // presenter's view is the very object the module produced, not the result of a second
      // factory call.
      this.provideMainActivityViewProvider =
          (Provider) this.provideGenericProvider;

      // Built from the NavigationModule set on the builder and cached for this component only, so
      // each MainActivity component has its own Navigator.
      this.navigatorProvider =
          DoubleCheck.provider(
              NavigationModule_NavigatorFactory.create(builder.navigationModule));

      // Use-case factories are not cached, so each get() asks the factory again. The no-op
      // injector means nothing is field-injected after construction. This factory belongs to this
      // component alone; other children that need GetFieldTypes create their own.
      this.getFieldTypesProvider =
          GetFieldTypes_Factory.create(
              MembersInjectors.noOp(),
              DaggerApplicationComponent.this.provideRepositoryProvider,
              DaggerApplicationComponent.this.mainThreadProvider,
              DaggerApplicationComponent.this.ioThreadProvider);

      this.getCustomersProvider =
          GetCustomers_Factory.create(
              MembersInjectors.noOp(),
              DaggerApplicationComponent.this.provideRepositoryProvider,
              DaggerApplicationComponent.this.mainThreadProvider,
              DaggerApplicationComponent.this.ioThreadProvider);

      // Cached, so every injection through this component hands the activity one
      // MainActivityPresenter. It takes the NetworkManager before the AuthManager; their types
      // differ, so a swap here would not compile.
      this.mainActivityPresenterProvider =
          DoubleCheck.provider(
              MainActivityPresenter_Factory.create(
                  MembersInjectors.noOp(),
                  provideMainActivityViewProvider,
                  navigatorProvider,
                  DaggerApplicationComponent.this.providesNetworkManagerProvider,
                  DaggerApplicationComponent.this.providesAuthManagerProvider,
                  getFieldTypesProvider,
                  getCustomersProvider));

      // Gets the presenter through the cached provider, so repeated injections through this
      // component agree on one presenter object.
      this.mainActivityMembersInjector = MainActivity_MembersInjector.create(mainActivityPresenterProvider);
    }

    /**
     * Delegates to the members injector, which initialize set in the constructor, so it is never
     * null here.
     */
    @Override
    public void injectMembers(MainActivity activity) {
      mainActivityMembersInjector.injectMembers(activity);
    }
  }

  /**
   * Same two-module contract as the MainActivity builder: null is rejected by the setters, and a
   * missing module is rejected by build().
   */
  private final class LoginActivityComponentBuilder implements LoginActivityComponent.Builder {
    private LoginActivityComponent.LoginActivityModule loginActivityModule;

    private NavigationModule navigationModule;

    @Override
    public LoginActivityComponentBuilder activityModule(
        LoginActivityComponent.LoginActivityModule loginActivityModule) {
      this.loginActivityModule = Preconditions.checkNotNull(loginActivityModule);
      return this;
    }

    @Override
    public LoginActivityComponentBuilder navigationModule(NavigationModule navigationModule) {
      this.navigationModule = Preconditions.checkNotNull(navigationModule);
      return this;
    }

    /**
     * Activity module first, navigation module second. With neither set, the exception names
     * LoginActivityModule.
     */
    @Override
    public LoginActivityComponent build() {
      if (loginActivityModule == null) {
        throw new IllegalStateException(
            LoginActivityComponent.LoginActivityModule.class.getCanonicalName()
                + " must be set");
      }

      if (navigationModule == null) {
        throw new IllegalStateException(
            NavigationModule.class.getCanonicalName() + " must be set");
      }

      return new LoginActivityComponentImpl(this);
    }
  }

  /**
   * Graph for LoginActivity: the view, a Navigator, login and logout use cases, and a presenter.
   */
  private final class LoginActivityComponentImpl implements LoginActivityComponent {
    private Provider<LoginActivity> provideGenericProvider;

    private Provider<LoginActivityView> provideLoginActivityViewProvider;

    private Provider<Navigator> navigatorProvider;

    private Provider<LoginUser> loginUserProvider;

    private Provider<LogoutUser> logoutUserProvider;

    private Provider<LoginActivityPresenter> loginActivityPresenterProvider;

    private MembersInjector<LoginActivity> loginActivityMembersInjector;

    private LoginActivityComponentImpl(LoginActivityComponentBuilder builder) {
      initialize(builder);
    }

    /**
     * The unchecked suppression is for the raw cast of the generic provider to LoginActivityView.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final LoginActivityComponentBuilder builder) {

      this.provideGenericProvider =
          DoubleCheck.provider(
              GenericModule_ProvideGenericFactory.create(builder.loginActivityModule));

      this.provideLoginActivityViewProvider =
          (Provider) this.provideGenericProvider;

      this.navigatorProvider =
          DoubleCheck.provider(
              NavigationModule_NavigatorFactory.create(builder.navigationModule));

      // Login and logout each get their own uncached factory over the shared repository and
      // schedulers. Each get() calls the factory again.
      this.loginUserProvider =
          LoginUser_Factory.create(
              MembersInjectors.noOp(),
              DaggerApplicationComponent.this.provideRepositoryProvider,
              DaggerApplicationComponent.this.mainThreadProvider,
              DaggerApplicationComponent.this.ioThreadProvider);

      this.logoutUserProvider =
          LogoutUser_Factory.create(
              MembersInjectors.noOp(),
              DaggerApplicationComponent.this.provideRepositoryProvider,
              DaggerApplicationComponent.this.mainThreadProvider,
              DaggerApplicationComponent.this.ioThreadProvider);

      // Not wrapped in DoubleCheck, unlike MainActivityPresenter. Each time the injector asks for
      // a presenter the factory is called again, so injecting the same activity twice goes through
      // two factory calls.
      this.loginActivityPresenterProvider =
          LoginActivityPresenter_Factory.create(
              MembersInjectors.noOp(),
              provideLoginActivityViewProvider,
              navigatorProvider,
              DaggerApplicationComponent.this.providesAuthManagerProvider,
              loginUserProvider,
              logoutUserProvider);

      // Takes the uncached presenter provider, so the presenter is created at injection time, not
      // here.
      this.loginActivityMembersInjector =
          LoginActivity_MembersInjector.create(loginActivityPresenterProvider);
    }

    /**
     * Delegates to the injector set during construction.
     */
    @Override
    public void injectMembers(LoginActivity activity) {
      loginActivityMembersInjector.injectMembers(activity);
    }
  }

  /**
   * Needs only the activity module. There is no NavigationModule setter here, and no Navigator is
   * part of this graph.
   */
  private final class ImageActivityComponentBuilder implements ImageActivityComponent.Builder {
    private ImageActivityComponent.ImageActivityModule imageActivityModule;

    @Override
    public ImageActivityComponentBuilder activityModule(
        ImageActivityComponent.ImageActivityModule imageActivityModule) {
      this.imageActivityModule = Preconditions.checkNotNull(imageActivityModule);
      return this;
    }

    /**
     * The single module check. Without it, initialize would hand a null module to the
     * GenericModule factory.
     */
    @Override
    public ImageActivityComponent build() {
      if (imageActivityModule == null) {
        throw new IllegalStateException(
            ImageActivityComponent.ImageActivityModule.class.getCanonicalName()
                + " must be set");
      }

      return new ImageActivityComponentImpl(this);
    }
  }

  /**
   * Smallest activity graph: a view, one GetImage use case and a presenter.
   */
  private final class ImageActivityComponentImpl implements ImageActivityComponent {
    private Provider<ImageActivity> provideGenericProvider;

    private Provider<ImageActivityView> provideImageActivityViewProvider;

    private Provider<GetImage> getImageProvider;

    private Provider<ImageActivityPresenter> imageActivityPresenterProvider;

    private MembersInjector<ImageActivity> imageActivityMembersInjector;

    private ImageActivityComponentImpl(ImageActivityComponentBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ImageActivityComponentBuilder builder) {

      this.provideGenericProvider =
          DoubleCheck.provider(
              GenericModule_ProvideGenericFactory.create(builder.imageActivityModule));

      this.provideImageActivityViewProvider =
          (Provider) this.provideGenericProvider;

      // GetImage over the shared repository. The Firebase messaging service component builds its
      // own separate GetImage factory.
      this.getImageProvider =
          GetImage_Factory.create(
              MembersInjectors.noOp(),
              DaggerApplicationComponent.this.provideRepositoryProvider,
              DaggerApplicationComponent.this.mainThreadProvider,
              DaggerApplicationComponent.this.ioThreadProvider);

      // Uncached presenter taking the view, the AuthManager and GetImage. It has no Navigator or
      // NetworkManager.
      this.imageActivityPresenterProvider =
          ImageActivityPresenter_Factory.create(
              MembersInjectors.noOp(),
              provideImageActivityViewProvider,
              DaggerApplicationComponent.this.providesAuthManagerProvider,
              getImageProvider);

      this.imageActivityMembersInjector =
          ImageActivity_MembersInjector.create(imageActivityPresenterProvider);
    }

    @Override
    public void injectMembers(ImageActivity activity) {
      imageActivityMembersInjector.injectMembers(activity);
    }
  }

  /**
   * Takes only the activity module, checked for null on set and again in build().
   */
  private final class ManageOfflineActivityComponentBuilder
      implements ManageOfflineActivityComponent.Builder {
    private ManageOfflineActivityComponent.ManageOfflineActivityModule manageOfflineActivityModule;

    @Override
    public ManageOfflineActivityComponentBuilder activityModule(
        ManageOfflineActivityComponent.ManageOfflineActivityModule manageOfflineActivityModule) {
      this.manageOfflineActivityModule = Preconditions.checkNotNull(manageOfflineActivityModule);
      return this;
    }

    /**
     * With no module set, build() throws an IllegalStateException naming
     * ManageOfflineActivityModule.
     */
    @Override
    public ManageOfflineActivityComponent build() {
      if (manageOfflineActivityModule == null) {
        throw new IllegalStateException(
            ManageOfflineActivityComponent.ManageOfflineActivityModule.class.getCanonicalName()
                + " must be set");
      }

      return new ManageOfflineActivityComponentImpl(this);
    }
  }

  /**
   * Pairs a query use case (GetOfflineDeliverables) with a mutating one
   * (SetDeliverableOfflineDeleted); both go through the one shared repository.
   */
  private final class ManageOfflineActivityComponentImpl implements ManageOfflineActivityComponent {
    private Provider<ManageOfflineActivity> provideGenericProvider;

    private Provider<ManageOfflineActivityView> provideManageOfflineActivityViewProvider;

    private Provider<GetOfflineDeliverables> getOfflineDeliverablesProvider;

    private Provider<SetDeliverableOfflineDeleted> setDeliverableOfflineDeletedProvider;

    private Provider<ManageOfflineActivityPresenter> manageOfflineActivityPresenterProvider;

    private MembersInjector<ManageOfflineActivity> manageOfflineActivityMembersInjector;

    private ManageOfflineActivityComponentImpl(ManageOfflineActivityComponentBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ManageOfflineActivityComponentBuilder builder) {

      this.provideGenericProvider =
          DoubleCheck.provider(
              GenericModule_ProvideGenericFactory.create(builder.manageOfflineActivityModule));

      this.provideManageOfflineActivityViewProvider =
          (Provider) this.provideGenericProvider;

      this.getOfflineDeliverablesProvider =
          GetOfflineDeliverables_Factory.create(
              MembersInjectors.noOp(),
              DaggerApplicationComponent.this.provideRepositoryProvider,
              DaggerApplicationComponent.this.mainThreadProvider,
              DaggerApplicationComponent.this.ioThreadProvider);

      // A separate uncached factory, so each presenter creation can draw its own
      // SetDeliverableOfflineDeleted object.
      this.setDeliverableOfflineDeletedProvider =
          SetDeliverableOfflineDeleted_Factory.create(
              MembersInjectors.noOp(),
              DaggerApplicationComponent.this.provideRepositoryProvider,
              DaggerApplicationComponent.this.mainThreadProvider,
              DaggerApplicationComponent.this.ioThreadProvider);

      // The AuthManager sits between the two use cases in this argument list. All four providers
      // differ in type, so the compiler checks the order. The presenter is not cached.
      this.manageOfflineActivityPresenterProvider =
          ManageOfflineActivityPresenter_Factory.create(
              MembersInjectors.noOp(),
              provideManageOfflineActivityViewProvider,
              getOfflineDeliverablesProvider,
              DaggerApplicationComponent.this.providesAuthManagerProvider,
              setDeliverableOfflineDeletedProvider);

      // Receives the uncached presenter provider, so the presenter is created when injection runs.
      this.manageOfflineActivityMembersInjector =
          ManageOfflineActivity_MembersInjector.create(
              manageOfflineActivityPresenterProvider);
    }

    @Override
    public void injectMembers(ManageOfflineActivity activity) {
      manageOfflineActivityMembersInjector.injectMembers(activity);
    }
  }

  /**
   * Needs only the activity module and has no NavigationModule.
   */
  private final class NewFieldActivityComponentBuilder
      implements NewFieldActivityComponent.Builder {
    private NewFieldActivityComponent.NewFieldActivityModule newFieldActivityModule;

    @Override
    public NewFieldActivityComponentBuilder activityModule(
        NewFieldActivityComponent.NewFieldActivityModule newFieldActivityModule) {
      this.newFieldActivityModule = Preconditions.checkNotNull(newFieldActivityModule);
      return this;
    }

    /**
     * A single check. A missing NewFieldActivityModule throws before any provider is built.
     */
    @Override
    public NewFieldActivityComponent build() {
      if (newFieldActivityModule == null) {
        throw new IllegalStateException(
            NewFieldActivityComponent.NewFieldActivityModule.class.getCanonicalName()
                + " must be set");
      }

      return new NewFieldActivityComponentImpl(this);
    }
  }

  /**
   * Four use cases for one screen. Two of them, GetFieldTypes and GetCustomers, are also built by
   * MainActivityComponentImpl, but with separate factory objects.
   */
  private final class NewFieldActivityComponentImpl implements NewFieldActivityComponent {
    private Provider<NewFieldActivity> provideGenericProvider;

    private Provider<NewFieldActivityView> provideNewFieldActivityViewProvider;

    private Provider<GetFieldTypes> getFieldTypesProvider;

    private Provider<SaveField> saveFieldProvider;

    private Provider<GetCustomers> getCustomersProvider;

    private Provider<GetFieldById> getFieldByIdProvider;

    private Provider<NewFieldActivityPresenter> newFieldActivityPresenterProvider;

    private MembersInjector<NewFieldActivity> newFieldActivityMembersInjector;

    private NewFieldActivityComponentImpl(NewFieldActivityComponentBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final NewFieldActivityComponentBuilder builder) {

      this.provideGenericProvider =
          DoubleCheck.provider(
              GenericModule_ProvideGenericFactory.create(builder.newFieldActivityModule));

      this.provideNewFieldActivityViewProvider =
          (Provider) this.provideGenericProvider;

      // Each of the four use-case factories below has the same shape: no-op injector, shared
      // repository, then main and io schedulers in that order.
      this.getFieldTypesProvider =
          GetFieldTypes_Factory.create(
              MembersInjectors.noOp(),
              DaggerApplicationComponent.this.provideRepositoryProvider,
              DaggerApplicationComponent.this.mainThreadProvider,
              DaggerApplicationComponent.this.ioThreadProvider);

      this.saveFieldProvider =
          SaveField_Factory.create(
              MembersInjectors.noOp(),
              DaggerApplicationComponent.this.provideRepositoryProvider,
              DaggerApplicationComponent.this.mainThreadProvider,
              DaggerApplicationComponent.this.ioThreadProvider);

      this.getCustomersProvider =
          GetCustomers_Factory.create(
              MembersInjectors.noOp(),
              DaggerApplicationComponent.this.provideRepositoryProvider,
              DaggerApplicationComponent.this.mainThreadProvider,
              DaggerApplicationComponent.this.ioThreadProvider);

      this.getFieldByIdProvider =
          GetFieldById_Factory.create(
              MembersInjectors.noOp(),
              DaggerApplicationComponent.this.provideRepositoryProvider,
              DaggerApplicationComponent.this.mainThreadProvider,
              DaggerApplicationComponent.this.ioThreadProvider);

      // An uncached presenter with five collaborators plus the view. Each injection calls this
      // factory again.
      this.newFieldActivityPresenterProvider =
          NewFieldActivityPresenter_Factory.create(
              MembersInjectors.noOp(),
              provideNewFieldActivityViewProvider,
              DaggerApplicationComponent.this.providesAuthManagerProvider,
              getFieldTypesProvider,
              saveFieldProvider,
              getCustomersProvider,
              getFieldByIdProvider);

      this.newFieldActivityMembersInjector =
          NewFieldActivity_MembersInjector.create(newFieldActivityPresenterProvider);
    }

    @Override
    public void injectMembers(NewFieldActivity activity) {
      newFieldActivityMembersInjector.injectMembers(activity);
    }
  }

  /**
   * Requires both the activity module and the NavigationModule. Each setter rejects null, and
   * build() checks both.
   */
  private final class NewPhotoActivityComponentBuilder implements NewPhotoActivityComponent.Builder {
    private NewPhotoActivityComponent.NewPhotoActivityModule newPhotoActivityModule;

    private NavigationModule navigationModule;

    @Override
    public NewPhotoActivityComponentBuilder activityModule(
        NewPhotoActivityComponent.NewPhotoActivityModule newPhotoActivityModule) {
      this.newPhotoActivityModule = Preconditions.checkNotNull(newPhotoActivityModule);
      return this;
    }

    @Override
    public NewPhotoActivityComponentBuilder navigationModule(NavigationModule navigationModule) {
      this.navigationModule = Preconditions.checkNotNull(navigationModule);
      return this;
    }

    /**
     * Checks the activity module first, then the navigation module, matching the other two-module
     * activity builders.
     */
    @Override
    public NewPhotoActivityComponent build() {
      if (newPhotoActivityModule == null) {
        throw new IllegalStateException(
            NewPhotoActivityComponent.NewPhotoActivityModule.class.getCanonicalName()
                + " must be set");
      }

      if (navigationModule == null) {
        throw new IllegalStateException(
            NavigationModule.class.getCanonicalName() + " must be set");
      }

      return new NewPhotoActivityComponentImpl(this);
    }
  }

  /**
   * Graph with a Navigator and a single PutFieldImage use case.
   */
  private final class NewPhotoActivityComponentImpl implements NewPhotoActivityComponent {
    private Provider<NewPhotoActivity> provideGenericProvider;

    private Provider<NewPhotoActivityView> provideNewPhotoActivityViewProvider;

    private Provider<Navigator> navigatorProvider;

    private Provider<PutFieldImage> putFieldImageProvider;

    private Provider<NewPhotoActivityPresenter> newPhotoActivityPresenterProvider;

    private MembersInjector<NewPhotoActivity> newPhotoActivityMembersInjector;

    private NewPhotoActivityComponentImpl(NewPhotoActivityComponentBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final NewPhotoActivityComponentBuilder builder) {

      this.provideGenericProvider =
          DoubleCheck.provider(
              GenericModule_ProvideGenericFactory.create(builder.newPhotoActivityModule));

      this.provideNewPhotoActivityViewProvider =
          (Provider) this.provideGenericProvider;

      this.navigatorProvider =
          DoubleCheck.provider(
              NavigationModule_NavigatorFactory.create(builder.navigationModule));

      // PutFieldImage takes the shared repository and schedulers. The messaging service uses
      // PutPendingFieldImages instead, through its own factory.
      this.putFieldImageProvider =
          PutFieldImage_Factory.create(
              MembersInjectors.noOp(),
              DaggerApplicationComponent.this.provideRepositoryProvider,
              DaggerApplicationComponent.this.mainThreadProvider,
              DaggerApplicationComponent.this.ioThreadProvider);

      // Uncached presenter. Its view, Navigator, AuthManager and use case providers all differ in
      // type, so the compiler checks the argument order.
      this.newPhotoActivityPresenterProvider =
          NewPhotoActivityPresenter_Factory.create(
              MembersInjectors.noOp(),
              provideNewPhotoActivityViewProvider,
              navigatorProvider,
              DaggerApplicationComponent.this.providesAuthManagerProvider,
              putFieldImageProvider);

      this.newPhotoActivityMembersInjector =
          NewPhotoActivity_MembersInjector.create(newPhotoActivityPresenterProvider);
    }

    @Override
    public void injectMembers(NewPhotoActivity activity) {
      newPhotoActivityMembersInjector.injectMembers(activity);
    }
  }

  /**
   * Two-module builder like MainActivity's: null is rejected on set, and an unset module is
   * rejected in build().
   */
  private final class SearchActivityComponentBuilder implements SearchActivityComponent.Builder {
    private SearchActivityComponent.SearchActivityModule searchActivityModule;

    private NavigationModule navigationModule;

    @Override
    public SearchActivityComponentBuilder activityModule(
        SearchActivityComponent.SearchActivityModule searchActivityModule) {
      this.searchActivityModule = Preconditions.checkNotNull(searchActivityModule);
      return this;
    }

    @Override
    public SearchActivityComponentBuilder navigationModule(NavigationModule navigationModule) {
      this.navigationModule = Preconditions.checkNotNull(navigationModule);
      return this;
    }

    /**
     * With neither module set, the exception names SearchActivityModule, because it is checked
     * first.
     */
    @Override
    public SearchActivityComponent build() {
      if (searchActivityModule == null) {
        throw new IllegalStateException(
            SearchActivityComponent.SearchActivityModule.class.getCanonicalName()
                + " must be set");
      }

      if (navigationModule == null) {
        throw new IllegalStateException(
            NavigationModule.class.getCanonicalName() + " must be set");
      }

      return new SearchActivityComponentImpl(this);
    }
  }

  /**
   * Largest activity graph, with six use cases. StoreCurrentState and GetPreviousState are also
   * built in the MapFragment component, each through its own factory.
   */
  private final class SearchActivityComponentImpl implements SearchActivityComponent {
    private Provider<SearchActivity> provideGenericProvider;

    private Provider<SearchActivityView> provideSearchActivityViewProvider;

    private Provider<Navigator> navigatorProvider;

    private Provider<GetUserFields> getUserFieldsProvider;

    private Provider<GetFieldTypes> getFieldTypesProvider;

    private Provider<GetUsedCustomers> getUsedCustomersProvider;

    private Provider<StoreCurrentState> storeCurrentStateProvider;

    private Provider<GetFieldById> getFieldByIdProvider;

    private Provider<GetPreviousState> getPreviousStateProvider;

    private Provider<SearchActivityPresenter> searchActivityPresenterProvider;

    private MembersInjector<SearchActivity> searchActivityMembersInjector;

    private SearchActivityComponentImpl(SearchActivityComponentBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final SearchActivityComponentBuilder builder) {

      this.provideGenericProvider =
          DoubleCheck.provider(
              GenericModule_ProvideGenericFactory.create(builder.searchActivityModule));

      this.provideSearchActivityViewProvider =
          (Provider) this.provideGenericProvider;

      this.navigatorProvider =
          DoubleCheck.provider(
              NavigationModule_NavigatorFactory.create(builder.navigationModule));

      // The six uncached use-case factories share the repository and both schedulers. None of them
      // depends on another, so their order here does not matter.
      this.getUserFieldsProvider =
          GetUserFields_Factory.create(
              MembersInjectors.noOp(),
              DaggerApplicationComponent.this.provideRepositoryProvider,
              DaggerApplicationComponent.this.mainThreadProvider,
              DaggerApplicationComponent.this.ioThreadProvider);

      this.getFieldTypesProvider =
          GetFieldTypes_Factory.create(
              MembersInjectors.noOp(),
              DaggerApplicationComponent.this.provideRepositoryProvider,
              DaggerApplicationComponent.this.mainThreadProvider,
              DaggerApplicationComponent.this.ioThreadProvider);

      this.getUsedCustomersProvider =
          GetUsedCustomers_Factory.create(
              MembersInjectors.noOp(),
              DaggerApplicationComponent.this.provideRepositoryProvider,
              DaggerApplicationComponent.this.mainThreadProvider,
              DaggerApplicationComponent.this.ioThreadProvider);

      this.storeCurrentStateProvider =
          StoreCurrentState_Factory.create(
              MembersInjectors.noOp(),
              DaggerApplicationComponent.this.provideRepositoryProvider,
              DaggerApplicationComponent.this.mainThreadProvider,
              DaggerApplicationComponent.this.ioThreadProvider);

      this.getFieldByIdProvider =
          GetFieldById_Factory.create(
              MembersInjectors.noOp(),
              DaggerApplicationComponent.this.provideRepositoryProvider,
              DaggerApplicationComponent.this.mainThreadProvider,
              DaggerApplicationComponent.this.ioThreadProvider);

      this.getPreviousStateProvider =
          GetPreviousState_Factory.create(
              MembersInjectors.noOp(),
              DaggerApplicationComponent.this.provideRepositoryProvider,
              DaggerApplicationComponent.this.mainThreadProvider,
              DaggerApplicationComponent.this.ioThreadProvider);

      // Twelve arguments. Besides the six use cases, which already carry the schedulers, the
      // presenter gets mainThreadProvider and ioThreadProvider directly, last, and in that order.
      // Both have the same type, so only their position tells them apart. The presenter is not
      // cached.
      this.searchActivityPresenterProvider =
          SearchActivityPresenter_Factory.create(
              MembersInjectors.noOp(),
              provideSearchActivityViewProvider,
              navigatorProvider,
              DaggerApplicationComponent.this.providesAuthManagerProvider,
              getUserFieldsProvider,
              getFieldTypesProvider,
              getUsedCustomersProvider,
              storeCurrentStateProvider,
              getFieldByIdProvider,
              getPreviousStateProvider,
              DaggerApplicationComponent.this.mainThreadProvider,
              DaggerApplicationComponent.this.ioThreadProvider);

      // Takes the uncached presenter provider, so each injection yields a presenter from a new
      // factory call.
      this.searchActivityMembersInjector =
          SearchActivity_MembersInjector.create(searchActivityPresenterProvider);
    }

    @Override
    public void injectMembers(SearchActivity activity) {
      searchActivityMembersInjector.injectMembers(activity);
    }
  }

  /**
   * Requires an activity module and a NavigationModule, with the same null checks as the other
   * two-module builders.
   */
  private final class SelectionDetailActivityComponentBuilder
      implements SelectionDetailActivityComponent.Builder {
    private SelectionDetailActivityComponent.SelectionDetailActivityModule
        selectionDetailActivityModule;

    private NavigationModule navigationModule;

    @Override
    public SelectionDetailActivityComponentBuilder activityModule(
        SelectionDetailActivityComponent.SelectionDetailActivityModule
            selectionDetailActivityModule) {
      this.selectionDetailActivityModule = Preconditions.checkNotNull(selectionDetailActivityModule);
      return this;
    }

    @Override
    public SelectionDetailActivityComponentBuilder navigationModule(
        NavigationModule navigationModule) {
      this.navigationModule = Preconditions.checkNotNull(navigationModule);
      return this;
    }

    /**
     * Checks the activity module first. A missing one throws with the
     * SelectionDetailActivityModule name.
     */
    @Override
    public SelectionDetailActivityComponent build() {
      if (selectionDetailActivityModule == null) {
        throw new IllegalStateException(
            SelectionDetailActivityComponent.SelectionDetailActivityModule.class.getCanonicalName()
                + " must be set");
      }

      if (navigationModule == null) {
        throw new IllegalStateException(
            NavigationModule.class.getCanonicalName() + " must be set");
      }

      return new SelectionDetailActivityComponentImpl(this);
    }
  }

  /**
   * Graph with a Navigator and one GetFieldById use case over the shared repository.
   */
  private final class SelectionDetailActivityComponentImpl
      implements SelectionDetailActivityComponent {
    private Provider<SelectionDetailActivity> provideGenericProvider;

    private Provider<SelectionDetailActivityView> provideSelectionDetailActivityViewProvider;

    private Provider<Navigator> navigatorProvider;

    private Provider<GetFieldById> getFieldByIdProvider;

    private Provider<SelectionDetailActivityPresenter> selectionDetailActivityPresenterProvider;

    private MembersInjector<SelectionDetailActivity> selectionDetailActivityMembersInjector;

    private SelectionDetailActivityComponentImpl(SelectionDetailActivityComponentBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final SelectionDetailActivityComponentBuilder builder) {

      this.provideGenericProvider =
          DoubleCheck.provider(
              GenericModule_ProvideGenericFactory.create(builder.selectionDetailActivityModule));

      this.provideSelectionDetailActivityViewProvider =
          (Provider) this.provideGenericProvider;

      this.navigatorProvider =
          DoubleCheck.provider(
              NavigationModule_NavigatorFactory.create(builder.navigationModule));

      this.getFieldByIdProvider =
          GetFieldById_Factory.create(
              MembersInjectors.noOp(),
              DaggerApplicationComponent.this.provideRepositoryProvider,
              DaggerApplicationComponent.this.mainThreadProvider,
              DaggerApplicationComponent.this.ioThreadProvider);

      // In this factory call the two scheduler providers come first, before the view, unlike the
      // Search presenter, where they come last. Their positions must match the presenter factory's
      // parameters; as both are Provider<Scheduler>, a swap would compile.
      this.selectionDetailActivityPresenterProvider =
          SelectionDetailActivityPresenter_Factory.create(
              MembersInjectors.noOp(),
              DaggerApplicationComponent.this.mainThreadProvider,
              DaggerApplicationComponent.this.ioThreadProvider,
              provideSelectionDetailActivityViewProvider,
              navigatorProvider,
              DaggerApplicationComponent.this.providesAuthManagerProvider,
              getFieldByIdProvider);

      // Takes the uncached presenter provider, as in the other activity components except
      // MainActivity's.
      this.selectionDetailActivityMembersInjector =
          SelectionDetailActivity_MembersInjector.create(selectionDetailActivityPresenterProvider);
    }

    @Override
    public void injectMembers(SelectionDetailActivity activity) {
      selectionDetailActivityMembersInjector.injectMembers(activity);
    }
  }

  /**
   * Fragment builders name their setter fragmentModule. This one needs no NavigationModule.
   */
  private final class MapFragmentComponentBuilder implements MapFragmentComponent.Builder {
    private MapFragmentComponent.MapFragmentModule mapFragmentModule;

    @Override
    public MapFragmentComponentBuilder fragmentModule(
        MapFragmentComponent.MapFragmentModule mapFragmentModule) {
      this.mapFragmentModule = Preconditions.checkNotNull(mapFragmentModule);
      return this;
    }

    /**
     * A single check. Without a MapFragmentModule, build() throws before initialize runs.
     */
    @Override
    public MapFragmentComponent build() {
      if (mapFragmentModule == null) {
        throw new IllegalStateException(
            MapFragmentComponent.MapFragmentModule.class.getCanonicalName() + " must be set");
      }

      return new MapFragmentComponentImpl(this);
    }
  }

  /**
   * Graph with five use cases and a cached presenter that also gets both managers.
   */
  private final class MapFragmentComponentImpl implements MapFragmentComponent {
    private Provider<MapFragment> provideGenericProvider;

    private Provider<MapFragmentView> provideMapFragmentViewProvider;

    private Provider<GetUserFields> getUserFieldsProvider;

    private Provider<StoreCurrentState> storeCurrentStateProvider;

    private Provider<GetFieldById> getFieldByIdProvider;

    private Provider<GetPreviousState> getPreviousStateProvider;

    private Provider<SaveField> saveFieldProvider;

    private Provider<MapFragmentPresenter> mapFragmentPresenterProvider;

    private MembersInjector<MapFragment> mapFragmentMembersInjector;

    private MapFragmentComponentImpl(MapFragmentComponentBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final MapFragmentComponentBuilder builder) {

      this.provideGenericProvider =
          DoubleCheck.provider(
              GenericModule_ProvideGenericFactory.create(builder.mapFragmentModule));

      this.provideMapFragmentViewProvider =
          (Provider) this.provideGenericProvider;

      // The five use-case factories are independent of one another and are assigned before the
      // presenter line that takes them.
      this.getUserFieldsProvider =
          GetUserFields_Factory.create(
              MembersInjectors.noOp(),
              DaggerApplicationComponent.this.provideRepositoryProvider,
              DaggerApplicationComponent.this.mainThreadProvider,
              DaggerApplicationComponent.this.ioThreadProvider);

      this.storeCurrentStateProvider =
          StoreCurrentState_Factory.create(
              MembersInjectors.noOp(),
              DaggerApplicationComponent.this.provideRepositoryProvider,
              DaggerApplicationComponent.this.mainThreadProvider,
              DaggerApplicationComponent.this.ioThreadProvider);

      this.getFieldByIdProvider =
          GetFieldById_Factory.create(
              MembersInjectors.noOp(),
              DaggerApplicationComponent.this.provideRepositoryProvider,
              DaggerApplicationComponent.this.mainThreadProvider,
              DaggerApplicationComponent.this.ioThreadProvider);

      this.getPreviousStateProvider =
          GetPreviousState_Factory.create(
              MembersInjectors.noOp(),
              DaggerApplicationComponent.this.provideRepositoryProvider,
              DaggerApplicationComponent.this.mainThreadProvider,
              DaggerApplicationComponent.this.ioThreadProvider);

      this.saveFieldProvider =
          SaveField_Factory.create(
              MembersInjectors.noOp(),
              DaggerApplicationComponent.this.provideRepositoryProvider,
              DaggerApplicationComponent.this.mainThreadProvider,
              DaggerApplicationComponent.this.ioThreadProvider);

      // Cached, so repeated injections through this component give one MapFragmentPresenter. The
      // AuthManager comes before the NetworkManager here, the reverse of MainActivityPresenter;
      // the types differ, so the compiler checks it.
      this.mapFragmentPresenterProvider =
          DoubleCheck.provider(
              MapFragmentPresenter_Factory.create(
                  MembersInjectors.noOp(),
                  provideMapFragmentViewProvider,
                  DaggerApplicationComponent.this.providesAuthManagerProvider,
                  DaggerApplicationComponent.this.providesNetworkManagerProvider,
                  getUserFieldsProvider,
                  storeCurrentStateProvider,
                  getFieldByIdProvider,
                  getPreviousStateProvider,
                  saveFieldProvider));

      // Receives the cached presenter provider, so the fragment and any repeat injection share one
      // presenter.
      this.mapFragmentMembersInjector =  MapFragment_MembersInjector.create(mapFragmentPresenterProvider);
    }

    @Override
    public void injectMembers(MapFragment fragment) {
      mapFragmentMembersInjector.injectMembers(fragment);
    }
  }

  /**
   * Needs only the fragment module, checked for null on set and in build().
   */
  private final class LayersFragmentComponentBuilder implements LayersFragmentComponent.Builder {
    private LayersFragmentComponent.LayersFragmentModule layersFragmentModule;

    @Override
    public LayersFragmentComponentBuilder fragmentModule(
        LayersFragmentComponent.LayersFragmentModule layersFragmentModule) {
      this.layersFragmentModule = Preconditions.checkNotNull(layersFragmentModule);
      return this;
    }

    @Override
    public LayersFragmentComponent build() {
      if (layersFragmentModule == null) {
        throw new IllegalStateException(
            LayersFragmentComponent.LayersFragmentModule.class.getCanonicalName()
                + " must be set");
      }

      return new LayersFragmentComponentImpl(this);
    }
  }

  /**
   * Graph with two use cases, tile download and deliverable bounding box, and a cached presenter.
   * No manager or Navigator appears here.
   */
  private final class LayersFragmentComponentImpl implements LayersFragmentComponent {
    private Provider<LayersFragment> provideGenericProvider;

    private Provider<LayersFragmentView> provideLayersFragmentViewProvider;

    private Provider<DownloadAndStoreTile> downloadAndStoreTileProvider;

    private Provider<GetDeliverableBoundingBox> getDeliverableBoundingBoxProvider;

    private Provider<LayersFragmentPresenter> layersFragmentPresenterProvider;

    private MembersInjector<LayersFragment> layersFragmentMembersInjector;

    private LayersFragmentComponentImpl(LayersFragmentComponentBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final LayersFragmentComponentBuilder builder) {

      this.provideGenericProvider =
          DoubleCheck.provider(
              GenericModule_ProvideGenericFactory.create(builder.layersFragmentModule));

      this.provideLayersFragmentViewProvider =
          (Provider) this.provideGenericProvider;

      // DownloadAndStoreTile goes through the shared repository and both schedulers like every
      // other use case. It is uncached, so each get() calls the factory.
      this.downloadAndStoreTileProvider =
          DownloadAndStoreTile_Factory.create(
              MembersInjectors.noOp(),
              DaggerApplicationComponent.this.provideRepositoryProvider,
              DaggerApplicationComponent.this.mainThreadProvider,
              DaggerApplicationComponent.this.ioThreadProvider);

      this.getDeliverableBoundingBoxProvider =
          GetDeliverableBoundingBox_Factory.create(
              MembersInjectors.noOp(),
              DaggerApplicationComponent.this.provideRepositoryProvider,
              DaggerApplicationComponent.this.mainThreadProvider,
              DaggerApplicationComponent.this.ioThreadProvider);

      // Cached presenter taking only the view and the two use cases. It has no AuthManager or
      // NetworkManager.
      this.layersFragmentPresenterProvider =
          DoubleCheck.provider(
              LayersFragmentPresenter_Factory.create(
                  MembersInjectors.noOp(),
                  provideLayersFragmentViewProvider,
                  downloadAndStoreTileProvider,
                  getDeliverableBoundingBoxProvider));

      this.layersFragmentMembersInjector =   LayersFragment_MembersInjector.create(layersFragmentPresenterProvider);
    }

    @Override
    public void injectMembers(LayersFragment fragment) {
      layersFragmentMembersInjector.injectMembers(fragment);
    }
  }

  /**
   * Takes a fragment module and a NavigationModule. Both setters reject null.
   */
  private final class PdfsFragmentComponentBuilder implements PdfsFragmentComponent.Builder {
    private PdfsFragmentComponent.PdfsFragmentModule pdfsFragmentModule;

    private NavigationModule navigationModule;

    @Override
    public PdfsFragmentComponentBuilder fragmentModule(
        PdfsFragmentComponent.PdfsFragmentModule pdfsFragmentModule) {
      this.pdfsFragmentModule = Preconditions.checkNotNull(pdfsFragmentModule);
      return this;
    }

    @Override
    public PdfsFragmentComponentBuilder navigationModule(NavigationModule navigationModule) {
      this.navigationModule = Preconditions.checkNotNull(navigationModule);
      return this;
    }

    /**
     * Checks the NavigationModule before the fragment module, the reverse of the other builders.
     * With neither set, the exception names NavigationModule.
     */
    @Override
    public PdfsFragmentComponent build() {
      if (navigationModule == null) {
        throw new IllegalStateException(
            NavigationModule.class.getCanonicalName() + " must be set");
      }

      if (pdfsFragmentModule == null) {
        throw new IllegalStateException(
            PdfsFragmentComponent.PdfsFragmentModule.class.getCanonicalName() + " must be set");
      }

      return new PdfsFragmentComponentImpl(this);
    }
  }

  /**
   * The only child graph with no use case. Its presenter depends on just the Navigator and the
   * view.
   */
  private final class PdfsFragmentComponentImpl implements PdfsFragmentComponent {
    private Provider<PdfsFragment> provideGenericProvider;

    private Provider<PdfsFragmentView> providePdfsFragmentViewProvider;

    private Provider<Navigator> navigatorProvider;

    private Provider<PdfsFragmentPresenter> pdfsFragmentPresenterProvider;

    private MembersInjector<PdfsFragment> pdfsFragmentMembersInjector;

    private PdfsFragmentComponentImpl(PdfsFragmentComponentBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final PdfsFragmentComponentBuilder builder) {

      this.provideGenericProvider =
          DoubleCheck.provider(
              GenericModule_ProvideGenericFactory.create(builder.pdfsFragmentModule));

      this.providePdfsFragmentViewProvider =
          (Provider) this.provideGenericProvider;

      // Navigator cached for this component, built from the module checked in build().
      this.navigatorProvider =
          DoubleCheck.provider(
              NavigationModule_NavigatorFactory.create(builder.navigationModule));

      // Cached presenter. The Navigator is passed before the view, the opposite of the activity
      // presenters; their types differ, so the compiler checks it.
      this.pdfsFragmentPresenterProvider =
          DoubleCheck.provider(
              PdfsFragmentPresenter_Factory.create(
                  MembersInjectors.noOp(), navigatorProvider, providePdfsFragmentViewProvider));

      // Receives the cached presenter provider, so repeated injections agree on one presenter.
      this.pdfsFragmentMembersInjector =   PdfsFragment_MembersInjector.create(pdfsFragmentPresenterProvider);
    }

    @Override
    public void injectMembers(PdfsFragment fragment) {
      pdfsFragmentMembersInjector.injectMembers(fragment);
    }
  }

  /**
   * Holds no fields. serviceModule neither checks nor stores its argument and simply returns this,
   * so build() has nothing to validate and succeeds whether or not serviceModule was called.
   */
  private final class BsFirebaseMessagingServiceComponentBuilder
      implements BsFirebaseMessagingServiceComponent.Builder {
    @Override
    public BsFirebaseMessagingServiceComponentBuilder serviceModule(
        BsFirebaseMessagingServiceComponent.BsFirebaseMessagingServiceModule
            bsFirebaseMessagingServiceModule) {
      return this;
    }

    /**
     * Always returns a new component over the parent's providers, because no module state exists
     * to vary.
     */
    @Override
    public BsFirebaseMessagingServiceComponent build() {

      return new BsFirebaseMessagingServiceComponentImpl(this);
    }
  }

  /**
   * No view or presenter: the service itself receives three use cases and the NetworkManager
   * through its members injector.
   */
  private final class BsFirebaseMessagingServiceComponentImpl
      implements BsFirebaseMessagingServiceComponent {
    private Provider<PutPendingFieldImages> putPendingFieldImagesProvider;

    private Provider<GetFieldById> getFieldByIdProvider;

    private Provider<GetImage> getImageProvider;

    private MembersInjector<BsFirebaseMessagingService> bsFirebaseMessagingServiceMembersInjector;

    private BsFirebaseMessagingServiceComponentImpl(BsFirebaseMessagingServiceComponentBuilder builder) {
      initialize(builder);
    }

    /**
     * The builder is not read here, and there are no raw casts, so no unchecked suppression is
     * needed.
     */
    private void initialize(final BsFirebaseMessagingServiceComponentBuilder builder) {

      // All three use-case factories are uncached and built over the shared repository and
      // schedulers, like those of the screen components.
      this.putPendingFieldImagesProvider =
          PutPendingFieldImages_Factory.create(
              MembersInjectors.noOp(),
              DaggerApplicationComponent.this.provideRepositoryProvider,
              DaggerApplicationComponent.this.mainThreadProvider,
              DaggerApplicationComponent.this.ioThreadProvider);

      this.getFieldByIdProvider =
          GetFieldById_Factory.create(
              MembersInjectors.noOp(),
              DaggerApplicationComponent.this.provideRepositoryProvider,
              DaggerApplicationComponent.this.mainThreadProvider,
              DaggerApplicationComponent.this.ioThreadProvider);

      this.getImageProvider =
          GetImage_Factory.create(
              MembersInjectors.noOp(),
              DaggerApplicationComponent.this.provideRepositoryProvider,
              DaggerApplicationComponent.this.mainThreadProvider,
              DaggerApplicationComponent.this.ioThreadProvider);

      // The argument order is PutPendingFieldImages, GetFieldById, NetworkManager, GetImage. The
      // types all differ, so a misplaced provider would fail to compile.
      this.bsFirebaseMessagingServiceMembersInjector =
          BsFirebaseMessagingService_MembersInjector.create(
              putPendingFieldImagesProvider,
              getFieldByIdProvider,
              DaggerApplicationComponent.this.providesNetworkManagerProvider,
              getImageProvider);
    }

    /**
     * Delegates to the injector set during construction.
     */
    @Override
    public void injectMembers(BsFirebaseMessagingService service) {
      bsFirebaseMessagingServiceMembersInjector.injectMembers(service);
    }
  }

  /**
   * Stateless builder like the messaging one. The module passed to serviceModule is ignored, and
   * build() performs no checks.
   */
  private final class BsFirebaseIDServiceComponentBuilder
      implements BsFirebaseIDServiceComponent.Builder {
    @Override
    public BsFirebaseIDServiceComponentBuilder serviceModule(
        BsFirebaseIDServiceComponent.BsFirebaseIDServiceModule bsFirebaseIDServiceModule) {
      return this;
    }

    @Override
    public BsFirebaseIDServiceComponent build() {

      return new BsFirebaseIDServiceComponentImpl(this);
    }
  }

  /**
   * Graph of one PutFirebaseToken use case plus the shared NetworkManager.
   */
  private final class BsFirebaseIDServiceComponentImpl implements BsFirebaseIDServiceComponent {
    private Provider<PutFirebaseToken> putFirebaseTokenProvider;

    private MembersInjector<BsFirebaseIDService> bsFirebaseIDServiceMembersInjector;

    private BsFirebaseIDServiceComponentImpl(BsFirebaseIDServiceComponentBuilder builder) {
      initialize(builder);
    }

    private void initialize(final BsFirebaseIDServiceComponentBuilder builder) {

      // Uncached, so each time the injector asks for the use case, the factory is called again.
      this.putFirebaseTokenProvider =
          PutFirebaseToken_Factory.create(
              MembersInjectors.noOp(),
              DaggerApplicationComponent.this.provideRepositoryProvider,
              DaggerApplicationComponent.this.mainThreadProvider,
              DaggerApplicationComponent.this.ioThreadProvider);

      // The use-case provider comes first and the NetworkManager provider second.
      this.bsFirebaseIDServiceMembersInjector =
          BsFirebaseIDService_MembersInjector.create(
              putFirebaseTokenProvider, DaggerApplicationComponent.this.providesNetworkManagerProvider);
    }

    @Override
    public void injectMembers(BsFirebaseIDService service) {
      bsFirebaseIDServiceMembersInjector.injectMembers(service);
    }
  }

  /**
   * Collects the five parent modules. Each setter rejects null at once, and build() supplies
   * defaults for all but the ApplicationModule.
   */
  public static final class Builder {
    private ApplicationModule applicationModule;

    private NetworkModule networkModule;

    private ThreadingModule threadingModule;

    private GsonModule gsonModule;

    private RepositoryModule repositoryModule;

    /**
     * Private, so builders come only from DaggerApplicationComponent.builder().
     */
    private Builder() {}

    /**
     * The only module without a default. Skipping this call makes build() throw.
     */
    public Builder applicationModule(ApplicationModule applicationModule) {
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    public Builder networkModule(NetworkModule networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    public Builder threadingModule(ThreadingModule threadingModule) {
      this.threadingModule = Preconditions.checkNotNull(threadingModule);
      return this;
    }

    public Builder gsonModule(GsonModule gsonModule) {
      this.gsonModule = Preconditions.checkNotNull(gsonModule);
      return this;
    }

    public Builder repositoryModule(RepositoryModule repositoryModule) {
      this.repositoryModule = Preconditions.checkNotNull(repositoryModule);
      return this;
    }

    /**
     * Example: builder().applicationModule(m).build() leaves four fields null, so build() creates
     * a new RepositoryModule, NetworkModule, GsonModule and ThreadingModule before constructing
     * the component. The defaults are stored in this builder, so a second build() on it reuses
     * those same module objects but still produces a new component with its own cached providers.
     */
    public ApplicationComponent build() {
      // Checked before any default is created. A builder without an ApplicationModule throws
      // IllegalStateException and is left unchanged.
      if (applicationModule == null) {
        throw new IllegalStateException(ApplicationModule.class.getCanonicalName() + " must be set");
      }
      // Each of these four modules has a no-argument constructor, which is what lets build() fill
      // them in. Any module passed through its setter is kept as given.
      if (repositoryModule == null) {
        this.repositoryModule = new RepositoryModule();
      }
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      if (gsonModule == null) {
        this.gsonModule = new GsonModule();
      }
      if (threadingModule == null) {
        this.threadingModule = new ThreadingModule();
      }
      // Each build() returns a new component with fresh DoubleCheck caches. Two components built
      // this way hold two separate Repositories, AuthManagers and OkHttpClients.
      return new DaggerApplicationComponent(this);
    }
  }
}
