/*
 * Fills eight view fields of MapFragment from its inflated layout: the map, the map button
 * container, the snapshot selector with its list and empty-state layouts, and the current-snapshot
 * label. Each lookup is required, so binding fails at once if the layout lacks any of these ids or
 * holds a view of another type. unbind sets every one of these fields back to null so the fragment
 * stops referring to the destroyed views.
 */
package com.aldelix.isagredo.hemavlayers.presentation.ui.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.maps.MapView;
import com.aldelix.isagredo.hemavlayers.presentation.R;

public class MapFragment_ViewBinding implements Unbinder {
  private MapFragment target;

  @UiThread
  public MapFragment_ViewBinding(MapFragment target, View source) {
    this.target = target;

    // The quoted field name is used in the failure message when the view is missing or has the
    // wrong type.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mMapView'", MapView.class);
    target.mMapLayout = Utils.findRequiredViewAsType(source, R.id.map_layout, "field 'mMapLayout'", ViewGroup.class);
    target.mMapButtons = Utils.findRequiredViewAsType(source, R.id.map_buttons, "field 'mMapButtons'", ViewGroup.class);
    target.mLayoutSnapshotSelector = Utils.findRequiredViewAsType(source, R.id.snapshot_selector, "field 'mLayoutSnapshotSelector'", ViewGroup.class);
    target.mLayoutNoSnapshots = Utils.findRequiredViewAsType(source, R.id.layout_no_snapshots, "field 'mLayoutNoSnapshots'", ViewGroup.class);
    target.mLayoutSnapshotList = Utils.findRequiredViewAsType(source, R.id.layout_snapshot_list, "field 'mLayoutSnapshotList'", ViewGroup.class);
    target.mListSnapshots = Utils.findRequiredViewAsType(source, R.id.list_snapshots, "field 'mListSnapshots'", ListView.class);
    target.mTextCurrentSnapshot = Utils.findRequiredViewAsType(source, R.id.txt_current_snapshot, "field 'mTextCurrentSnapshot'", TextView.class);
  }

  @Override
  public void unbind() {
    MapFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of silently nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMapView = null;
    target.mMapLayout = null;
    target.mMapButtons = null;
    target.mLayoutSnapshotSelector = null;
    target.mLayoutNoSnapshots = null;
    target.mLayoutSnapshotList = null;
    target.mListSnapshots = null;
    target.mTextCurrentSnapshot = null;
  }
}
