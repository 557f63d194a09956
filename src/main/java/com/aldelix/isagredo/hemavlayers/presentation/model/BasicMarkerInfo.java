package com.aldelix.isagredo.hemavlayers.presentation.model;

/**
 * Latitude and longitude are boxed, so they stay null until set; unboxing them before that throws.
 */
public class BasicMarkerInfo {

    private Double mLatitude;
    private Double mLongitude;
    private String mParentId;
    private int mIndex;

    public Double getLatitude() {
        return mLatitude;
    }

    public BasicMarkerInfo setLatitude(Double mLatitude) {
        this.mLatitude = mLatitude;
        return this;
    }

    public Double getLongitude() {
        return mLongitude;
    }

    public BasicMarkerInfo setLongitude(Double mLongitude) {
        this.mLongitude = mLongitude;
        return this;
    }

    public String getParentId() {
        return mParentId;
    }

    public BasicMarkerInfo setParentId(String mParentId) {
        this.mParentId = mParentId;
        return this;
    }

    public int getIndex() {
        return mIndex;
    }

    /**
     * Setters return this so that calls can be chained.
     */
    public BasicMarkerInfo setIndex(int mIndex) {
        this.mIndex = mIndex;
        return this;
    }
}
