/*
 * Adapts ItemTouchHelper callbacks to an ItemTouchHelperAdapter: dragging starts on long press, is
 * limited to vertical movement, and each move is forwarded to the adapter as a pair of adapter
 * positions.
 */
package com.aldelix.isagredo.hemavlayers.presentation.base.util;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

import com.aldelix.isagredo.hemavlayers.presentation.base.contract.ItemTouchHelperAdapter;

/**
 * Lets the user reorder rows by long-press dragging up or down; swiping is off. Moves are handed
 * to the adapter as they happen.
 */
public class ItemTouchHelperCallback extends ItemTouchHelper.Callback {

    private final ItemTouchHelperAdapter mAdapter;

    public ItemTouchHelperCallback(ItemTouchHelperAdapter adapter) {
        mAdapter = adapter;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return true;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Swipe flags are 0, and swiping is also disabled above, so the helper has no swipe
        // gesture to report to onSwiped.
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // The adapter's return value becomes the callback result; ItemTouchHelper treats true as
        // the item having moved to the target's position.
        return mAdapter.onItemMove(viewHolder.getAdapterPosition(), target.getAdapterPosition());
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        mAdapter.onItemDismiss(viewHolder.getAdapterPosition());
    }
}
