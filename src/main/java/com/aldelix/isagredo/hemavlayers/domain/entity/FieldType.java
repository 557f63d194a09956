/*
 * Names a field type by id and name and carries a list of LegendOption entries. get() returns the
 * same name as getName(), and setLegendColor writes the list that getLegendOption reads. The
 * two-argument constructor takes the id first, then the name.
 */
package com.aldelix.isagredo.hemavlayers.domain.entity;

import java.io.Serializable;
import java.util.List;

public class FieldType implements Serializable {

    private int mId;
    private String mName;
    private List<LegendOption> mLegendsColor;

    public FieldType() {}

    public FieldType(int id, String name) {
        this.mName = name;
        this.mId = id;
    }

    public String getName() {
        return mName;
    }

    public List<LegendOption> getLegendOption() {
        return mLegendsColor;
    }

    public FieldType setLegendColor(List<LegendOption> legendOption) {
        this.mLegendsColor = legendOption;
        return this;
    }

    public int getId() {
        return mId;
    }

    public FieldType setName(String name) {
        this.mName = name;
        return this;
    }

    public String get() {
        return mName;
    }

    public FieldType setId(int id) {
        this.mId = id;
        return this;
    }
}
