package com.aldelix.isagredo.hemavlayers.presentation.ui.activity;

import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;
import android.widget.TextView;

import com.aldelix.isagredo.hemavlayers.domain.entity.Field;
import com.aldelix.isagredo.hemavlayers.presentation.R;
import com.aldelix.isagredo.hemavlayers.presentation.base.activity.BaseActivity;
import com.aldelix.isagredo.hemavlayers.presentation.di.HasActivitySubcomponentBuilders;
import com.aldelix.isagredo.hemavlayers.presentation.di.component.activity.NewFieldActivityComponent;
import com.aldelix.isagredo.hemavlayers.presentation.presenter.NewFieldActivityPresenter;
import com.aldelix.isagredo.hemavlayers.presentation.ui.view.NewFieldActivityView;
import com.jakewharton.rxbinding2.widget.RxTextView;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/**
 * Form to create a field, or to edit the one passed as "intent_field": name, customer, field type
 * and plantation year. The saved field is returned as "INTENT_NEW_FIELD".
 */
public class NewFieldActivity extends BaseActivity<NewFieldActivityPresenter> implements NewFieldActivityView {

    private EditText mEditName;
    private EditText mEditPlantationYear;
    private TextView mTextCustomer;
    private TextView mTextType;

    private PublishSubject<Boolean> mCancelPubSub = PublishSubject.create();
    private PublishSubject<Boolean> mOkPubSub = PublishSubject.create();
    private PublishSubject<Integer> mPickerSelectedPubSub = PublishSubject.create();
    private PublishSubject<String> mRowClickPubSub = PublishSubject.create();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_new_field);
        mEditName = (EditText) findViewById(R.id.edit_field_name);
        mEditPlantationYear = (EditText) findViewById(R.id.edit_plantation_year);
        mTextCustomer = (TextView) findViewById(R.id.txt_customer);
        mTextType = (TextView) findViewById(R.id.txt_field_type);
        mTextCustomer.setOnClickListener(v -> mRowClickPubSub.onNext(NewFieldActivityPresenter.ID_CUSTOMER));
        mTextType.setOnClickListener(v -> mRowClickPubSub.onNext(NewFieldActivityPresenter.ID_TYPE));
        findViewById(R.id.btn_cancel).setOnClickListener(v -> mCancelPubSub.onNext(true));
        findViewById(R.id.btn_ok).setOnClickListener(v -> mOkPubSub.onNext(true));

        super.onCreate(savedInstanceState);
        initializeToolbar();
    }

    @Override
    protected void injectMembers(HasActivitySubcomponentBuilders builder) {
        ((NewFieldActivityComponent.Builder) builder.getActivityComponentBuilder(NewFieldActivity.class))
                .activityModule(new NewFieldActivityComponent.NewFieldActivityModule(this))
                .build().injectMembers(this);
    }



    @Override
    public void isNewField(boolean b) {
        setTitle(b ? R.string.new_field : R.string.edit_field);
    }

    @Override
    public void setFieldName(String name) {
        mEditName.setText(name);
    }

    @Override
    public void setPlantationYear(String fieldPlantationYear) {
        mEditPlantationYear.setText(fieldPlantationYear);
    }

    @Override
    public Observable<CharSequence> getOnFieldNameChangeObservable() {
        return RxTextView.textChanges(mEditName);
    }

    @Override
    public Observable<Boolean> getOnCancelObservable() {
        return mCancelPubSub;
    }

    @Override
    public Observable<Boolean> getOnOkObservable() {
        return mOkPubSub;
    }

    @Override
    public Observable<Integer> getOnPickerSelectedObservable() {
        return mPickerSelectedPubSub;
    }

    @Override
    public Observable<String> getOnRowClickObservable() {
        return mRowClickPubSub;
    }

    @Override
    public String getFieldName() {
        return mEditName.getText().toString();
    }

    @Override
    public String getPlantationYear() {
        return mEditPlantationYear.getText().toString();
    }

    @Override
    public Field getIntentField() {
        return (Field) getIntent().getSerializableExtra("intent_field");
    }

    /**
     * Position 0 is the "none" entry and the options follow from 1, so selection already counts
     * it. The chosen option's key is emitted, or -1 for none.
     */
    @Override
    public void showPickDialog(CharSequence[] labels, Integer[] keys, int selection, String title) {
        CharSequence[] items = new CharSequence[labels.length + 1];
        items[0] = getString(R.string.choice_none);
        System.arraycopy(labels, 0, items, 1, labels.length);

        new AlertDialog.Builder(this)
                .setTitle(getRowLabel(title))
                .setSingleChoiceItems(items, selection, (dialog, which) -> {
                    dialog.dismiss();
                    mPickerSelectedPubSub.onNext(which > 0 ? keys[which - 1] : -1);
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    /**
     * A null label (nothing chosen) shows the row's own label.
     */
    @Override
    public void setPropertyValue(String rowId, String label, int key) {
        TextView row = NewFieldActivityPresenter.ID_CUSTOMER.equals(rowId) ? mTextCustomer : mTextType;
        row.setText(label == null || label.isEmpty() ? getRowLabel(rowId) : label);
    }

    @Override
    public void showError(int message) {
        showMessage(message);
    }

    private String getRowLabel(String rowId) {
        return getString(NewFieldActivityPresenter.ID_CUSTOMER.equals(rowId)
                ? R.string.label_customer : R.string.label_field_type);
    }
}
