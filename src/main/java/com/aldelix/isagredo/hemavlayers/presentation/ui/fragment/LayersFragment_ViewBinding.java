/*
 * Fills the two view fields of LayersFragment from the inflated layout and clears them again on
 * unbind. Each lookup is required, so a missing view or one of the wrong type fails while the
 * fragment's view is being bound.
 */
package com.aldelix.isagredo.hemavlayers.presentation.ui.fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldelix.isagredo.hemavlayers.presentation.R;

public class LayersFragment_ViewBinding implements Unbinder {
  private LayersFragment target;

  @UiThread
  public LayersFragment_ViewBinding(LayersFragment target, View source) {
    this.target = target;

    // The quoted field name is used in the failure message if the view is missing or has the wrong
    // type.
    target.mLayoutContent = Utils.findRequiredViewAsType(source, R.id.content_snapshot, "field 'mLayoutContent'", ViewGroup.class);
    target.mRecyclerDeliverables = Utils.findRequiredViewAsType(source, R.id.content_deliverables, "field 'mRecyclerDeliverables'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    LayersFragment target = this.target;
    // unbind works only once. A second call throws because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayoutContent = null;
    target.mRecyclerDeliverables = null;
  }
}
