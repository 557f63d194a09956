/*
 * Declares the drawer activity's view contract. Menu clicks, field actions, snapshot picks, back
 * presses, logout and service messages all leave the view as PublishSubjects for a subscriber to
 * react to. Only a few plain methods go the other way, showing loaders and offline-status
 * messages.
 */
package com.aldelix.isagredo.hemavlayers.presentation.ui.view;

import android.view.MenuItem;

import com.aldelix.isagredo.hemavlayers.domain.entity.Field;
import com.aldelix.isagredo.hemavlayers.presentation.base.contract.BaseDrawerActivityContract;
import com.aldelix.isagredo.hemavlayers.presentation.base.presenter.FragmentPresenter;
import com.aldelix.isagredo.hemavlayers.presentation.model.ServiceInteractionDetails;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.util.Date;
import java.util.Set;

public interface MainActivityView extends BaseDrawerActivityContract{

    /**
     * Returns an int layout id instead of a View reference.
     */
    int getDrawerLayoutId();

    PublishSubject<MenuItem> getMenuItemClickedPubSub();

    PublishSubject<Object> getOnNewFieldClicked();

    PublishSubject<Field> getOnFieldDetailsClicked();

    PublishSubject<Field> getOnFieldSelectedPubSub();

    PublishSubject<Field> getOnCameraClicked();

    PublishSubject<Date> getSnapshotSelectedPubSub();

    PublishSubject<Integer> getShowImagePubSub();

    PublishSubject<Boolean> getNoFieldSelectedPubSub();

    /**
     * Emits the presenter of a fragment once it is set, so a subscriber can pass it on, for
     * example through MainActivityMapInterface.setMapPresenter.
     */
    PublishSubject<FragmentPresenter> getOnFragmentSetPubSub();

    PublishSubject<ServiceInteractionDetails>
    getServiceInteractionReceivedPubSub();

    PublishSubject<Boolean> getLogoutPubSub();

    PublishSubject<Boolean> getOnBackPressedPubSub();

    /**
     * Emits a String for the action mode button that was selected, unlike the other events, which
     * are exposed as PublishSubjects.
     */
    Observable<String> getOnActionModeButtonSelected();

    void showLoaderFetchingData();

    /**
     * Takes the integer ids of the fields whose offline deliverables were removed, as a Set, so no
     * id appears twice.
     */
    void offlineDeliverablesDeleted(Set<Integer> deletedFields);

    /**
     * Takes a count of the offline deliverables updated, for the message text.
     */
    void showMessageImagesUploaded(int offlineDeliverablesUpdated);
}
