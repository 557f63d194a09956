/*
 * Turns a list of drawer entries into list rows, each showing one entry's icon and title. Rows are
 * inflated from the layout id given to the constructor and then reused. A holder stored as the row
 * view's tag keeps the looked-up title and icon views, so a recycled row is refilled without
 * searching its children again.
 */
package com.aldelix.isagredo.hemavlayers.presentation.base.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.aldelix.isagredo.hemavlayers.presentation.R;
import com.aldelix.isagredo.hemavlayers.presentation.base.listitem.DrawerItem;

import java.util.List;

public class DrawerAdapter extends ArrayAdapter<DrawerItem> {

    private LayoutInflater mInflater;
    private int mLayoutResourceId;
    private List<DrawerItem> mItems;

    /**
     * getView reads entries from mItems by position, so positions the list widget asks for must
     * fall within this list.
     */
    public DrawerAdapter(@NonNull Context context, @LayoutRes int layoutResourceId, @NonNull List<DrawerItem> items) {
        super(context, layoutResourceId, items);
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        mItems = items;
        mLayoutResourceId = layoutResourceId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DrawerItemHolder drawerItemHolder;

        // A null convertView means there is no row to reuse. The row is inflated without attaching
        // it to parent, since the list attaches it itself, and the layout must contain views with
        // ids title and icon.
        if (convertView == null) {
            convertView = mInflater.inflate(mLayoutResourceId, parent, false);
            drawerItemHolder = new DrawerItemHolder();

            drawerItemHolder.title = (TextView) convertView.findViewById(R.id.title);
            drawerItemHolder.icon = (ImageView) convertView.findViewById(R.id.icon);

            convertView.setTag(drawerItemHolder);
        } else {
            drawerItemHolder = (DrawerItemHolder) convertView.getTag();
        }

        DrawerItem drawerItem = mItems.get(position);

        // The icon is set again on every bind because a reused row may still show another entry's
        // icon.
        Drawable drawable = convertView.getResources().getDrawable(drawerItem.getIconResId());
        drawerItemHolder.icon.setImageDrawable(drawable);
        drawerItemHolder.title.setText(drawerItem.getTitle());

        return convertView;
    }

    /**
     * Caches one row's child views between binds.
     */
    private static class DrawerItemHolder {
        TextView title;
        ImageView icon;
    }
}
