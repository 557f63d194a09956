/*
 * Declares the view contract for creating or editing a field. isNewField switches between the two
 * modes, and the name and plantation year are pushed in as strings. Name edits, cancel, ok, picker
 * selections and row clicks come back as observables. The field being edited is read through
 * getIntentField.
 */
package com.aldelix.isagredo.hemavlayers.presentation.ui.view;

import com.aldelix.isagredo.hemavlayers.domain.entity.Field;
import com.aldelix.isagredo.hemavlayers.presentation.base.contract.BaseActivityContract;

import io.reactivex.Observable;

public interface NewFieldActivityView extends BaseActivityContract {
    /**
     * true selects the new-field form, false the edit form.
     */
    void isNewField(boolean b);

    void setFieldName(String name);

    void setPlantationYear(String fieldPlantationYear);

    Observable<CharSequence> getOnFieldNameChangeObservable();

    Observable<Boolean> getOnCancelObservable();

    Observable<Boolean> getOnOkObservable();

    Observable<Integer> getOnPickerSelectedObservable();

    Observable<String> getOnRowClickObservable();

    String getFieldName();

    String getPlantationYear();

    Field getIntentField();

    /**
     * Takes display labels, an Integer array alongside them, the preselected position and a dialog
     * title.
     */
    void showPickDialog(CharSequence[] stringDatesArray,
                        Integer[] snapshots,
                        int selection,
                        String title);

    /**
     * Updates one row, found by its string id, with a label and an int key.
     */
    void setPropertyValue(String rowId, String label, int key);

    /**
     * Takes an int message id rather than text.
     */
    void showError(int message);
}
