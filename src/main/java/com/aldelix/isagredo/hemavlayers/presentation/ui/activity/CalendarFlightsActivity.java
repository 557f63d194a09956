/*
 * Turns a field's snapshots into a list of unique dates and returns the one the user taps. The
 * Field arrives as a serializable extra, and its snapshot dates are deduplicated and ordered in a
 * TreeSet. The SnapshotAdapter pushes taps into a PublishSubject, whose subscriber sets the result
 * and finishes.
 */
package com.aldelix.isagredo.hemavlayers.presentation.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.ListView;

import com.aldelix.isagredo.hemavlayers.domain.entity.Field;
import com.aldelix.isagredo.hemavlayers.domain.entity.Snapshot;
import com.aldelix.isagredo.hemavlayers.presentation.R;
import com.aldelix.isagredo.hemavlayers.presentation.ui.adapter.SnapshotAdapter;

import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.TreeSet;

/**
 * Lists the flight (snapshot) dates of the field passed as "fieldSelected", newest first. A tapped
 * date is returned with RESULT_OK as the Date extra {@link #INTENT_SNAPSHOT_DATE}; back cancels.
 * It has no presenter and no component, so it is a plain AppCompatActivity.
 */
public class CalendarFlightsActivity extends AppCompatActivity {

    public static final String INTENT_SNAPSHOT_DATE = "snapshotDate";

    /**
     * Bridge from the adapter's rows to this activity; each emitted Date ends the screen.
     */
    private PublishSubject<Date> mOnSnapshotSelected = PublishSubject.create();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calendar_flights);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Field field = (Field) getIntent().getSerializableExtra("fieldSelected");
        // Reverse order puts the newest date first; the set also drops duplicates, so two
        // snapshots with the same Date give one row.
        TreeSet<Date> dates = new TreeSet<>(Collections.reverseOrder());
        // With no field, no snapshots or only undated snapshots, the list stays empty and the
        // empty view is shown.
        if (field != null) {
            setTitle(field.getName());
            if (field.getSnapshots() != null) {
                for (Snapshot snapshot : field.getSnapshots()) {
                    if (snapshot.getDate() != null) {
                        dates.add(snapshot.getDate());
                    }
                }
            }
        }

        ListView list = (ListView) findViewById(R.id.list_flights);
        list.setEmptyView(findViewById(R.id.txt_no_flights));
        list.setAdapter(new SnapshotAdapter(this, mOnSnapshotSelected, new ArrayList<>(dates)));
        mOnSnapshotSelected.subscribe(date -> {
            setResult(RESULT_OK, new Intent().putExtra(INTENT_SNAPSHOT_DATE, date));
            finish();
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Up is handled as back, so the activity finishes without setting a result.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
