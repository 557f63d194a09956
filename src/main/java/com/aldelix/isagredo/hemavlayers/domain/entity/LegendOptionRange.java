/*
 * Extends LegendOption with four int bounds, a minimum and maximum range and a minimum and maximum
 * value. Each bound has a plain getter and setter and defaults to 0.
 */
package com.aldelix.isagredo.hemavlayers.domain.entity;

public class LegendOptionRange extends LegendOption {

    private int mMinRange;
    private int mMaxRange;
    private int mMinVal;
    private int mMaxVal;

    public LegendOptionRange() {
        // Passes "range" to the inherited setType during construction, so each new instance
        // carries that type before any other setter runs.
        this.setType("range");
    }

    public int getMinRange() {
        return mMinRange;
    }

    public void setMinRange(int minRange) {
        this.mMinRange = minRange;
    }

    public int getMaxRange() {
        return mMaxRange;
    }

    public void setMaxRange(int maxRange) {
        this.mMaxRange = maxRange;
    }

    public int getMinVal() {
        return mMinVal;
    }

    public void setMinVal(int minVal) {
        this.mMinVal = minVal;
    }

    public int getMaxVal() {
        return mMaxVal;
    }

    public void setMaxVal(int maxVal) {
        this.mMaxVal = maxVal;
    }

}
