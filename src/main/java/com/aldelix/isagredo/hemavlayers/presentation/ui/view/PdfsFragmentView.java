/*
 * Declares the view contract for the PDF deliverables list. Deliverables are replaced or cleared
 * through plain methods, and a download request leaves the view as one Deliverable on an
 * observable.
 */
package com.aldelix.isagredo.hemavlayers.presentation.ui.view;

import com.aldelix.isagredo.hemavlayers.domain.entity.Deliverable;
import com.aldelix.isagredo.hemavlayers.domain.entity.Field;
import com.aldelix.isagredo.hemavlayers.presentation.base.contract.BaseFragmentContract;

import io.reactivex.Observable;

import java.util.List;

public interface PdfsFragmentView extends BaseFragmentContract {

    void setListDeliverables(List<Deliverable> deliverables);

    void clearListDeliverables();

    /**
     * Despite the get prefix, this takes a Field and returns nothing.
     */
    void getFieldSelected(Field field);

    Observable<Deliverable> getDownloadObservable();

    Observable<List<Deliverable>> getDeliverablesObservable();
}
