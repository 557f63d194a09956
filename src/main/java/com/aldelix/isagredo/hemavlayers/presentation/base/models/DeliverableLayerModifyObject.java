/*
 * Carries values to apply to one deliverable's map layer: visibility, opacity, z-index, style name
 * and variables, base URL, layer name, and offline and style-modified flags. An instance is built
 * by one of four constructors keyed on the deliverable id. It is then filled by setters that each
 * return this.
 */
package com.aldelix.isagredo.hemavlayers.presentation.base.models;

//Class purpose: used to modify layer properties of the map
public class DeliverableLayerModifyObject {
    private int mDeliverableId;

    /**
     * Stays at -1 unless a constructor or setOpacity assigns it. This value lies outside the 0 to
     * 1 range that setOpacity(int) produces from 0 to 100.
     */
    private float mOpacity = -1;

    /**
     * Only setZIndex changes this, so objects built by any constructor report -1 until it is
     * called.
     */
    private int mZIndex = -1;

    /**
     * False unless set by the boolean constructor or setIsVisible.
     */
    private boolean mIsVisible;

    private String mStyleName;
    private String mStyleVars;
    private String mBaseUrl;
    private String mLayerName; //layer technical name
    private boolean mIsStyleModified = false;
    private boolean mIsOffline;

    /**
     * The boolean, float and int constructors differ only in the type of the first argument. new
     * DeliverableLayerModifyObject(50, id) takes the int form and stores 0.5. Passing 0.5f stores
     * 0.5 directly, and passing 50f stores 50.0 unscaled.
     */
    public DeliverableLayerModifyObject(boolean visible, int deliverableId) {
        mIsVisible = visible;
        mDeliverableId = deliverableId;
    }

    public DeliverableLayerModifyObject(float opacity, int deliverableId) {
        mOpacity = opacity;
        mDeliverableId = deliverableId;
    }

    public DeliverableLayerModifyObject(int deliverableId) {
        mDeliverableId = deliverableId;
    }

    /**
     * The int is treated as a percent and scaled through setOpacity(int).
     */
    public DeliverableLayerModifyObject(int opacity, int deliverableId) {
        setOpacity(opacity);
        mDeliverableId = deliverableId;
    }

    public boolean isVisible() {
        return mIsVisible;
    }

    public DeliverableLayerModifyObject setIsVisible(boolean isVisible) {
        this.mIsVisible = isVisible;
        return this;
    }

    public int getDeliverableId() {
        return mDeliverableId;
    }

    public DeliverableLayerModifyObject setDeliverableId(int deliverableId) {
        mDeliverableId = deliverableId;
        return this;
    }

    public DeliverableLayerModifyObject setLayerName(int deliverableId) {
        mDeliverableId = deliverableId;
        return this;
    }

    public float getOpacity() {
        return mOpacity;
    }

    public DeliverableLayerModifyObject setOpacity(int opacity) {
        // Dividing by 100f keeps the fraction: 75 becomes 0.75f, where integer division would give
        // 0.
        this.mOpacity = opacity/100f;
        return this;
    }

    public DeliverableLayerModifyObject setOpacity(float opacity) {
        // The float form stores the value as given, with no scaling.
        this.mOpacity = opacity;
        return this;
    }

    public DeliverableLayerModifyObject setZIndex(int zIndex) {
        this.mZIndex = zIndex;
        return this;
    }

    public int getZIndex() {
        return mZIndex;
    }

    public String getStyleName() {
        return mStyleName;
    }

    public DeliverableLayerModifyObject setStyleName(String styleName) {
        mStyleName = styleName;
        return this;
    }

    public String getStyleVars() {
        return mStyleVars;
    }

    public DeliverableLayerModifyObject setStyleVars(String styleVars) {
        mStyleVars = styleVars;
        return this;
    }

    public String getBaseUrl() {
        return mBaseUrl;
    }

    public DeliverableLayerModifyObject setBaseUrl(String baseUrl) {
        mBaseUrl = baseUrl;
        return this;
    }

    public String getLayerName() {
        return mLayerName;
    }

    public DeliverableLayerModifyObject setLayerName(String layerName) {
        mLayerName = layerName;
        return this;
    }

    public boolean isStyleModified() {
        return mIsStyleModified;
    }

    public DeliverableLayerModifyObject setIsStyleModified(boolean isStyleModified) {
        mIsStyleModified = isStyleModified;
        return this;
    }

    public boolean isOffline() {
        return mIsOffline;
    }

    public DeliverableLayerModifyObject setIsOffline(boolean isOffline) {
        this.mIsOffline = isOffline;
        return this;
    }
}
