/*
 * Coordinates the main screen. On creation it subscribes to the view's event streams, and it turns
 * each event into a navigation call, a view update, or a named interaction that it forwards to the
 * current fragment presenter. That fragment presenter arrives through its own stream and is held
 * in mFragment, so all later interactions go to the one that was set most recently. Activity
 * results are dispatched by request code. The initial data (field types and customers) is fetched
 * only once Paper storage holds a "listFields" entry, checking again every five seconds until
 * then. An in-progress flag is saved in the Bundle so that a recreated screen restarts the fetch.
 */
package com.aldelix.isagredo.hemavlayers.presentation.presenter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import com.aldelix.isagredo.hemavlayers.data.ext.Constant;
import com.aldelix.isagredo.hemavlayers.data.manager.AuthManager;
import com.aldelix.isagredo.hemavlayers.data.manager.NetworkManager;
import com.aldelix.isagredo.hemavlayers.domain.entity.Field;
import com.aldelix.isagredo.hemavlayers.domain.entity.FieldImage;
import com.aldelix.isagredo.hemavlayers.domain.interactor.Customer.GetCustomers;
import com.aldelix.isagredo.hemavlayers.domain.interactor.FieldType.GetFieldTypes;
import com.aldelix.isagredo.hemavlayers.presentation.R;
import com.aldelix.isagredo.hemavlayers.presentation.base.presenter.DrawerPresenter;
import com.aldelix.isagredo.hemavlayers.presentation.base.presenter.FragmentPresenter;
import com.aldelix.isagredo.hemavlayers.presentation.di.scope.PerActivity;
import com.aldelix.isagredo.hemavlayers.presentation.navigation.Navigator;
import com.aldelix.isagredo.hemavlayers.presentation.ui.view.MainActivityView;

import io.paperdb.Paper;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.Set;

import javax.inject.Inject;

@PerActivity
public class MainActivityPresenter extends DrawerPresenter<MainActivityView> {

    /**
     * Shared by all instances through the static accessors. fetchInitialData and the search menu
     * item pass it to Paper.init, and every forwarded interaction carries it, so setContext must
     * be called before those paths run.
     */
    private static Context context;
    private final GetCustomers mGetCustomers;
    private final GetFieldTypes mGetFieldTypes;
    /**
     * True when onCreate received a Bundle. observeOnFragmentSet then skips the first "load" and
     * the menu generation.
     */
    private boolean mSavedInstance = false;
    /**
     * Set while the initial fetch is waiting or running. It is saved as "fetchingInitial" so that
     * onCreate can start the fetch again.
     */
    private boolean mInitialDataLoading = false;
    /**
     * The fragment presenter most recently delivered by observeOnFragmentSet, and the target of
     * every forwarded interaction.
     */
    private FragmentPresenter mFragment;
    private NetworkManager mNetworkManager;
    /**
     * Posts fetchInitialData's retries; they are removed in onDestroy.
     */
    private final Handler mRetryHandler = new Handler();

    /**
     * Only stores the injected collaborators; no subscription starts until onCreate.
     */
    @Inject
    public MainActivityPresenter(MainActivityView view,
                                 Navigator navigator, NetworkManager networkManager,
                                 AuthManager authManager,
                                 GetFieldTypes getFieldTypes,
                                 GetCustomers getCustomers) {
        super(view, navigator, authManager);
        mGetFieldTypes = getFieldTypes;
        mGetCustomers = getCustomers;
        mNetworkManager = networkManager;
    }

    public static Context getContext() {
        return context;
    }

    public static void setContext(Context context) {
        MainActivityPresenter.context = context;
    }

    /**
     * Restores the in-progress flag (starting the initial fetch again while it is set), subscribes
     * to every view stream and then builds the toolbar.
     * When there is no saved state, the deliverables drawer is hidden.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (savedInstanceState != null) {
            mSavedInstance = true;
            if (savedInstanceState.containsKey("fetchingInitial")) {
                mInitialDataLoading = savedInstanceState.getBoolean("fetchingInitial");
            }
            // The initial fetch was stopped with the previous screen, so it starts again.
            if (mInitialDataLoading) {
                fetchInitialData();
            }
        } else {
            mSavedInstance = false;
            mView.hideDrawerDeliverables();
        }

        mDisposables.add(observeActivityResultOk());
        mDisposables.add(observeMenuItemClicked());
        mDisposables.add(observeNoFieldSelected());
        mDisposables.add(observeOnNewFieldClicked());
        mDisposables.add(observeOnNewFieldCreated());
        mDisposables.add(observeOnServiceInteraction());
        mDisposables.add(observeOnCameraClicked());
        mDisposables.add(observeOnForceLogout());
        mDisposables.add(observeOnImageShow());
        mDisposables.add(observeOnBackPressed());
        mDisposables.add(observeOnFragmentSet());
        mDisposables.add(observeOnFieldDetailsClicked());
        mDisposables.add(onActionModeInteraction());

        mView.initializeToolbar();

    }

    private Disposable observeOnBackPressed() {
        // Back presses are not handled here. Each one is forwarded to the fragment presenter as
        // "backPressed" with no payload.
        return mView.getOnBackPressedPubSub()
                .subscribe(b -> mFragment.onFragmentInteraction("backPressed", null, context));
    }

    /**
     * Stores the fragment presenter that every later interaction is routed to.
     */
    private Disposable observeOnFragmentSet() {
        return mView.getOnFragmentSetPubSub()
                .subscribe(fragment -> {
                    this.mFragment = fragment;
                    // On a fresh start with a signed-in user, the fragment gets its first "load"
                    // and menu 1 is built. After a recreation both steps are skipped.
                    if (mAuthManager.isSignedIn() && !mSavedInstance) {
                        this.mFragment.onFragmentInteraction("load", null, context);
                        mView.generateMenu(1);
                    }
                });
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The key is written only when the flag is true. onCreate checks containsKey, so a missing
        // key leaves the flag false.
        if (mInitialDataLoading) {
            outState.putBoolean("fetchingInitial", mInitialDataLoading);
        }
        outState.putSerializable("layoutStatus", null);
    }

    private Disposable onActionModeInteraction() {
        return mView.getOnActionModeButtonSelected()
                .subscribe(s -> mFragment.onFragmentInteraction("actionModeSelected", s, context));
    }

    /**
     * Routes activity results by request code. Codes 6, 3, 4 and 5 act on RESULT_OK (4 also on 2, an
     * edited field), code 2 acts on any result, and code 9 acts whenever data is present.
     */
    private Disposable observeActivityResultOk() {
        return mView.getActivityResponseOkPubSub()
                .subscribe(object -> {
                    Set<Integer> modifiedDeliverablesSet;
                    switch (object.getRequestCode()) {
                        case Constant.NEW_PHOTO_ACTIVITY_CODE:
                            if (object.getResultCode() == Activity.RESULT_OK) {
                                // The new image comes back as a serialized FieldImage extra, which
                                // is forwarded unchanged as "addImage".
                                FieldImage image = (FieldImage) object.getData().getSerializableExtra("INTENT_NEW_RGB_PHOTO");
                                mFragment.onFragmentInteraction("addImage", image, context);
                            }
                            break;
                        case Constant.SEARCH_ACTIVITY_CODE:
                        case Constant.SELECTION_DETAIL_ACTIVITY_CODE:
                            if (object.getResultCode() == Activity.RESULT_OK) {
                                // If the extra is missing, -1 is forwarded as the selected
                                // position.
                                int selectedFieldPos = object.getData().getIntExtra("INTENT_SELECTED_FIELD", -1);
                                mFragment.onFragmentInteraction("selectField", selectedFieldPos, context);
                            } else if (object.getResultCode() == 2) {
                                // The details screen saved an edit: select the field again to show it.
                                mFragment.onFragmentInteraction("selectField", object.getData().getIntExtra("INTENT_UPDATED_FIELD_ID", -1), context);
                            }
                            break;
                        case Constant.NEW_FIELD_ACTIVITY_CODE:
                            if (object.getResultCode() == Activity.RESULT_OK) {
                                Field field = (Field) object.getData().getSerializableExtra("INTENT_NEW_FIELD");
                                mFragment.onFragmentInteraction("newField", field, context);
                            }
                            break;
                        // Returning from login restarts the initial fetch and reloads the
                        // fragment, whatever the result code was. Here the context is also passed
                        // as the payload.
                        case Constant.LOGIN_ACTIVITY_CODE:
                            fetchInitialData();
                            mFragment.onFragmentInteraction("load", context, context);
                            break;
                        case Constant.MANAGE_OFFLINE_CODE:
                            // The extra is the set of deliverable IDs that
                            // ManageOfflineActivityPresenter returns on back. Nothing is updated
                            // when the set is empty.
                            if (object.getData() != null) {
                                modifiedDeliverablesSet = (Set<Integer>) object.getData().getSerializableExtra("INTENT_MANAGE_OFFLINE");
                                if (!modifiedDeliverablesSet.isEmpty()) {
                                    mView.offlineDeliverablesDeleted(modifiedDeliverablesSet);
                                    mFragment.onFragmentInteraction("refreshDeliverables", modifiedDeliverablesSet, context);
                                }
                            }
                            break;
                    }
                });
    }

    private void fetchInitialData() {
        mInitialDataLoading = true;
        // Paper must be initialised with a Context before book() is read.
        Paper.init(getContext());
        if (Paper.book().read("listFields") == null) {
            // Retry later until the field list has been stored
            mRetryHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    fetchInitialData();
                }
            }, 5000);
        } else {
            // zip emits only when both sources have emitted. mInitialDataLoading stays true across
            // save/restore for as long as the wait or the fetch is running.
            mDisposables.add(Observable.zip(mGetFieldTypes.execute(null), mGetCustomers.execute(null),
                    (map, list) -> true)
                    .doOnSubscribe(disposable -> mInitialDataLoading = true)
                    .doOnComplete(() -> mInitialDataLoading = false)
                    .subscribe(b -> {
                    }, e -> mView.showMessageUnexpectedError()));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing every callback keeps a pending five-second retry from running after the screen
        // is destroyed.
        mRetryHandler.removeCallbacksAndMessages(null);
    }

    private Disposable observeOnNewFieldClicked() {
        return mView.getOnNewFieldClicked()
                .subscribe(o -> mNavigator.navigateToNewField());
    }

    private Disposable observeOnFieldDetailsClicked() {
        return mView.getOnFieldDetailsClicked()
                .subscribe(fieldId -> mNavigator.navigateToSelectionDetail(fieldId));
    }

    private Disposable observeOnNewFieldCreated() {
        return mView.getOnNewFieldClicked()
                .subscribe(o -> {
                });
    }

    private Disposable observeOnServiceInteraction() {
        return mView.getServiceInteractionReceivedPubSub()
                .subscribe(serviceInteractionDetails -> {
                    // Actions other than these three are ignored. For "images_uploaded" the data
                    // is cast to Integer before it is shown.
                    switch (serviceInteractionDetails.getAction()) {
                        case "update_image":
                            mFragment.onFragmentInteraction("refreshImage", serviceInteractionDetails.getData(), context);
                            break;
                        case "update_field":
                            mFragment.onFragmentInteraction("refreshField", serviceInteractionDetails.getData(), context);
                            break;
                        case "images_uploaded":
                            mView.showMessageImagesUploaded((Integer) serviceInteractionDetails.getData());
                            break;

                    }
                });
    }

    private Disposable observeOnCameraClicked() {
        return mView.getOnCameraClicked()
                .subscribe(position -> mNavigator.navigateToNewPhoto(position));
    }

    private Disposable observeOnForceLogout() {
        return mView.getLogoutPubSub()
                .subscribe(b -> logout());
    }

    private void logout() {
        // A forced logout only opens the login screen; this presenter clears no state itself.
        mNavigator.navigateToLogin();
    }

    private Disposable observeMenuItemClicked() {
        return mView.getMenuItemClickedPubSub()
                .subscribe(menuItem -> {
                    switch (menuItem.getItemId()) {
                        case R.id.menu_search:
                            // Search opens only after the field list has been stored; before that,
                            // tapping the item does nothing.
                            Paper.init(getContext());
                            if (Paper.book().read("listFields") != null) {
                                mNavigator.navigateToSearch();
                            }
                            break;
                        case R.id.menu_user:
                            mView.showDrawerMenuUser();
                            break;
                        default:
                            break;
                    }
                });
    }

    private Disposable observeOnImageShow() {
        return mView.getShowImagePubSub()
                .subscribe(imageId -> {
                    // Viewing an image needs the network. When offline, only a message is shown
                    // and no navigation happens.
                    if (mNetworkManager.isNetworkAvailable()) {
                        mNavigator.navigateToImage(imageId);
                    } else {
                        mView.showMessageNoNetwork();
                    }
                });
    }

    private Disposable observeNoFieldSelected() {
        // Whenever the view reports that no field is selected, the deliverables drawer is hidden,
        // as on a fresh start.
        return mView.getNoFieldSelectedPubSub()
                .subscribe(b -> mView.hideDrawerDeliverables()
                );
    }

}
