/*
 * Binds the fragment's RecyclerView by id when constructed and clears it on unbind. The first
 * unbind nulls the target reference, so a second unbind throws IllegalStateException.
 */
package com.aldelix.isagredo.hemavlayers.presentation.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldelix.isagredo.hemavlayers.presentation.R;

public class PdfsFragment_ViewBinding implements Unbinder {
    private PdfsFragment target;

    @UiThread
    public PdfsFragment_ViewBinding(PdfsFragment target, View source) {
        this.target = target;

        // Throws if the layout has no content_deliverables view or that view is not a
        // RecyclerView.
        target.mRecyclerDeliverables = Utils.findRequiredViewAsType(source, R.id.content_deliverables, "field 'mRecyclerDeliverables'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PdfsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerDeliverables = null;
    }
}
