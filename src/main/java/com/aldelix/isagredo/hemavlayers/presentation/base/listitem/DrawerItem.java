/*
 * Holds one drawer entry: an id, the title text and a drawable resource id that DrawerAdapter
 * resolves and shows as the row's icon. Setters can change each field after construction.
 */
package com.aldelix.isagredo.hemavlayers.presentation.base.listitem;

public class DrawerItem {
    private String mTitle;
    private int mIconResId;
    private int mId;

    public DrawerItem(int id, String title, int iconResId) {
        mId = id;
        mTitle = title;
        mIconResId = iconResId;
    }

    public void setTitle(String title) {
        this.mTitle = title;
    }

    public void setIconResId(int iconResId) {
        this.mIconResId = iconResId;
    }

    public void setId(int id) {
        this.mId = id;
    }

    public String getTitle() {
        return mTitle;
    }

    public int getIconResId() {
        return mIconResId;
    }

    public int getId() {
        return mId;
    }

}
