/*
 * Declares the view contract for the field search screen. Typing, suggestion clicks, filter clicks
 * and filter clears arrive as observables. Filter values are chosen through list, number or date
 * dialogs, and choices come back as DialogSelection items on a PublishSubject. Results are first
 * set up with initializeRecyclerView, then replaced with setRecyclerResults.
 */
package com.aldelix.isagredo.hemavlayers.presentation.ui.view;

import com.aldelix.isagredo.hemavlayers.domain.entity.Field;
import com.aldelix.isagredo.hemavlayers.presentation.base.contract.BaseActivityContract;
import com.aldelix.isagredo.hemavlayers.presentation.model.DialogSelection;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

public interface SearchActivityView extends BaseActivityContract{

    void updateField(Field item);

    Observable<Field> getOnSuggestionClicked();

    String getSearchText();

    Observable<CharSequence> getOnWriteObservable();

    Observable<String> getFilterClickObservable();

    Observable<String> getClearFilterObservable();

    void setClearActive(boolean active);

    void resetSearchText();

    void setFilterTitle(String title, String value);

    /**
     * Shows a single-choice list with currentSelection as the preselected index; the overload
     * below adds a subtitle.
     */
    void showDialog(CharSequence[] dialogItems, int currentSelection,
                    String title);

    void showDialog(CharSequence[] dialogItems, int currentSelection, String
            title, String subtitle);

    /**
     * Offers numbers from firstNumber to lastNumber, starting at initialNumber.
     */
    void showNumberPickerDialog(int firstNumber, int lastNumber, int initialNumber, String title);

    void showDatePickerDialog(Date from);

    PublishSubject<DialogSelection> getSearchFilterPubSub();

    void showLoadingAnimation(Boolean show);

    /**
     * filters maps a string key to an insertion-ordered map of integer keys to display strings, so
     * the options keep their given order.
     */
    void initializeRecyclerView(List<Field> fields, HashMap<String, LinkedHashMap<Integer, String>>  filters);

    void setRecyclerResults(List<Field> fields);

    void onBackPressed();
}
