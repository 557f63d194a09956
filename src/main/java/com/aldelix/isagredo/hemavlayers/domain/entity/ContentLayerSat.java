/*
 * Describes one layer's content: a String id, a geoserver URL, a layer name, a raw URL, its
 * DeliverableType, the FieldTypes it applies to and an offline flag. Every setter returns this, so
 * an instance can be built in one chained expression. LayerSat holds one of these through
 * getContentLayerSat and setContentLayerSat.
 */
package com.aldelix.isagredo.hemavlayers.domain.entity;

import java.io.Serializable;
import java.util.List;

public class ContentLayerSat implements Serializable {

    private String mId;
    private String mGeoserverUrl;
    private String mLayerName;
    private String mRawUrl;
    private DeliverableType mType;
    private List<FieldType> mFieldType;
    /**
     * Starts false, so hasOffline reports false until setHasOffline(true) is called.
     */
    private boolean mHasOffline = false;

    public String getId() {
        return mId;
    }

    public ContentLayerSat setId(String id) {
        this.mId = id;
        return this;
    }

    public String getGeoserverUrl() {
        return mGeoserverUrl;
    }

    public ContentLayerSat setGeoserverUrl(String geoserverUrl) {
        this.mGeoserverUrl = geoserverUrl;
        return this;
    }

    public String getRawUrl() {
        return mRawUrl;
    }

    public ContentLayerSat setRawUrl(String rawUrl) {
        this.mRawUrl = rawUrl;
        return this;
    }

    public DeliverableType getType() {
        return mType;
    }

    public ContentLayerSat setType(DeliverableType type) {
        this.mType = type;
        return this;
    }

    public List<FieldType> getFieldType() {
        return mFieldType;
    }

    /**
     * Stores the caller's list itself rather than a copy, so later changes to that list show
     * through getFieldType.
     */
    public ContentLayerSat setFieldType(List<FieldType> fieldType) {
        this.mFieldType = fieldType;
        return this;
    }

    public boolean hasOffline() {
        return mHasOffline;
    }

    public ContentLayerSat setHasOffline(boolean hasOffline) {
        this.mHasOffline = hasOffline;
        return this;
    }

    public String getLayerName() {
        return mLayerName;
    }

    public ContentLayerSat setLayerName(String layerName) {
        this.mLayerName = layerName;
        return this;
    }
}
