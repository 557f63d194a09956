/*
 * Presenter for a search screen that lists the user's fields and narrows them by free text and by
 * filters on customer, field type, plantation year and last flight date. On a fresh start it loads
 * field types and customers together as lookup maps, then loads cached fields and wires the
 * search, filter-selection and suggestion streams. On restore it instead reads a state map stored
 * under the view's class name and rebuilds the same wiring. Every text or filter change ends in
 * filterFields, which applies the selected filters, then the text match, and pushes the result to
 * the view.
 */
package com.aldelix.isagredo.hemavlayers.presentation.presenter;

import android.app.Activity;
import android.os.Bundle;

import com.google.gson.internal.LinkedTreeMap;
import com.aldelix.isagredo.hemavlayers.data.manager.AuthManager;
import com.aldelix.isagredo.hemavlayers.domain.entity.Field;
import com.aldelix.isagredo.hemavlayers.domain.entity.Snapshot;
import com.aldelix.isagredo.hemavlayers.domain.interactor.Customer.GetUsedCustomers;
import com.aldelix.isagredo.hemavlayers.domain.interactor.Field.GetFieldById;
import com.aldelix.isagredo.hemavlayers.domain.interactor.Field.GetUserFields;
import com.aldelix.isagredo.hemavlayers.domain.interactor.FieldType.GetFieldTypes;
import com.aldelix.isagredo.hemavlayers.domain.interactor.Status.GetPreviousState;
import com.aldelix.isagredo.hemavlayers.domain.interactor.Status.StoreCurrentState;
import com.aldelix.isagredo.hemavlayers.presentation.base.presenter.ActivityPresenter;
import com.aldelix.isagredo.hemavlayers.presentation.navigation.Navigator;
import com.aldelix.isagredo.hemavlayers.presentation.ui.activity.SelectionDetailActivity;
import com.aldelix.isagredo.hemavlayers.presentation.ui.view.SearchActivityView;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;

public class SearchActivityPresenter extends ActivityPresenter<SearchActivityView> {
    /**
     * Properties tried by the free-text match and reset by clearAllFilters. "lastFlight" is not
     * listed, so it is handled separately in both places.
     */
    private final String[] mFieldPropertiesToSearch = {"name", "fieldType", "plantationYear", "customer"};
    /**
     * Filter name to chosen value: an int id for "customer" and "fieldType", an int year for
     * "plantationYear", a Date for "lastFlight". A missing key means that filter is off.
     */
    private HashMap<String, Object> mSelectedFilterValues = new HashMap<String, Object>();
    /**
     * For "customer" and "fieldType" only: id to display name, in insertion order. Dialog
     * positions are mapped back to ids through this order.
     */
    private HashMap<String, LinkedHashMap<Integer, String>> mSelectableFilterValues = new HashMap<String, LinkedHashMap<Integer, String>>();
    private Scheduler mUiThread;
    private Scheduler mIoThread;
    private List<Field> mListAllFields = new ArrayList<Field>();
    /**
     * Current result, also reused as the starting list when the search text has only grown.
     */
    private List<Field> mListFilteredFields = new ArrayList<Field>();
    /**
     * Last search text seen; null until the first text event or a restore.
     */
    private String mSearchString;
    /**
     * One-shot flag set by onSearchTextChange; filterFields reads it and resets it.
     */
    private boolean mUsePreviousList = false;

    private GetUserFields mGetUserFields;
    private GetFieldTypes mGetFieldTypes;
    private GetFieldById mGetFieldById;
    private GetUsedCustomers mGetCustomers;
    private GetPreviousState mGetPreviousState;
    private StoreCurrentState mStoreState;

    @Inject
    public SearchActivityPresenter(SearchActivityView view, Navigator navigator,
                                   AuthManager authManager, GetUserFields getUserFields,
                                   GetFieldTypes getFieldTypes, GetUsedCustomers getCustomers,
                                   StoreCurrentState storeState, GetFieldById getFieldById,
                                   GetPreviousState getPreviousState,
                                   @Named("main_thread") Scheduler uiThread,
                                   @Named("io_thread") Scheduler ioThread) {
        super(view, navigator, authManager);
        mUiThread = uiThread;
        mIoThread = ioThread;

        mGetUserFields = getUserFields;
        mGetFieldTypes = getFieldTypes;
        mGetFieldById = getFieldById;
        mGetCustomers = getCustomers;
        mGetPreviousState = getPreviousState;
        mStoreState = storeState;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The clear button starts active only if the search box already holds text.
        mView.setClearActive(!mView.getSearchText().isEmpty());

        if (savedInstanceState==null){
            // zip waits for both lookups, so both filter maps are filled before fields are loaded
            // and the recycler is built. The combiner returns true only so zip has a value to
            // emit.
            mDisposables.add(Observable.zip(mGetFieldTypes.execute(null),mGetCustomers.executeAsLinkedHashMap(null),
                    (fieldTypes,customers) -> {
                        mSelectableFilterValues.put("customer",customers);
                        mSelectableFilterValues.put("fieldType",fieldTypes);
                        mDisposables.add(mGetUserFields.fromCache().
                                execute(null).subscribe(
                                fields -> {
                                    mListAllFields.addAll(fields);
                                    mListFilteredFields.addAll(fields);
                                    // Both lists start with every field, so nothing is narrowed
                                    // until the first text or filter event.
                                    initRecyclerView();

                                    // These streams are subscribed only after the fields arrive,
                                    // so their filtering never runs on an empty field list.
                                    mDisposables.add(getOnSearchFieldIdOptionSelected());
                                    mDisposables.add(onSearchTextChange());
                                    mDisposables.add(onSuggestionClicked());

                                },
                                error -> {
                                    mView.showLoadingAnimation(false);
                                    mView.showMessage(error.getMessage());
                                },
                                ()-> mView.showLoadingAnimation(false)
                        ));
                        return true;
                    })
                    .doOnSubscribe(disposable -> mView.showLoadingAnimation(true))
                    .doOnError(error -> mView.showLoadingAnimation(false))
                    .subscribe(loaded -> {}, error -> mView.showMessageUnexpectedError()));
        }
        // These three subscriptions are made on both the fresh and the restored path.
        mDisposables.add(onFilterClicked());
        mDisposables.add(onClearFilter());

        mDisposables.add(observeActivityResultOk());

    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // The key is the view's class name, the same key onSaveInstanceState stores under.
        mDisposables.add(mGetPreviousState.execute(GetPreviousState.Params.
                params(mView.getClass().getName()))
                .subscribe(restoredState -> {

                    // A missing key clears the current map rather than keeping the old values.
                    if (restoredState.containsKey("selectableFilterValues")){
                        mSelectableFilterValues = (HashMap<String, LinkedHashMap<Integer, String>>) restoredState.get("selectableFilterValues");
                    } else {
                        mSelectableFilterValues.clear();
                    }

                    if (restoredState.containsKey("selectedFilterValues")){
                        mSelectedFilterValues = (HashMap<String, Object>) restoredState.get("selectedFilterValues");
                    } else {
                        mSelectedFilterValues.clear();
                    }

                    // mListFilteredFields is not filled here. filterFields below rebuilds it from
                    // mListAllFields, because mUsePreviousList is still false.
                    mDisposables.add(mGetUserFields.fromCache().execute(null)
                            .doOnSubscribe(disposable -> mView.showLoadingAnimation(true))
                            .doOnComplete(() -> mView.showLoadingAnimation(false))
                            .doOnError(error -> mView.showLoadingAnimation(false))
                            .subscribe(
                            userFields -> {
                                mListAllFields.addAll(userFields);
                                initRecyclerView();
                                // The current box text is taken as the search string, so the
                                // restored text is applied by the filterFields call below.
                                mSearchString = mView.getSearchText();
                                mDisposables.add(getOnSearchFieldIdOptionSelected());
                                mDisposables.add(onSearchTextChange());
                                mDisposables.add(onSuggestionClicked());

                                filterFields();
                                // Rewrites the filter titles from the restored selections.
                                setFilterValues();
                            },
                            error -> mView.showMessageUnexpectedError()
                    ));
                },
                error -> {
                    mView.showMessageUnexpectedError();
                }));
    }

    /**
     * Only the two lookup maps are passed, so the view can turn customer and field-type ids into
     * names.
     */
    private void initRecyclerView(){
        HashMap<String, LinkedHashMap<Integer, String>> customerAndFieldType = new HashMap<>();
        customerAndFieldType.put("customer", mSelectableFilterValues.get("customer"));
        customerAndFieldType.put("fieldType", mSelectableFilterValues.get("fieldType"));

        mView.initializeRecyclerView(mListAllFields, customerAndFieldType);
    }

    /**
     * Customer and field-type titles are looked up by their stored id. Plantation year is shown as
     * its number and last flight as a formatted date; any other key is ignored.
     */
    private void setFilterValues(){
        if (!mSelectedFilterValues.isEmpty()){
            for (Map.Entry<String, Object> entry: mSelectedFilterValues.entrySet()){
                if (mSelectableFilterValues.containsKey(entry.getKey())){
                        mView.setFilterTitle(entry.getKey(),
                                mSelectableFilterValues.get(entry.getKey())
                                        .get((int) entry.getValue()));
                } else {
                    if (entry.getKey().equals("plantationYear")){
                        mView.setFilterTitle(entry.getKey(),String.valueOf(mSelectedFilterValues.get(entry.getKey())));
                    } else if (entry.getKey().equals("lastFlight")) {
                        mView.setFilterTitle(entry.getKey(),dateToTitle((Date) mSelectedFilterValues.get(entry.getKey())));
                    }
                }

            }
        }
    }

    /**
     * Month and day are not zero-padded, so a date in the third month on the fifth day ends in
     * "-3-5".
     */
    private String dateToTitle (Date date){
        Calendar coming = Calendar.getInstance();
        coming.setTime(date);

        // Calendar.MONTH is zero-based
        return coming.get(Calendar.YEAR) + "-" + (coming.get(Calendar.MONTH) + 1) + "-" + coming.get(Calendar.DAY_OF_MONTH);
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // Both maps are saved under the view's class name so onRestoreInstanceState can find them.
        // A failed save only shows an error message.
        LinkedTreeMap<String, Serializable> stateMap = new LinkedTreeMap<>();
        stateMap.put("selectableFilterValues", mSelectableFilterValues);
        stateMap.put("selectedFilterValues", mSelectedFilterValues);
        mStoreState.execute(StoreCurrentState.Params.params(mView.getClass().getName(), stateMap))
                .subscribe(
                        saved -> {},
                        error -> mView.showMessageUnexpectedError()
                );
    }

    private Disposable observeActivityResultOk(){
        return mView.getActivityResponseOkPubSub()
                .subscribe(activityResponse -> {
                    // Only responses to SelectionDetailActivity are handled; every other request
                    // code is ignored.
                    if (activityResponse.getRequestCode() == SelectionDetailActivity.ACTIVITY_CODE){
                        // -1 is RESULT_OK, 2 signals that the field info changed
                        if (activityResponse.getResultCode() == Activity.RESULT_OK){
                            // The result carries the add-geometry flag (false if the extra is
                            // absent) and the selected field id (-1 if absent).
                            HashMap<String, Object> requestUpdateResults = new HashMap<>();

                            requestUpdateResults.put("INTENT_ADD_GEOMETRY",activityResponse.getData()
                                    .getBooleanExtra("INTENT_ADD_GEOMETRY",false));
                            requestUpdateResults.put("INTENT_SELECTED_FIELD",activityResponse.getData()
                                    .getIntExtra("INTENT_SELECTED_FIELD", -1));

                            mView.finishResult(requestUpdateResults);
                        } else if (activityResponse.getResultCode() == 2){
                            // Yields -1 if the extra is absent, and that id is still looked up in
                            // the cache.
                            int fieldId = activityResponse.getData()
                                    .getIntExtra("INTENT_UPDATED_FIELD_ID", -1);

                            mDisposables.add(mGetFieldById.fromCache()
                                    .execute(GetFieldById.Params.params(fieldId))
                                    .subscribe(
                                            field -> {
                                                mView.updateField(field);
                                            },
                                            error -> {
                                                mView.showMessageUnexpectedError();
                                            }
                                    ));
                        }
                    }
                });
    }

    private Disposable onSearchTextChange() {
        return mView.getOnWriteObservable().subscribe(charSequence -> {
            String newString = charSequence.toString();
            mView.setClearActive(!newString.isEmpty());
            // The flag is set only when the new text is longer and contains the old text. "ab" to
            // "abc" sets it, and so does "b" to "ab", since contains is used and not startsWith.
            // Then filtering starts from the current result. Deleting or replacing text clears the
            // flag and restarts from all fields.
            mUsePreviousList =  mSearchString != null && mSearchString.length() < newString.length()
                    && newString.contains(mSearchString);
            mSearchString = newString;
            filterFields();
        });
    }

    /**
     * For the lookup filters the selection is a dialog position, where 0 means none and n picks
     * the n-th id in insertion order. For example, with the map {7:"A", 3:"B"}, selection 2 gives
     * ids[1] = 3. "lastFlight" carries a Date and "plantationYear" an int year.
     */
    private Disposable getOnSearchFieldIdOptionSelected(){
        return mView.getSearchFilterPubSub()
                .subscribe(selectedFilterValue -> {
                    if (mSelectableFilterValues.containsKey(selectedFilterValue.getNameField())){
                        int index = (int) selectedFilterValue.getSelection();
                        int idValue = -1;
                        HashMap<Integer, String> fieldValues = mSelectableFilterValues.get(selectedFilterValue.getNameField());
                        if (index>0){
                            Object[] ids = fieldValues.keySet().toArray();
                            idValue = (int) ids[index-1];
                            mSelectedFilterValues.put(selectedFilterValue.getNameField(), idValue);
                        } else {
                            mSelectedFilterValues.remove(selectedFilterValue.getNameField());
                        }

                        // When position 0 was chosen, idValue stays -1, so the title becomes ""
                        // unless -1 is itself a key.
                        mView.setFilterTitle(selectedFilterValue.getNameField(),fieldValues.containsKey(idValue)? fieldValues.get(idValue): "");

                        filterFields();
                    } else if (selectedFilterValue.getNameField().equals("lastFlight")){
                        Date date = (Date) selectedFilterValue.getSelection();
                        mSelectedFilterValues.put(selectedFilterValue.getNameField(), date);
                        mView.setFilterTitle(selectedFilterValue.getNameField(), dateToTitle(date));
                        filterFields();
                    } else if (selectedFilterValue.getNameField().endsWith("plantationYear")){
                        int year = (int) selectedFilterValue.getSelection();
                        mSelectedFilterValues.put(selectedFilterValue.getNameField(), year);
                        mView.setFilterTitle(selectedFilterValue.getNameField(),String.valueOf(year));
                        filterFields();
                    }
                });
    }

    private Disposable onFilterClicked(){
        return mView.getFilterClickObservable()
                .subscribe(filterField ->{
                    if (mSelectableFilterValues.containsKey(filterField)){
                        // Names are listed in the map's insertion order, the same order used to
                        // turn a chosen position back into an id.
                        CharSequence[] fieldValues  = mSelectableFilterValues.get(filterField).values()
                                .toArray(new CharSequence[mSelectableFilterValues.get(filterField).size()]);
                        // The value passed is the stored id, not a list position; it is -1 when
                        // nothing is selected.
                        int selectedId = mSelectedFilterValues.containsKey(filterField)? (int) mSelectedFilterValues.get(filterField): -1;
                        mView.showDialog(fieldValues, selectedId ,filterField);
                    } else if (filterField.equals("lastFlight")){
                        Date lastFlight = mSelectedFilterValues.containsKey("lastFlight")? (Date) mSelectedFilterValues.get("lastFlight") : new Date();
                        mView.showDatePickerDialog(lastFlight);
                    } else if (filterField.equals("plantationYear")){
                        // The year picker runs from 1999 to the current year. It opens on the
                        // stored year, or on the current year when none is set.
                        int maxNumber = Calendar.getInstance().get(Calendar.YEAR);
                        int selectedNumber = mSelectedFilterValues.containsKey("plantationYear")? (int) mSelectedFilterValues.get("plantationYear") : maxNumber;
                        mView.showNumberPickerDialog(1999, maxNumber, selectedNumber, "plantationYear");
                    }
                });
    }

    private Disposable onSuggestionClicked (){
        return mView.getOnSuggestionClicked()
                .subscribe(field -> mNavigator.navigateToSelectionDetail(field));
    }

    /**
     * Drops every selected filter, including "lastFlight", clears each title, and empties the
     * search box. "name" is never a key of the selected map, so removing it does nothing.
     */
    private void clearAllFilters() {
        for (String field : mFieldPropertiesToSearch){
            mSelectedFilterValues.remove(field);
            mView.setFilterTitle(field, null);
        }

        mSelectedFilterValues.remove("lastFlight");
        mView.setFilterTitle("lastFlight", null);
        mView.resetSearchText();
    }

    private Disposable onClearFilter(){
        // "name" clears only the search text, an empty string clears every filter, and any other
        // value drops that one filter. The list is refiltered in every case.
        return mView.getClearFilterObservable().subscribe(filterField  -> {
            if (filterField.equals("name")){
                mView.resetSearchText();
            } else {
                if (filterField.isEmpty()){
                    clearAllFilters();
                } else {
                    mSelectedFilterValues.remove(filterField);
                    mView.setFilterTitle(filterField, null);
                }
            }

            filterFields();
        });
    }

    /**
     * Case-insensitive substring match over the four properties; it returns on the first hit.
     * Customer and field type are matched by their display names from the lookup maps, not by id.
     */
    private boolean fieldPropertyContainsString (Field field){
        for (String property : mFieldPropertiesToSearch){
            String propertyValue = mapSearchFieldToProperty(property, field);
            if (propertyValue != null && !propertyValue.isEmpty() &&
                    propertyValue.toLowerCase().contains(mSearchString.toLowerCase())){
                return true;
            }
        }
        return false;
    }

    /**
     * Every active filter must match. "lastFlight" is checked last and decides the result itself.
     */
    private boolean filterFieldProperties (Field field){
        if (mSelectedFilterValues.containsKey("fieldType")){
            if (field.getFieldType()==null || ((int) mSelectedFilterValues.get("fieldType")) != field.getFieldType().getId()){
                return false;
            }
        }

        if (mSelectedFilterValues.containsKey("customer")){
            if (field.getCustomer()==null || ((int) mSelectedFilterValues.get("customer")) != field.getCustomer().getId()) {
                return false;
            }
        }

        if (mSelectedFilterValues.containsKey("plantationYear")){
            // The stored int is compared as text, so the year 2015 must equal "2015" from the
            // field.
            if (!String.valueOf(mSelectedFilterValues.get("plantationYear")).equals(field.getPlantationYear())) {
                return false;
            }
        }

        if (mSelectedFilterValues.containsKey("lastFlight")){
            Date minDate = (Date) mSelectedFilterValues.get("lastFlight");
            List<Snapshot> snapshotList = field.getSnapshots();
            boolean snapshotInRange = false;

            // The scan runs backwards and stops at the first snapshot dated on or after the
            // selected date. !after(d) holds when d is equal to or later than minDate. An empty
            // snapshot list leaves the flag false, so the field is dropped.
            for (int i = snapshotList.size() -1;  i>=0; i--){
                if (!minDate.after(snapshotList.get(i).getDate())){
                    snapshotInRange = true;
                    break;
                }
            }
            return snapshotInRange;
        }

        return true;
    }

    private void filterFields() {
        List<Field> previousValueList = new ArrayList<>();
        // A copy is taken because mListFilteredFields is cleared and refilled below. The flag is
        // reset so the next event starts from all fields unless the text grows again.
        previousValueList.addAll(mUsePreviousList? mListFilteredFields: mListAllFields);
        mUsePreviousList = false;
        mListFilteredFields.clear();
        boolean appliesSearchString = mSearchString != null && !mSearchString.isEmpty();

        // fromIterable with no scheduler runs synchronously, so mListFilteredFields is complete
        // when the completion callback hands it to the view.
        Observable.fromIterable(previousValueList)
                .filter(field -> filterFieldProperties(field))
                .filter(field -> !appliesSearchString || fieldPropertyContainsString(field))
                .filter(field -> field!=null)
                .subscribe(mListFilteredFields::add,
                        error -> {
                            // On error the fields collected so far are still shown before the
                            // error message.
                            System.out.println("Error: " + error);
                            mView.setRecyclerResults(mListFilteredFields);
                            mView.showMessageUnexpectedError();
                        },
                        () -> mView.setRecyclerResults(mListFilteredFields));
    }

    /**
     * "customer" and "fieldType" look up the display name by id, using key -1 when the field has
     * none. "plantationYear" goes through String.valueOf. Any other property yields null, which
     * the caller skips.
     */
    private String mapSearchFieldToProperty (String property, Field field){
        switch (property){
            case "name" :
                return field.getName();

            case "customer" :
                return mSelectableFilterValues.get("customer")
                        .get(field.getCustomer()!=null?field.getCustomer().getId(): -1);

            case "plantationYear" :
                return String.valueOf(field.getPlantationYear());

            case "fieldType" :
                return  mSelectableFilterValues.get("fieldType")
                    .get(field.getFieldType()!=null? field.getFieldType().getId(): -1);

        }
        return null;
    }

}
