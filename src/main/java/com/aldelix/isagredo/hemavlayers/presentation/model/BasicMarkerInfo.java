/*
 * Holds a marker's coordinates, the id of the item it belongs to and its index within that item,
 * set through chained setters.
 */
package com.aldelix.isagredo.hemavlayers.presentation.model;

public class BasicMarkerInfo {

    /**
     * The boxed coordinates stay null until set, while the index defaults to 0.
     */
    private Double mLatitude;
    private Double mLongitude;
    private String mParentId;
    private int mIndex;

    public Double getLatitude() {
        return mLatitude;
    }

    public BasicMarkerInfo setLatitude(Double latitude) {
        this.mLatitude = latitude;
        return this;
    }

    public Double getLongitude() {
        return mLongitude;
    }

    public BasicMarkerInfo setLongitude(Double longitude) {
        this.mLongitude = longitude;
        return this;
    }

    public String getParentId() {
        return mParentId;
    }

    public BasicMarkerInfo setParentId(String parentId) {
        this.mParentId = parentId;
        return this;
    }

    public int getIndex() {
        return mIndex;
    }

    public BasicMarkerInfo setIndex(int index) {
        this.mIndex = index;
        return this;
    }
}
