/*
 * Declares the view contract for a field's detail screen. The field is read with getIntentData and
 * shown with printFieldInformation. Its shape is passed as nested lists of coordinate pairs to
 * setShape and getCenter. Navigate, back, edit and map clicks come back as observables, and
 * finishResult closes the screen with a result.
 */
package com.aldelix.isagredo.hemavlayers.presentation.ui.view;

import com.aldelix.isagredo.hemavlayers.domain.entity.Field;
import com.aldelix.isagredo.hemavlayers.presentation.base.contract.BaseActivityContract;

import io.reactivex.Observable;

import java.util.List;

public interface SelectionDetailActivityView extends BaseActivityContract {

    void printFieldInformation(Field intentData);

    Field getIntentData();

    void setShape(List<List<List<double[]>>> shape);

    /**
     * Returns the centre of the given shape as longitude then latitude.
     */
    double[] getCenter(List<List<List<double[]>>> shape);

    void setButtonText(Boolean enabled);

    Observable<Object> getOnNavigateButtonClicked();

    Observable<Object> getOnBackButtonClicked();

    Observable<Object> getOnEditButtonClicked();

    /**
     * Returns a string id, together with a flag telling the caller whether to select the parent
     * field.
     */
    void finishResult(final String id, boolean selectParentField);

    /**
     * Void has no value but null and RxJava 2 rejects null items, so readiness can be signalled
     * only through completion or error.
     */
    Observable<Void> getMapReadyPubSub();

    Observable<Boolean> getOnMapClicked();
}
