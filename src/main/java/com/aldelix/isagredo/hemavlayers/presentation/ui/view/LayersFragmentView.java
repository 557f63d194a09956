/*
 * Declares the view contract for the deliverables list. Deliverable row clicks and download
 * requests leave the view through PublishSubjects, and list commands come back in: clear, replace,
 * add one, toggle a row, and clear previous status. Because the click subject emits the clicked
 * View and toggleDeliverable accepts a View, a subscriber can hand the emitted View straight back
 * to toggle that row.
 */
package com.aldelix.isagredo.hemavlayers.presentation.ui.view;

import android.view.View;

import com.aldelix.isagredo.hemavlayers.domain.entity.Deliverable;
import com.aldelix.isagredo.hemavlayers.presentation.base.contract.BaseFragmentContract;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.util.List;

public interface LayersFragmentView extends BaseFragmentContract {

    PublishSubject<View> getDeliverableClickPubSub();

    PublishSubject<Deliverable> getDownloadDeliverableClicked();

    void clearListDeliverables();

    void setListDeliverables(List<Deliverable> deliverables);

    void setNewDeliverable(Deliverable deliverable);

    void toggleDeliverable(View v);

    /**
     * Receives the integer id of the field image being downloaded.
     */
    void showDownloadingMessage(int fieldImageId);

    void showDeliverableDownloadedMessage();

    Observable<List<Deliverable>> getDeliverablesObservable();

    void clearDeliverablesPreviousStatus();
}
