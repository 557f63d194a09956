/*
 * Drives the screen for creating or editing a field. The user picks a customer and a field type
 * from lists, types a name and a plantation year, and confirms. On a fresh start, onCreate
 * subscribes to the view's button, row, picker and name streams, then loads types and customers
 * from cache, zipped together. The result fills mProperties and pre-selects the values of any
 * field passed to the screen. mProperties holds the options for each property id and
 * mSelectedProperties the chosen key for each id; both go into the saved state and are read back
 * in onRestoreInstanceState. On OK, a complete form is handed back directly for demo and farmer
 * roles, or first saved through SaveField for everyone else.
 */
package com.aldelix.isagredo.hemavlayers.presentation.presenter;

import android.os.Bundle;

import com.aldelix.isagredo.hemavlayers.data.manager.AuthManager;
import com.aldelix.isagredo.hemavlayers.domain.entity.Customer;
import com.aldelix.isagredo.hemavlayers.domain.entity.Field;
import com.aldelix.isagredo.hemavlayers.domain.entity.FieldType;
import com.aldelix.isagredo.hemavlayers.domain.interactor.Customer.GetCustomers;
import com.aldelix.isagredo.hemavlayers.domain.interactor.Field.GetFieldById;
import com.aldelix.isagredo.hemavlayers.domain.interactor.Field.SaveField;
import com.aldelix.isagredo.hemavlayers.domain.interactor.FieldType.GetFieldTypes;
import com.aldelix.isagredo.hemavlayers.presentation.R;
import com.aldelix.isagredo.hemavlayers.presentation.base.presenter.ActivityPresenter;
import com.aldelix.isagredo.hemavlayers.presentation.ui.view.NewFieldActivityView;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.net.ConnectException;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * Presenter representing the {@link NewFieldActivity}.
 *
 * @see ActivityPresenter
 */

public class NewFieldActivityPresenter extends ActivityPresenter<NewFieldActivityView> {

    /**
     * The field being edited. It is null for a new field until OK is pressed, when a blank Field
     * is created and then filled.
     */
    private Field mField;
    public final static String ID_CUSTOMER = "Customer";
    public final static String ID_TYPE = "Type";
    public final static String ID_NAME = "Name";
    /**
     * Android string resource id, passed to showError when a save returns no valid id.
     */
    public final static int ERROR_SAVING = R.string.new_field_error_saving;
    private GetFieldTypes mGetFieldTypes;
    private SaveField mSaveNewField;
    /**
     * Options for each property id (ID_CUSTOMER or ID_TYPE), mapping option key to display name.
     * LinkedHashMap keeps the order in which the picker lists them.
     */
    private HashMap<String, LinkedHashMap<Integer, String>> mProperties = new HashMap<>();
    /**
     * Chosen option key for each property id. A missing entry or a key below 1 counts as not
     * chosen.
     */
    private HashMap<String, Integer> mSelectedProperties = new HashMap<>();
    private GetCustomers mGetCustomers;
    private GetFieldById mGetField;
    /**
     * Property whose picker is open. A row click sets it; it is cleared after a picker result or
     * after an existing field is loaded.
     */
    private String mCurrentProperty;


    @Inject
    public NewFieldActivityPresenter(NewFieldActivityView view, AuthManager authManager,
                                     GetFieldTypes getFieldTypes,
                                     SaveField saveNewField,
                                     GetCustomers getCustomers,
                                     GetFieldById getField) {
        super(view, authManager);
        mGetFieldTypes = getFieldTypes;
        mSaveNewField = saveNewField;
        mGetCustomers = getCustomers;
        mGetField = getField;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // The view streams are subscribed on every creation, including recreation after a
        // configuration change, because restored data does not reattach them.
        mDisposables.add(onCancelButtonClick());
        mDisposables.add(onOkButtonClick());
        mDisposables.add(onRowClick());
        mDisposables.add(onPickerResult());
        mDisposables.add(onFieldNameChanges());

        // Only a fresh start loads the options. After recreation, mProperties and
        // mSelectedProperties come back from the bundle in onRestoreInstanceState instead.
        if (savedInstanceState == null) {
            GetFieldTypes getFieldTypes = mGetFieldTypes.fromCache();
            Observable<LinkedHashMap<Integer, String>> types = getFieldTypes.execute(null);

            GetCustomers getCustomers = mGetCustomers.fromCache();
            Observable<LinkedHashMap<Integer, String>> customers = getCustomers.executeAsLinkedHashMap(null);

            // zip waits until both lists have emitted, so the field's customer and type are
            // selected only once both option maps are in place. The combiner returns true only so
            // that a value is emitted. An error from either source or from the combiner reaches
            // the single error handler, which shows the unexpected-error message.
            mDisposables.add(Observable.zip(types, customers, (t, c) -> {

                mProperties.put(ID_CUSTOMER, c);
                mProperties.put(ID_TYPE, t);
                Field field = mView.getIntentField();
                mView.isNewField(field == null);
                if (field != null) {
                    mField = field;
                    if (field.getCustomer() != null) {
                        setProperty(ID_CUSTOMER, mField.getCustomer().getId(), mField.getCustomer().getName());
                    }
                    if (field.getFieldType() != null) {
                        setProperty(ID_TYPE, mField.getFieldType().getId(), mField.getFieldType().getName());
                    }
                    mView.setPlantationYear(mField.getPlantationYear());
                    mView.setFieldName(mField.getName());
                    mCurrentProperty = null;
                    checkFieldsNotEmpty();
                }
                return true;
            }).subscribe(t -> {
            }, e -> mView.showMessageUnexpectedError()));
        } else {
            // Only the field is restored here; the selections and the plantation year are restored
            // in onRestoreInstanceState.
            if (savedInstanceState.containsKey("field")) {
                mField = (Field) savedInstanceState.getSerializable("field");
            }
        }


    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);

        // Both maps are java.util collections and therefore Serializable. The plantation year is
        // read from the view at the moment of saving.
        bundle.putSerializable("selectedProperties", mSelectedProperties);
        bundle.putSerializable("properties", mProperties);
        bundle.putString("plantationYear", mView.getPlantationYear());

        if (mField != null) {
            bundle.putSerializable("field", mField);
        }
    }

    private Disposable onFieldNameChanges() {

        return mView.getOnFieldNameChangeObservable().subscribe((s) -> checkFieldsNotEmpty());
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        if (savedInstanceState != null) {
            restoreData(savedInstanceState);
            //Set text views

            for (Map.Entry<String, Integer> entry : mSelectedProperties.entrySet()) {
                String id = entry.getKey();
                Integer value = entry.getValue();

                // Looks up each saved key's label in the restored options. An id missing from
                // mProperties gets an empty label, and a key missing from its option map yields
                // null, while the key itself is still passed on.
                mView.setPropertyValue(id, mProperties.containsKey(id) ? mProperties.get(id).get(value) : "", value);
            }
            mView.setPlantationYear(savedInstanceState.getString("plantationYear", ""));
        }
    }

    private void restoreData(Bundle bundle) {
        // Replaces both maps with the instances stored under the keys written in
        // onSaveInstanceState.
        mSelectedProperties = (HashMap) bundle.getSerializable("selectedProperties");
        mProperties = (HashMap) bundle.getSerializable("properties");

    }

    private Disposable onRowClick() {
        return mView.getOnRowClickObservable().subscribe((s) -> {
            // Records which property the picker edits, so that onPickerResult knows where to store
            // the choice. With no choice yet, -1 is passed as the selected key.
            mCurrentProperty = s;
            showPickerDialog(mProperties.get(s), mSelectedProperties.containsKey(s) ? mSelectedProperties.get(s) : -1, s);
        });
    }

    /**
     * Turns an option map into parallel arrays of labels and keys and converts the selected key
     * into a dialog position, where position 0 is a default entry and options start at 1. Does
     * nothing when no options are loaded for the id.
     */
    private void showPickerDialog(LinkedHashMap<Integer, String> l, int i, String id) {
        if (l == null)
            return;

        CharSequence[] items = l.values().toArray(new CharSequence[l.size()]);
        Integer[] keys = l.keySet().toArray(new Integer[l.size()]);

        // Example: with keys [4, 9, 12] and selected key 9, the match is at j = 1, so the position
        // is 2. If the key is not found, the position stays equal to the key itself. A key of 0 or
        // below maps to position 0.
        if (i > 0) {
            //look up for the property index to set selected radio button
            int pos = i;
            for (int j = 0; j < keys.length; j++) {
                // keys[j] is unboxed for the comparison with the int, so values are compared, not
                // references.
                if (keys[j] == i) {
                    pos = j + 1; //Plus one to account for default value
                    break;
                }
            }
            i = pos;
        } else {
            i = 0;
        }
        mView.showPickDialog(items, keys, i, id);
    }

    private Disposable onPickerResult() {
        return mView.getOnPickerSelectedObservable().subscribe(val -> {
            // The label comes from the options of mCurrentProperty, so this relies on a row click
            // having set it before the picker reports.
            setProperty(mCurrentProperty, val, mProperties.get(mCurrentProperty).get(val));
            mCurrentProperty = null;
            checkFieldsNotEmpty();
        });
    }


    private void setProperty(String id, int key, String value) {
        // Records the chosen key and shows both label and key in the view.
        mSelectedProperties.put(id, key);
        mView.setPropertyValue(id, value, key);
    }

    /**
     * Returns the first property with no valid choice (customer, then type), then ID_NAME for an
     * empty name, or null when all are filled. Both properties are required even while their
     * options are still loading.
     */
    private String checkFieldsNotEmpty() {
        //Check if any field is empty
        for (String key : new String[]{ID_CUSTOMER, ID_TYPE}) {
            // Example: with customer key 3 chosen and type never picked, this returns ID_TYPE. A
            // type key of 0 gives the same result.
            if (!mSelectedProperties.containsKey(key) || mSelectedProperties.get(key) < 1) {
                return key;
            }
        }
        if (mView.getFieldName().isEmpty()) {
            return ID_NAME;
        }

        return null;
    }


    private Disposable onCancelButtonClick() {
        // Cancel closes the screen without touching mField.
        return mView.getOnCancelObservable().subscribe((s) -> mView.finishCancel());
    }

    private Disposable onOkButtonClick() {
        return mView.getOnOkObservable().subscribe((s) -> {

                    // An incomplete form makes OK do nothing, with no message.
                    if (checkFieldsNotEmpty() != null) {
                        return;
                    }
                    if (mField == null) {
                        mField = new Field();
                    }

                    // For an existing field, this overwrites only its name, type, customer and
                    // year, keeping its other data such as the id.
                    fillField(mField);

                    // Demo and farmer roles get the filled field back without a save call. Every
                    // other role saves first and returns the field that the save produced.
                    if (mAuthManager.hasRole("ROLE_DEMO") || mAuthManager.hasRole("ROLE_FARMER")) {
                        mView.finishResult("INTENT_NEW_FIELD", mField);
                    } else {
                        mDisposables.add(mSaveNewField.execute(SaveField.Params.params(mField)).subscribe(field -> {
                                    // A returned id below 0 is treated as a failed save, and the
                                    // screen stays open showing the error.
                                    if (field.getId() > -1) { //Checking possible error
                                        mView.finishResult("INTENT_NEW_FIELD", field);
                                    } else {
                                        mView.showError(ERROR_SAVING);
                                    }
                                }, e -> {
                                    // Only an exact ConnectException, not a subclass, produces the
                                    // no-network message.
                                    if (e.getClass().equals(ConnectException.class)) {
                                        mView.showMessageNoNetwork();
                                    } else {
                                        mView.showMessageUnexpectedError();
                                    }
                                }
                        ));
                    }


                }
        );
    }

    /**
     * Builds customer and type from the selected keys alone: the customer gets only an id and the
     * type an empty name. Both keys must exist, as checkFieldsNotEmpty ensures before this runs,
     * or unboxing a missing value throws.
     */
    private void fillField(Field field) {
        Customer customer = new Customer();
        customer.setId(mSelectedProperties.get(ID_CUSTOMER));

        field.setName(mView.getFieldName())
                .setFieldType(new FieldType(mSelectedProperties.get(ID_TYPE), ""))
                .setCustomer(customer)
                .setPlantationYear(mView.getPlantationYear());
    }


}
