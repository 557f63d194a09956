/*
 * Drives a list of map layers whose rows report user actions through four subjects: header clicks,
 * layer changes, the new order after a drag, and download requests. A fifth, optional observable
 * of ids whose offline copy was removed sets those rows back to downloadable. Per-layer state
 * lives in mStatus. statusAt creates it the first time a row is toggled or its opacity is dragged,
 * and onItemMove renumbers its z-index after every move. emitLayerChanged builds each map message
 * from the item plus that state, so setListItems and setPreviousStatus must come before
 * loadPreviousLayers for it to replay anything.
 */
package com.aldelix.isagredo.hemavlayers.presentation.ui.adapter;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.aldelix.isagredo.hemavlayers.domain.entity.Deliverable;
import com.aldelix.isagredo.hemavlayers.domain.entity.LegendColorsType;
import com.aldelix.isagredo.hemavlayers.presentation.R;
import com.aldelix.isagredo.hemavlayers.presentation.base.contract.ItemTouchHelperAdapter;
import com.aldelix.isagredo.hemavlayers.presentation.base.models.DeliverableCurrentStatus;
import com.aldelix.isagredo.hemavlayers.presentation.base.models.DeliverableLayerModifyObject;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

/**
 * Rows of the deliverable layers of the current snapshot. Each row turns its layer on or off,
 * sets its opacity, asks for an offline copy and shows the legend under a clickable header.
 * Dragging reorders the layers; the first row is drawn on top (z-index = count - position).
 * The state of each layer (visible, opacity progress 0-100, z-index) is kept by deliverable id,
 * so it survives a reload of the list until clearPreviousStatus.
 */
public class DeliverablesAdapter extends RecyclerView.Adapter<DeliverablesAdapter.ViewHolder>
        implements ItemTouchHelperAdapter {

    /**
     * Receives the clicked header view itself, not the deliverable.
     */
    private final PublishSubject<View> mDeliverableClicked;
    private final PublishSubject<DeliverableLayerModifyObject> mLayerChanged;
    /**
     * Receives every listed deliverable id after a move, in display order, top layer first.
     */
    private final PublishSubject<List<Integer>> mLayerOrderChanged;
    private final PublishSubject<Deliverable> mDownloadClicked;
    private List<Deliverable> mItems = new ArrayList<>();
    /**
     * Keyed by deliverable id, not position, so entries follow a row through moves and reloads; it
     * may hold ids that are no longer listed.
     */
    private HashMap<Integer, DeliverableCurrentStatus> mStatus = new HashMap<>();

    public DeliverablesAdapter(PublishSubject<View> deliverableClicked,
                               PublishSubject<DeliverableLayerModifyObject> layerChanged,
                               PublishSubject<List<Integer>> layerOrderChanged,
                               PublishSubject<Deliverable> downloadClicked,
                               Observable<Set<Integer>> offlineRemoved) {
        mDeliverableClicked = deliverableClicked;
        mLayerChanged = layerChanged;
        mLayerOrderChanged = layerOrderChanged;
        mDownloadClicked = downloadClicked;
        // A null observable is allowed; otherwise each emitted id set goes to onOfflineRemoved.
        if (offlineRemoved != null)
            offlineRemoved.subscribe(this::onOfflineRemoved);
    }

    public void setListItems(List<Deliverable> items) {
        // The list is copied, so later changes to the caller's list do not reach the rows; mStatus
        // is left as it is.
        mItems = new ArrayList<>(items);
        notifyDataSetChanged();
    }

    public List<Deliverable> getItems() {
        // Returns the adapter's own list, in the current drag order.
        return mItems;
    }

    public void clear() {
        // Only the items go; kept layer states stay in mStatus.
        mItems.clear();
        notifyDataSetChanged();
    }

    /**
     * Replaces the item with the same id as the given deliverable.
     */
    public void updateElement(Deliverable deliverable, boolean notify) {
        // Only the first item with a matching id is replaced, and nothing changes when none
        // matches. Passing notify as false leaves the redraw to the caller.
        for (int i = 0; i < mItems.size(); i++) {
            if (mItems.get(i).getId() == deliverable.getId()) {
                mItems.set(i, deliverable);
                if (notify)
                    notifyItemChanged(i);
                return;
            }
        }
    }

    public void setPreviousStatus(HashMap<Integer, DeliverableCurrentStatus> status) {
        // The map is taken as is, not copied, so later changes on either side are shared; null
        // starts from an empty map.
        mStatus = status != null ? status : new HashMap<>();
    }

    public HashMap<Integer, DeliverableCurrentStatus> getCurrentStatus() {
        // Returns the live map, in a form setPreviousStatus accepts again.
        return mStatus;
    }

    public void clearPreviousStatus() {
        // Cleared in place, so a map handed in or handed out earlier is emptied as well.
        mStatus.clear();
    }

    /**
     * Shows again on the map every listed layer whose kept state is visible.
     */
    public void loadPreviousLayers() {
        // Layers are sent in list order with their kept z-index; ids with no state or a hidden
        // state are skipped.
        for (int i = 0; i < mItems.size(); i++) {
            DeliverableCurrentStatus status = mStatus.get(mItems.get(i).getId());
            if (status != null && status.isVisible())
                emitLayerChanged(i);
        }
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        // Negative positions such as RecyclerView.NO_POSITION are refused and nothing moves.
        if (fromPosition < 0 || toPosition < 0)
            return false;
        // Example: [A,B,C,D] moved from 0 to 2 becomes [B,C,D] after the remove and [B,C,A,D]
        // after the insert.
        mItems.add(toPosition, mItems.remove(fromPosition));
        notifyItemMoved(fromPosition, toPosition);

        List<Integer> ids = new ArrayList<>();
        // Every row is renumbered because a move shifts all rows between the two positions; for
        // [B,C,A,D] that gives 4,3,2,1. Rows without state get their z-index later, when statusAt
        // creates it.
        for (int i = 0; i < mItems.size(); i++) {
            int id = mItems.get(i).getId();
            ids.add(id);
            DeliverableCurrentStatus status = mStatus.get(id);
            if (status != null)
                status.setZIndex(zIndexAt(i));
        }
        if (mLayerOrderChanged != null)
            mLayerOrderChanged.onNext(ids);
        return true;
    }

    @Override
    public void onItemDismiss(int position) {
        // Its kept state stays in mStatus, and no order or layer event is sent.
        mItems.remove(position);
        notifyItemRemoved(position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_deliverable, parent, false);
        ViewHolder holder = new ViewHolder(view);

        // Listeners are set once per holder and read getAdapterPosition at click time, so they
        // stay correct after moves. NO_POSITION, returned while a row is being removed, is
        // ignored.
        holder.mHeader.setOnClickListener(mDeliverableClicked::onNext);
        holder.mVisible.setOnClickListener(v -> {
            int position = holder.getAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                // The checkbox has already toggled when the click arrives, so isChecked is the new
                // value.
                statusAt(position).setIsVisible(holder.mVisible.isChecked());
                emitLayerChanged(position);
            }
        });
        holder.mOpacity.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                int position = holder.getAdapterPosition();
                // The fromUser check keeps setProgress in onBindViewHolder from creating state or
                // emitting. A hidden layer's new opacity is stored and sent once it is made
                // visible.
                if (fromUser && position != RecyclerView.NO_POSITION) {
                    DeliverableCurrentStatus status = statusAt(position).setProgress(progress);
                    if (status.isVisible())
                        emitLayerChanged(position);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        holder.mDownload.setOnClickListener(v -> {
            int position = holder.getAdapterPosition();
            if (position != RecyclerView.NO_POSITION)
                mDownloadClicked.onNext(mItems.get(position));
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // A row with no kept state shows unchecked at progress 100, the value emitLayerChanged
        // turns into opacity 0.
        Deliverable deliverable = mItems.get(position);
        DeliverableCurrentStatus status = mStatus.get(deliverable.getId());

        holder.mTitle.setText(deliverable.getType() != null ? deliverable.getType().getName() : null);
        holder.mVisible.setChecked(status != null && status.isVisible());
        holder.mOpacity.setProgress(status != null ? status.getProgress() : 100);
        // Once an offline copy exists, the button is disabled and relabelled.
        holder.mDownload.setEnabled(!deliverable.hasOffline());
        holder.mDownload.setText(deliverable.hasOffline() ? R.string.ui_offline : R.string.ui_download);

        // A reused holder may carry an expanded legend, a running animation or a fixed height from
        // its last row, so all of these are reset to collapsed before the legend is rebuilt.
        holder.mArrow.setImageResource(R.drawable.ic_keyboard_arrow_down_white_24dp);
        holder.mLegend.clearAnimation();
        holder.mLegend.setVisibility(View.GONE);
        holder.mLegend.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        holder.mLegend.removeAllViews();
        if (deliverable.getType() != null && deliverable.getType().getLegendsColors() != null) {
            List<LegendColorsType> legends = new ArrayList<>(deliverable.getType().getLegendsColors());
            // The sort runs on a copy, ascending by orderBy, leaving the deliverable's own list
            // untouched.
            Collections.sort(legends, (a, b) -> Integer.compare(a.getOrderBy(), b.getOrderBy()));
            // 16 dp in pixels: at density 2 the swatch is 32 px square with 16 px padding.
            int size = (int) (16 * holder.itemView.getResources().getDisplayMetrics().density);
            for (LegendColorsType legend : legends) {
                TextView text = new TextView(holder.itemView.getContext());
                // A null or unknown colour string gives a transparent swatch instead of an
                // exception.
                ColorDrawable colour = new ColorDrawable(parseColor(legend.getType()));
                colour.setBounds(0, 0, size, size);
                text.setCompoundDrawables(colour, null, null, null);
                text.setCompoundDrawablePadding(size / 2);
                text.setText(legend.getTitle());
                holder.mLegend.addView(text);
            }
        }
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    private int zIndexAt(int position) {
        // Position 0 gets the highest value. With 3 rows, positions 0, 1 and 2 get 3, 2 and 1, so
        // the value is never below 1.
        return mItems.size() - position;
    }

    /**
     * Creates and stores the state on first use, with the z-index of the row's current position.
     */
    private DeliverableCurrentStatus statusAt(int position) {
        int id = mItems.get(position).getId();
        DeliverableCurrentStatus status = mStatus.get(id);
        if (status == null) {
            status = new DeliverableCurrentStatus().setZIndex(zIndexAt(position));
            mStatus.put(id, status);
        }
        return status;
    }

    /**
     * The map takes the opacity as the overlay transparency: 0 is opaque, 1 is invisible.
     */
    private void emitLayerChanged(int position) {
        // Hidden layers are sent too, with visible false. Opacity example: progress 30 gives 1 -
        // 0.3 = 0.7.
        Deliverable deliverable = mItems.get(position);
        DeliverableCurrentStatus status = statusAt(position);
        mLayerChanged.onNext(new DeliverableLayerModifyObject(status.isVisible(), deliverable.getId())
                .setBaseUrl(deliverable.getGeoserverUrl())
                .setLayerName(deliverable.getLayerName())
                .setIsOffline(deliverable.hasOffline())
                .setZIndex(status.getZIndex())
                .setOpacity(1f - status.getProgress() / 100f));
    }

    /**
     * Changes the deliverable objects in place and redraws each matching row with its download
     * button enabled again.
     */
    private void onOfflineRemoved(Set<Integer> deliverableIds) {
        for (int i = 0; i < mItems.size(); i++) {
            if (deliverableIds.contains(mItems.get(i).getId())) {
                mItems.get(i).setHasOffline(false);
                notifyItemChanged(i);
            }
        }
    }

    private static int parseColor(String colour) {
        try {
            // Color.parseColor throws for an unknown string and for null; both are
            // RuntimeExceptions.
            return Color.parseColor(colour);
        } catch (RuntimeException e) {
            return Color.TRANSPARENT;
        }
    }

    /**
     * Holds the views of one R.layout.row_deliverable row, looked up once when the holder is
     * created.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final View mHeader;
        final CheckBox mVisible;
        final TextView mTitle;
        final ImageView mArrow;
        final SeekBar mOpacity;
        final Button mDownload;
        final ViewGroup mLegend;

        ViewHolder(View itemView) {
            super(itemView);
            mHeader = itemView.findViewById(R.id.header);
            mVisible = (CheckBox) itemView.findViewById(R.id.check_visible);
            mTitle = (TextView) itemView.findViewById(R.id.txt_title);
            mArrow = (ImageView) itemView.findViewById(R.id.arrow);
            mOpacity = (SeekBar) itemView.findViewById(R.id.seek_opacity);
            mDownload = (Button) itemView.findViewById(R.id.btn_download);
            mLegend = (ViewGroup) itemView.findViewById(R.id.content_legend);
        }
    }
}
