/*
 * Holds one legend entry: an id, an order_by value, a name and a color. getTitle and setTitle read
 * and write the name field, while getType and setType read and write the color string. The setters
 * return void.
 */
package com.aldelix.isagredo.hemavlayers.domain.entity;

import java.io.Serializable;

public class LegendColorsType implements Serializable {

    private int mId;
    private int mOrder_by;
    private String mName;
    private String mColor;

    public int getId() {
        return mId;
    }

    public void setId(int id) {
        this.mId = id;
    }

    public String getTitle() {
        return mName;
    }

    public void setTitle(String title) {
        this.mName = title;
    }

    public String getType() {
        return mColor;
    }

    public void setType(String type) {
        this.mColor = type;
    }

    public int getOrderBy() {
        return mOrder_by;
    }

    public void setOrderBy(int orderBy) {
        this.mOrder_by = orderBy;
    }
}
