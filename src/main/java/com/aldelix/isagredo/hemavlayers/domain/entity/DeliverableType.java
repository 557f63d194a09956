/*
 * Describes a deliverable's type: an id, a format id, a name, a format string and a list of
 * LegendColorsType entries. Deliverable and ContentLayerSat each hold one of these through
 * setType. Every setter returns this for chaining.
 */
package com.aldelix.isagredo.hemavlayers.domain.entity;

import java.io.Serializable;
import java.util.List;

public class DeliverableType implements Serializable {

    private int mId;
    private int mFormatId;
    private String mName;
    private String mFormat;
    private List<LegendColorsType> mLegendsColors;

    public int getId() {
        return mId;
    }

    public DeliverableType setId(int id) {
        this.mId = id;
        return this;
    }

    public int getFormatId() {
        return mFormatId;
    }

    public DeliverableType setFormatId(int formatId) {
        this.mFormatId = formatId;
        return this;
    }

    public String getName() {
        return mName;
    }

    public DeliverableType setName(String name) {
        mName = name;
        return this;
    }

    public String getFormat() {
        return mFormat;
    }

    public DeliverableType setFormat(String format) {
        mFormat = format;
        return this;
    }

    public List<LegendColorsType> getLegendsColors() {
        return mLegendsColors;
    }

    /**
     * Keeps the caller's list as it is. Each LegendColorsType carries its own order_by value, and
     * this class does not sort the list by it.
     */
    public DeliverableType setLegendsColors(List<LegendColorsType> legendsColors) {
        this.mLegendsColors = legendsColors;
        return this;
    }

}
