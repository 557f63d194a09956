/*
 * Drives a screen that shows a single Field and turns view events into navigation or a finished
 * result. On first creation it takes the field from the view's intent data; when the screen is
 * rebuilt it restores the field and a modified flag from the Bundle instead. onCreate subscribes
 * to six view streams and adds each Disposable to mDisposables. The handlers share mField and
 * mFieldModified: an OK result from the edit screen replaces the field and sets the flag, which
 * changes what the back button returns. Each handler dereferences mField, so it must be set before
 * any event arrives.
 */
package com.aldelix.isagredo.hemavlayers.presentation.presenter;

import android.app.Activity;
import android.os.Bundle;

import com.aldelix.isagredo.hemavlayers.data.manager.AuthManager;
import com.aldelix.isagredo.hemavlayers.domain.entity.Field;
import com.aldelix.isagredo.hemavlayers.domain.interactor.Field.GetFieldById;
import com.aldelix.isagredo.hemavlayers.presentation.base.presenter.ActivityPresenter;
import com.aldelix.isagredo.hemavlayers.presentation.navigation.Navigator;
import com.aldelix.isagredo.hemavlayers.presentation.ui.view.SelectionDetailActivityView;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Named;

public class SelectionDetailActivityPresenter extends ActivityPresenter<SelectionDetailActivityView> {
    private static final String SAVEDSTATE_FIELD_FIELD_MODIFIED = "isModified";
    private static final String SAVEDSTATE_FIELD_FIELD = "field";
    /**
     * Result code the back handler returns to the caller when the field was replaced by an edit.
     */
    private static final int REQ_CODE_SELECTION_DETAIL_ACTIVITY_UPDATED_MODEL = 2;

    private Field mField;
    /**
     * Stays false until an OK edit result arrives, and is written into and read back from the
     * saved Bundle.
     */
    private boolean mFieldModified = false;
    private Navigator mNavigator;
    private GetFieldById mGetFieldById;
    private Scheduler mMainThread;
    private Scheduler mIOThread;

    @Inject
    public SelectionDetailActivityPresenter(
            @Named("main_thread") Scheduler mainThread,
            @Named("io_thread") Scheduler ioThread,
            SelectionDetailActivityView view, Navigator navigator, AuthManager authManager,
            GetFieldById getFieldById) {
        super(view, navigator, authManager);
        mNavigator = navigator;
        mGetFieldById = getFieldById;
        mIOThread = ioThread;
        mMainThread = mainThread;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Both values are saved so that a rebuilt screen can report the same modified state and
        // show the same field.
        outState.putBoolean(SAVEDSTATE_FIELD_FIELD_MODIFIED, mFieldModified);
        outState.putSerializable(SAVEDSTATE_FIELD_FIELD, mField);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey(SAVEDSTATE_FIELD_FIELD_MODIFIED)) {
                mFieldModified = savedInstanceState.getBoolean(SAVEDSTATE_FIELD_FIELD_MODIFIED);
            }
            if (savedInstanceState.containsKey(SAVEDSTATE_FIELD_FIELD)) {
                mField = (Field) savedInstanceState.getSerializable(SAVEDSTATE_FIELD_FIELD);
            }

            // Runs after both keys are read, so the view shows the restored field rather than an
            // older one.
            mView.printFieldInformation(mField);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The intent is read only on a fresh start; a rebuild gets its state from the saved Bundle
        // instead.
        if (savedInstanceState == null) {
            mField = mView.getIntentData();
            if (mField != null) {
                // True only when the parcel list exists and has at least one entry; a null list
                // and an empty list both give false.
                mView.setButtonText(mField.getParcels() != null && mField.getParcels().size() > 0);
                mView.printFieldInformation(mField);
            }
        }

        // The subscriptions are made on every onCreate, including rebuilds, because they do not
        // depend on the Bundle.
        mDisposables.add(onNavigateButtonClicked());
        mDisposables.add(onBackButtonClicked());
        mDisposables.add(onEditButtonClicked());
        mDisposables.add(observeActivityResultOk());
        mDisposables.add(onMapReady());
        mDisposables.add(onMapClicked());
    }

    /**
     * Ready events and errors are ignored; the shape is drawn only when the stream completes.
     */
    private Disposable onMapReady() {
        return mView.getMapReadyPubSub()
                .subscribe(v -> {
                }, e -> {
                }, () -> {
                    // The first draw runs at once. interval(1 ms) with take(1) then emits a single
                    // value about a millisecond later and completes, and observeOn delivers that
                    // value on the main-thread scheduler to draw the same coordinates a second
                    // time.
                    mView.setShape(mField.getCoordinates());

                    // Draw the shape again shortly after the map is ready
                    Observable.interval(1, TimeUnit.MILLISECONDS)
                            .take(1)
                            .observeOn(mMainThread)
                            .subscribeOn(mIOThread)
                            .subscribe(l -> mView.setShape(mField.getCoordinates()));
                });
    }

    private Disposable onBackButtonClicked() {
        return mView.getOnBackButtonClicked()
                .subscribe(o -> {
                    // After an accepted edit the caller gets result code 2 with the field id under
                    // "INTENT_UPDATED_FIELD_ID"; otherwise the screen ends as cancelled.
                    if (mFieldModified) {
                        mView.finishResultWithCode(REQ_CODE_SELECTION_DETAIL_ACTIVITY_UPDATED_MODEL, "INTENT_UPDATED_FIELD_ID", mField.getId());
                    } else {
                        mView.finishCancel();
                    }
                });
    }

    private Disposable onEditButtonClicked() {
        return mView.getOnEditButtonClicked()
                .subscribe(o -> {
                    // The current field is passed on, and any edited copy returns through
                    // observeActivityResultOk.
                    mNavigator.navigateToEditField(mField);
                });
    }

    private Disposable observeActivityResultOk() {
        return mView.getActivityResponseOkPubSub()
                .subscribe(activityResponse -> {
                    // Other result codes, such as a cancelled edit, leave both the field and the
                    // flag unchanged.
                    if (activityResponse.getResultCode() == Activity.RESULT_OK) {
                        // Expects the result Intent to carry the new Field as a Serializable extra
                        // under "INTENT_NEW_FIELD".
                        mField = (Field) activityResponse.getData().getSerializableExtra("INTENT_NEW_FIELD");
                        mFieldModified = true;

                        mView.printFieldInformation(mField);
                    }
                });
    }

    private Disposable onNavigateButtonClicked() {
        return mView.getOnNavigateButtonClicked()
                .subscribe(o -> {
                    // Does nothing when the field has no coordinates, so getCenter is never called
                    // with a null or empty list.
                    if (mField.getCoordinates() != null && !mField.getCoordinates().isEmpty()) {
                        double center[] = mView.getCenter(mField.getCoordinates());

                        mNavigator.navigateToMaps(center, mField.getName());
                    }
                });
    }

    private Disposable onMapClicked() {
        return mView.getOnMapClicked()
                .subscribe(b -> {
                    HashMap<String, Object> data = new HashMap<>();
                    // True when the field has no parcels, whether the list is null or empty; a
                    // field with two parcels gives false.
                    data.put("INTENT_ADD_GEOMETRY", mField.getParcels() == null || mField.getParcels().isEmpty());
                    data.put("INTENT_SELECTED_FIELD", mField.getId());

                    // Ends the screen and returns both entries to the caller as one map.
                    mView.finishResult(data);
                });
    }
}
