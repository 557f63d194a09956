/*
 * Lists snapshot dates, one row per date, and emits the tapped date on a subject supplied by the
 * caller. Each row title is built from a month-specific format pattern taken from a string array,
 * filled with the day and the year, then upper-cased.
 */
package com.aldelix.isagredo.hemavlayers.presentation.ui.adapter;

import android.content.Context;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.aldelix.isagredo.hemavlayers.presentation.R;

import io.reactivex.subjects.PublishSubject;

import java.util.Date;
import java.util.List;

public class SnapshotAdapter extends ArrayAdapter<Date> {

    private PublishSubject<Date> mOnSnapshotSelected;

    public SnapshotAdapter(Context context, PublishSubject<Date> onSnapshotSelected, List<Date> snapshots) {
        // The layout resource is 0 because getView inflates row_snapshot itself.
        super(context, 0, snapshots);
        mOnSnapshotSelected = onSnapshotSelected;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        Date date = getItem(position);

        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.row_snapshot, parent, false);
        }
        // The listener is set again on every call, so a reused convertView reports the date of its
        // current position and not the date it was first built for.
        convertView.setOnClickListener((view) -> mOnSnapshotSelected.onNext(date));

        TextView txtTitle = (TextView) convertView.findViewById(R.id.txt_title);

        String day = (String) DateFormat.format("dd", date);
        String month = (String) DateFormat.format("MM", date);
        String year = (String) DateFormat.format("yyyy", date);

        // The month number selects the pattern at index month - 1. For example, "03" becomes 3 and
        // picks index 2. That pattern then receives the day and the year, in that order.
        txtTitle.setText(String.format(getContext().getResources().getStringArray(R.array.date_months)[Integer.valueOf(month) - 1],
                day, year).toUpperCase());

        return convertView;
    }
}
