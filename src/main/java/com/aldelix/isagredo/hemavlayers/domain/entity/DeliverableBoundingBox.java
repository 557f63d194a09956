/*
 * Holds the extent of one deliverable, identified by name, as minimum and maximum X and Y doubles.
 * The setters return this for chaining and store each value as given, so nothing keeps a minimum
 * at or below its maximum. All four bounds default to 0. Unlike Deliverable, the class does not
 * implement Serializable.
 */
package com.aldelix.isagredo.hemavlayers.domain.entity;

public class DeliverableBoundingBox {

    private String mDeliverableName;
    private double mMinX;
    private double mMinY;
    private double mMaxX;
    private double mMaxY;

    public String getDeliverableName() {
        return mDeliverableName;
    }

    public DeliverableBoundingBox setDeliverableName(String deliverableName) {
        this.mDeliverableName = deliverableName;
        return this;
    }

    public double getMinX() {
        return mMinX;
    }

    public DeliverableBoundingBox setMinX(double minX) {
        this.mMinX = minX;
        return this;
    }

    public double getMinY() {
        return mMinY;
    }

    public DeliverableBoundingBox setMinY(double minY) {
        this.mMinY = minY;
        return this;
    }

    public double getMaxX() {
        return mMaxX;
    }

    public DeliverableBoundingBox setMaxX(double maxX) {
        this.mMaxX = maxX;
        return this;
    }

    public double getMaxY() {
        return mMaxY;
    }

    public DeliverableBoundingBox setMaxY(double maxY) {
        this.mMaxY = maxY;
        return this;
    }
}
