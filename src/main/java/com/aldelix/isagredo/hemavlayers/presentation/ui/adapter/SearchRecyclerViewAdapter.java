/*
 * Shows Field search results as rows filled with name, type name, customer name and plantation
 * year, and sets each row's Field as its view tag. Clicks on a row are turned back into the tagged
 * Field and pushed onto a subject that callers read through getViewClickedObservable. The adapter
 * keeps its own copy of the list. updateItem swaps one entry by id and replaceAll swaps the whole
 * list, and each sends the matching RecyclerView notification so rows rebind.
 */
package com.aldelix.isagredo.hemavlayers.presentation.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.maps.MapView;
import com.aldelix.isagredo.hemavlayers.domain.entity.Field;
import com.aldelix.isagredo.hemavlayers.presentation.R;
import com.aldelix.isagredo.hemavlayers.presentation.ui.viewholder.SearchViewHolder;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Adapter for the field search results
 *
 */
public class SearchRecyclerViewAdapter extends RecyclerView.Adapter<SearchViewHolder> {
    public static int FIELD_TAG = 1;
    private  HashMap<String, LinkedHashMap<Integer, String>> mIdValues;
    protected HashSet<MapView> mMapViews = new HashSet<>();
    private PublishSubject<Field> mViewClickSubject = PublishSubject.create();
    private List<Field> mFieldList = new ArrayList<>();

    /**
     * The list's contents and the map's entries are copied into collections owned by the adapter,
     * so later adds or removes on the caller's list do not change the rows until replaceAll is
     * called.
     */
    public SearchRecyclerViewAdapter(List<Field> fields, HashMap<String, LinkedHashMap<Integer, String>> idValues) {
        mFieldList.addAll(fields);
        mIdValues = new HashMap<>();
        mIdValues.putAll(idValues);
    }

    public Observable<Field> getViewClickedObservable() {
        return mViewClickSubject;
    }

    @Override
    public SearchViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_search_suggestion, parent, false);
        // This subscription is made once per created holder, not per bind. It reads the view tag
        // when the click happens instead of capturing a Field here, so it reports whatever Field
        // was last tagged onto this view. It stops when the parent RecyclerView detaches.
        RxView.clicks(itemView)
                .takeUntil(RxView.detaches(parent))
                .map(object -> itemView)
                .subscribe(v -> mViewClickSubject.onNext((Field)v.getTag()));
        return new SearchViewHolder(parent.getContext(), itemView);
    }

    @Override
    public void onBindViewHolder(final SearchViewHolder holder, int position) {
        Field field = mFieldList.get(position);
        holder.name.setText(field.getName());
        // A missing type, customer or plantation year is shown as empty text. A recycled row then
        // never keeps the text of the Field it showed before.
        holder.type.setText(field.getFieldType() != null ? field.getFieldType().getName() : "");
        holder.customer.setText(field.getCustomer() != null ? field.getCustomer().getName() : "");
        holder.plantationYear.setText(field.getPlantationYear() != null ? field.getPlantationYear() : "");

        holder.view.setTag(field);
        holder.setParcels(field.getCoordinates());
    }

    /**
     * Replaces the first entry whose id matches the model's, at the same index, and notifies only
     * that position. If nothing matches, the list and the view stay as they are. Example: ids [4,
     * 7, 9] with a model of id 7 replace index 1 and call notifyItemChanged(1).
     */
    public void updateItem(Field model) {
        int i = 0;
        for (Field field : mFieldList) {
            if (field.getId() == model.getId()) {
                mFieldList.remove(i);
                mFieldList.add(i, model);
                notifyItemChanged(i);
                break;
            }
            i++;
        }

    }

    @Override
    public int getItemCount() {
        return mFieldList.size();
    }

    @Override
    public void onViewRecycled(SearchViewHolder holder) {
        // Lets the holder run its own recycling step each time RecyclerView recycles a row.
        holder.onViewRecycled();
    }

    /**
     * Replaces every entry and redraws all rows, because no per-item change events are sent.
     */
    public void replaceAll(List<Field> models) {
        mFieldList.clear();
        mFieldList.addAll(models);
        notifyDataSetChanged();
    }
}
