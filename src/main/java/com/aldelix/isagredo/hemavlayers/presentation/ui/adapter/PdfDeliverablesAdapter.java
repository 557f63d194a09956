/*
 * Shows one row per deliverable with the name of its type, or no text when the type is null, and
 * sends the tapped deliverable to the caller's subject.
 */
package com.aldelix.isagredo.hemavlayers.presentation.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.aldelix.isagredo.hemavlayers.domain.entity.Deliverable;
import com.aldelix.isagredo.hemavlayers.presentation.R;

import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

/**
 * One row per downloadable deliverable, showing its type name; tapping a row pushes that
 * deliverable to the subject given by the caller.
 */
public class PdfDeliverablesAdapter extends RecyclerView.Adapter<PdfDeliverablesAdapter.ViewHolder> {

    private final PublishSubject<Deliverable> mOnDeliverableClicked;
    private List<Deliverable> mItems = new ArrayList<>();

    public PdfDeliverablesAdapter(PublishSubject<Deliverable> onDeliverableClicked) {
        mOnDeliverableClicked = onDeliverableClicked;
    }

    public void setListItems(List<Deliverable> items) {
        // The list is copied, so the caller's later changes do not reach the rows.
        mItems = new ArrayList<>(items);
        notifyDataSetChanged();
    }

    public List<Deliverable> getItems() {
        return mItems;
    }

    public void clear() {
        mItems.clear();
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_pdf_deliverable, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Deliverable deliverable = mItems.get(position);
        holder.mTitle.setText(deliverable.getType() != null ? deliverable.getType().getName() : null);
        // The listener is set again on each bind and captures the deliverable bound at that time.
        holder.itemView.setOnClickListener(view -> mOnDeliverableClicked.onNext(deliverable));
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView mTitle;

        ViewHolder(View itemView) {
            super(itemView);
            mTitle = (TextView) itemView.findViewById(R.id.txt_title);
        }
    }
}
