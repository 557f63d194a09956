/*
 * Hosts the text search and four filter buttons. Each input is pushed as a string key or a
 * DialogSelection onto PublishSubjects, and the receiving side answers through setFilterTitle, the
 * three dialog methods and the recycler setters. The arrays FILTER_KEYS, FILTER_BUTTONS and
 * FILTER_LABELS are matched by index to wire buttons and look up labels. mFilters, stored by
 * initializeRecyclerView, lets showDialog turn a stored id into a list position. updateField and
 * setRecyclerResults are ignored until initializeRecyclerView has run.
 */
package com.aldelix.isagredo.hemavlayers.presentation.ui.activity;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.aldelix.isagredo.hemavlayers.domain.entity.Field;
import com.aldelix.isagredo.hemavlayers.presentation.R;
import com.aldelix.isagredo.hemavlayers.presentation.base.activity.BaseActivity;
import com.aldelix.isagredo.hemavlayers.presentation.di.HasActivitySubcomponentBuilders;
import com.aldelix.isagredo.hemavlayers.presentation.di.component.activity.SearchActivityComponent;
import com.aldelix.isagredo.hemavlayers.presentation.di.module.NavigationModule;
import com.aldelix.isagredo.hemavlayers.presentation.model.DialogSelection;
import com.aldelix.isagredo.hemavlayers.presentation.presenter.SearchActivityPresenter;
import com.aldelix.isagredo.hemavlayers.presentation.ui.adapter.SearchRecyclerViewAdapter;
import com.aldelix.isagredo.hemavlayers.presentation.ui.view.SearchActivityView;
import com.jakewharton.rxbinding2.widget.RxTextView;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Searches the user's fields by text and by the customer, field type, last flight and plantation
 * year filters. A tapped result opens its details; the details result is handed back to the
 * caller by the presenter.
 */
public class SearchActivity extends BaseActivity<SearchActivityPresenter> implements SearchActivityView {

    /**
     * Filter keys the presenter understands, each with the button that opens it and its label.
     */
    private static final String[] FILTER_KEYS = {"customer", "fieldType", "lastFlight", "plantationYear"};
    /**
     * Same order and length as FILTER_KEYS, because onCreate and getFilterLabel read all three
     * arrays with one shared index.
     */
    private static final int[] FILTER_BUTTONS = {R.id.btn_filter_customer, R.id.btn_filter_field_type,
            R.id.btn_filter_last_flight, R.id.btn_filter_plantation_year};
    private static final int[] FILTER_LABELS = {R.string.label_customer, R.string.label_field_type,
            R.string.search_filter_last_flight, R.string.label_plantation_year};

    private EditText mEditSearch;
    private View mButtonClearSearch;
    private ProgressBar mProgress;
    private RecyclerView mRecyclerResults;
    /**
     * Key to button, filled in onCreate; setFilterTitle ignores keys missing from it.
     */
    private HashMap<String, TextView> mFilterButtons = new HashMap<>();
    private SearchRecyclerViewAdapter mAdapter;
    /**
     * Options of the customer and field type filters, id to label in dialog order. Used to turn
     * the stored id the presenter passes to showDialog into the dialog position.
     */
    private HashMap<String, LinkedHashMap<Integer, String>> mFilters;

    private PublishSubject<Field> mSuggestionClickedPubSub = PublishSubject.create();
    /**
     * Emits the tapped filter's key.
     */
    private PublishSubject<String> mFilterClickPubSub = PublishSubject.create();
    /**
     * Emits one filter key on a long press, "name" from the search clear button, or "" from the
     * clear-all button.
     */
    private PublishSubject<String> mClearFilterPubSub = PublishSubject.create();
    /**
     * Carries the dialog key plus a list position, a picked number or a date, depending on which
     * dialog produced it.
     */
    private PublishSubject<DialogSelection> mSearchFilterPubSub = PublishSubject.create();

    /**
     * The views are looked up before super.onCreate, because the presenter reads the search text
     * and subscribes to the view streams in its onCreate.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_search);
        mEditSearch = (EditText) findViewById(R.id.edit_search);
        mButtonClearSearch = findViewById(R.id.btn_clear_search);
        mProgress = (ProgressBar) findViewById(R.id.progress_search);
        mRecyclerResults = (RecyclerView) findViewById(R.id.recycler_search);
        mRecyclerResults.setLayoutManager(new LinearLayoutManager(this));

        for (int i = 0; i < FILTER_KEYS.length; i++) {
            // Copied per iteration, so each lambda emits the key of its own button.
            String key = FILTER_KEYS[i];
            TextView button = (TextView) findViewById(FILTER_BUTTONS[i]);
            button.setOnClickListener(v -> mFilterClickPubSub.onNext(key));
            // A long press clears this filter only.
            button.setOnLongClickListener(v -> {
                mClearFilterPubSub.onNext(key);
                return true;
            });
            mFilterButtons.put(key, button);
        }
        // "name" clears the text search; the "" on the next line clears every filter.
        mButtonClearSearch.setOnClickListener(v -> mClearFilterPubSub.onNext("name"));
        findViewById(R.id.btn_clear_filters).setOnClickListener(v -> mClearFilterPubSub.onNext(""));

        super.onCreate(savedInstanceState);
        initializeToolbar();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(R.string.search_title);
    }

    @Override
    protected void injectMembers(HasActivitySubcomponentBuilders builder) {
        ((SearchActivityComponent.Builder) builder.getActivityComponentBuilder(SearchActivity.class))
                .navigationModule(new NavigationModule(this))
                .activityModule(new SearchActivityComponent.SearchActivityModule(this))
                .build().injectMembers(this);
    }



    @Override
    public void updateField(Field item) {
        // Before initializeRecyclerView there is no adapter, and the update is dropped.
        if (mAdapter != null) {
            mAdapter.updateItem(item);
        }
    }

    @Override
    public Observable<Field> getOnSuggestionClicked() {
        return mSuggestionClickedPubSub;
    }

    @Override
    public String getSearchText() {
        return mEditSearch.getText().toString();
    }

    @Override
    public Observable<CharSequence> getOnWriteObservable() {
        // RxBinding emits the current text on subscription and then every change, including the
        // clear done by resetSearchText.
        return RxTextView.textChanges(mEditSearch);
    }

    @Override
    public Observable<String> getFilterClickObservable() {
        return mFilterClickPubSub;
    }

    @Override
    public Observable<String> getClearFilterObservable() {
        return mClearFilterPubSub;
    }

    @Override
    public void setClearActive(boolean active) {
        mButtonClearSearch.setEnabled(active);
        // INVISIBLE rather than GONE keeps the search bar's layout from shifting.
        mButtonClearSearch.setVisibility(active ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void resetSearchText() {
        mEditSearch.setText("");
    }

    /**
     * A null or empty value puts the filter's own label back. Keys without a button, such as
     * "name", are ignored.
     */
    @Override
    public void setFilterTitle(String title, String value) {
        TextView button = mFilterButtons.get(title);
        if (button != null) {
            // For example, ("customer", "") shows the customer label and unselects the button,
            // while ("customer", "Acme") shows "Acme" and marks it selected.
            button.setText(value == null || value.isEmpty() ? getFilterLabel(title) : value);
            button.setSelected(value != null && !value.isEmpty());
        }
    }

    @Override
    public void showDialog(CharSequence[] dialogItems, int currentSelection, String title) {
        showDialog(dialogItems, currentSelection, title, null);
    }

    /**
     * currentSelection is the stored id (or -1); the entry holding that id is checked. Position 0
     * is the "none" entry, so the answer is 0 for none and n for the nth option.
     */
    @Override
    public void showDialog(CharSequence[] dialogItems, int currentSelection, String title, String subtitle) {
        // Stays 0, the "none" entry, when the key has no options in mFilters or the id is not
        // found.
        int checked = 0;
        LinkedHashMap<Integer, String> options = mFilters != null ? mFilters.get(title) : null;
        if (options != null) {
            int position = 1;
            // Positions follow the map's insertion order: with ids 12, 7, 30 and currentSelection
            // 7, checked becomes 2.
            for (Integer id : options.keySet()) {
                if (id == currentSelection) {
                    checked = position;
                    break;
                }
                position++;
            }
        }

        // The caller's items are shifted one place to make room for "none" at index 0.
        CharSequence[] items = new CharSequence[dialogItems.length + 1];
        items[0] = getString(R.string.choice_none);
        System.arraycopy(dialogItems, 0, items, 1, dialogItems.length);

        String dialogTitle = getFilterLabel(title);
        new AlertDialog.Builder(this)
                .setTitle(subtitle == null ? dialogTitle : dialogTitle + ": " + subtitle)
                .setSingleChoiceItems(items, checked, (dialog, which) -> {
                    dialog.dismiss();
                    // Emits the raw list position, not an id, and the dialog has no OK button
                    // because a tap closes it at once.
                    mSearchFilterPubSub.onNext(new DialogSelection(title, which));
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    @Override
    public void showNumberPickerDialog(int firstNumber, int lastNumber, int initialNumber, String title) {
        NumberPicker picker = new NumberPicker(this);
        picker.setMinValue(firstNumber);
        picker.setMaxValue(lastNumber);
        picker.setValue(initialNumber);
        // Stops at the limits instead of wrapping from the last number back to the first.
        picker.setWrapSelectorWheel(false);

        new AlertDialog.Builder(this)
                .setTitle(getFilterLabel(title))
                .setView(picker)
                .setPositiveButton(android.R.string.ok,
                        (dialog, which) -> mSearchFilterPubSub.onNext(new DialogSelection(title, picker.getValue())))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    @Override
    public void showDatePickerDialog(Date from) {
        Calendar calendar = Calendar.getInstance();
        // from must not be null; the dialog opens on that day.
        calendar.setTime(from);
        new DatePickerDialog(this, (view, year, month, dayOfMonth) -> {
            Calendar chosen = Calendar.getInstance();
            // clear() zeroes the time fields, so the emitted Date is local midnight of the chosen
            // day; the month is 0-based in both the dialog and Calendar.
            chosen.clear();
            chosen.set(year, month, dayOfMonth);
            // Always emitted under the "lastFlight" key, whatever filter opened it.
            mSearchFilterPubSub.onNext(new DialogSelection("lastFlight", chosen.getTime()));
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    @Override
    public PublishSubject<DialogSelection> getSearchFilterPubSub() {
        return mSearchFilterPubSub;
    }

    @Override
    public void showLoadingAnimation(Boolean show) {
        mProgress.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void initializeRecyclerView(List<Field> fields, HashMap<String, LinkedHashMap<Integer, String>> filters) {
        mFilters = filters;
        // Each call builds a new adapter, replacing the previous one and its click forwarding.
        mAdapter = new SearchRecyclerViewAdapter(fields, filters);
        mAdapter.getViewClickedObservable().subscribe(mSuggestionClickedPubSub::onNext);
        mRecyclerResults.setAdapter(mAdapter);
    }

    @Override
    public void setRecyclerResults(List<Field> fields) {
        if (mAdapter != null) {
            // Ignored until initializeRecyclerView has created the adapter.
            mAdapter.replaceAll(fields);
        }
    }

    private String getFilterLabel(String key) {
        for (int i = 0; i < FILTER_KEYS.length; i++) {
            if (FILTER_KEYS[i].equals(key)) {
                return getString(FILTER_LABELS[i]);
            }
        }
        // Unknown keys come back unchanged; "name", for example, is returned as "name".
        return key;
    }
}
