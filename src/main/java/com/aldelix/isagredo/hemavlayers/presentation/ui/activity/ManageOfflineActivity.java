package com.aldelix.isagredo.hemavlayers.presentation.ui.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.aldelix.isagredo.hemavlayers.domain.entity.Deliverable;
import com.aldelix.isagredo.hemavlayers.presentation.R;
import com.aldelix.isagredo.hemavlayers.presentation.base.activity.BaseActivity;
import com.aldelix.isagredo.hemavlayers.presentation.di.HasActivitySubcomponentBuilders;
import com.aldelix.isagredo.hemavlayers.presentation.di.component.activity.ManageOfflineActivityComponent;
import com.aldelix.isagredo.hemavlayers.presentation.presenter.ManageOfflineActivityPresenter;
import com.aldelix.isagredo.hemavlayers.presentation.ui.view.ManageOfflineActivityView;

import io.reactivex.subjects.PublishSubject;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Lists the deliverables stored offline, grouped by field, each with a delete button. Back returns
 * the ids of the deleted ones.
 */
public class ManageOfflineActivity extends BaseActivity<ManageOfflineActivityPresenter>
        implements ManageOfflineActivityView {

    private ExpandableListView mListOffline;
    private OfflineListAdapter mAdapter = new OfflineListAdapter();

    private PublishSubject<Map.Entry<String, Deliverable>> mDeleteClickedPubSub = PublishSubject.create();
    private PublishSubject<Boolean> mBackPressedPubSub = PublishSubject.create();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_manage_offline);
        mListOffline = (ExpandableListView) findViewById(R.id.list_offline);
        mListOffline.setEmptyView(findViewById(R.id.txt_offline_empty));
        mListOffline.setAdapter(mAdapter);

        super.onCreate(savedInstanceState);
        initializeToolbar();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(R.string.offline_title);
    }

    @Override
    protected void injectMembers(HasActivitySubcomponentBuilders builder) {
        ((ManageOfflineActivityComponent.Builder) builder.getActivityComponentBuilder(ManageOfflineActivity.class))
                .activityModule(new ManageOfflineActivityComponent.ManageOfflineActivityModule(this))
                .build().injectMembers(this);
    }

    /**
     * Back and the toolbar's up arrow go through the presenter, which returns the deleted ids.
     */
    @Override
    public void onBackPressed() {
        mBackPressedPubSub.onNext(true);
    }



    @Override
    public void setListData(LinkedHashMap<String, HashMap<String, Deliverable>> offlineDeliverables) {
        mAdapter.setData(offlineDeliverables);
        for (int i = 0; i < mAdapter.getGroupCount(); i++) {
            mListOffline.expandGroup(i);
        }
    }

    @Override
    public void updateList(LinkedHashMap<String, HashMap<String, Deliverable>> offlineDeliverables) {
        mAdapter.setData(offlineDeliverables);
    }

    @Override
    public void showDeliverableDeletedMessage(boolean layer, String delivName) {
        showMessage(getString(layer ? R.string.offline_deleted : R.string.offline_files_deleted, delivName));
    }

    @Override
    public PublishSubject<Map.Entry<String, Deliverable>> getOnDeleteOfflineClickedPubSub() {
        return mDeleteClickedPubSub;
    }

    @Override
    public PublishSubject<Boolean> getOnBackPressedPubSub() {
        return mBackPressedPubSub;
    }

    /**
     * Groups are the field names in the given order; the children of each are its
     * "date : layer" entries sorted by that text.
     */
    private class OfflineListAdapter extends BaseExpandableListAdapter {
        private List<String> mGroups = new ArrayList<>();
        private List<List<Map.Entry<String, Deliverable>>> mChildren = new ArrayList<>();

        void setData(LinkedHashMap<String, HashMap<String, Deliverable>> data) {
            mGroups.clear();
            mChildren.clear();
            if (data != null) {
                for (Map.Entry<String, HashMap<String, Deliverable>> group : data.entrySet()) {
                    List<Map.Entry<String, Deliverable>> children = new ArrayList<>();
                    for (Map.Entry<String, Deliverable> child : new TreeMap<>(group.getValue()).entrySet()) {
                        children.add(new AbstractMap.SimpleEntry<>(child.getKey(), child.getValue()));
                    }
                    mGroups.add(group.getKey());
                    mChildren.add(children);
                }
            }
            notifyDataSetChanged();
        }

        @Override
        public int getGroupCount() {
            return mGroups.size();
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            return mChildren.get(groupPosition).size();
        }

        @Override
        public String getGroup(int groupPosition) {
            return mGroups.get(groupPosition);
        }

        @Override
        public Map.Entry<String, Deliverable> getChild(int groupPosition, int childPosition) {
            return mChildren.get(groupPosition).get(childPosition);
        }

        @Override
        public long getGroupId(int groupPosition) {
            return groupPosition;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext())
                        .inflate(android.R.layout.simple_expandable_list_item_1, parent, false);
            }
            ((TextView) convertView.findViewById(android.R.id.text1)).setText(getGroup(groupPosition));
            return convertView;
        }

        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.row_offline_deliverable, parent, false);
            }
            Map.Entry<String, Deliverable> entry = getChild(groupPosition, childPosition);
            ((TextView) convertView.findViewById(R.id.txt_offline_name)).setText(entry.getKey());
            // Set on every call, because a recycled row still holds the previous entry's listener.
            convertView.findViewById(R.id.btn_offline_delete)
                    .setOnClickListener(v -> mDeleteClickedPubSub.onNext(entry));
            return convertView;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return false;
        }
    }
}
