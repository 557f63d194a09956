/*
 * Holds one deliverable listed in a Snapshot: an int id, a float minimum and maximum value, a
 * geoserver URL, a layer name, a raw URL, its DeliverableType, the FieldTypes it applies to, an
 * offline flag and an order_by number. It carries the same layer fields as ContentLayerSat, but
 * with an int id and with the added value pair and order value. Every setter returns this, so a
 * deliverable can be built in one chained expression.
 */
package com.aldelix.isagredo.hemavlayers.domain.entity;

import java.io.Serializable;
import java.util.List;

public class Deliverable implements Serializable {

    private int mId;
    /**
     * Both bounds default to 0 and are stored exactly as given; nothing in this class keeps
     * mMinValue at or below mMaxValue.
     */
    private float mMinValue;
    private float mMaxValue;
    private String mGeoserverUrl;
    private String mLayerName;
    private String mRawUrl;
    private DeliverableType mType;
    private List<FieldType> mFieldType;
    /**
     * Defaults to false, so hasOffline stays false unless setHasOffline(true) is called.
     */
    private boolean mHasOffline = false;
    /**
     * Stored and returned exactly as given; this class does not sort anything by it.
     */
    private int mOrder_by;

    public int getId() {
        return mId;
    }

    public Deliverable setId(int id) {
        this.mId = id;
        return this;
    }

    public float getMinValue() {
        return mMinValue;
    }

    public Deliverable setMinValue(float minValue) {
        this.mMinValue = minValue;
        return this;
    }

    public float getMaxValue() {
        return mMaxValue;
    }

    public Deliverable setMaxValue(float maxValue) {
        this.mMaxValue = maxValue;
        return this;
    }

    public String getGeoserverUrl() {
        return mGeoserverUrl;
    }

    public Deliverable setGeoserverUrl(String geoserverUrl) {
        this.mGeoserverUrl = geoserverUrl;
        return this;
    }

    public String getRawUrl() {
        return mRawUrl;
    }

    public Deliverable setRawUrl(String rawUrl) {
        this.mRawUrl = rawUrl;
        return this;
    }

    public DeliverableType getType() {
        return mType;
    }

    public Deliverable setType(DeliverableType type) {
        this.mType = type;
        return this;
    }

    public List<FieldType> getFieldType() {
        return mFieldType;
    }

    public Deliverable setFieldType(List<FieldType> fieldType) {
        this.mFieldType = fieldType;
        return this;
    }

    public boolean hasOffline() {
        return mHasOffline;
    }

    public Deliverable setHasOffline(boolean hasOffline) {
        this.mHasOffline = hasOffline;
        return this;
    }

    public String getLayerName() {
        return mLayerName;
    }

    public Deliverable setLayerName(String layerName) {
        this.mLayerName = layerName;
        return this;
    }

    public int getOrder_by() {
        return mOrder_by;
    }

    public Deliverable setOrder_by(int order_by) {
        this.mOrder_by = order_by;
        return this;
    }
}
