/*
 * Describes one map tile to download: the layer name, the deliverable id, the zoom level, the X
 * and Y tile indices and a bounding box held as a double array. Every setter returns this, so a
 * tile request can be built in one chained expression.
 */
package com.aldelix.isagredo.hemavlayers.domain.entity;

public class TileDownloadInfo {

    private String mLayerName;
    private int mDeliverableId;
    private int mZoom;
    private int mY;
    private int mX;
    private double[] mBoundingBox;

    public String getLayerName() {
        return mLayerName;
    }

    public TileDownloadInfo setLayerName(String layerName) {
        this.mLayerName = layerName;
        return this;
    }

    public TileDownloadInfo setDeliverableId(int deliverableId) {
        this.mDeliverableId = deliverableId;
        return this;
    }

    public int getDeliverableId() {
        return mDeliverableId;
    }

    public int getZoom() {
        return mZoom;
    }

    public TileDownloadInfo setZoom(int zoom) {
        this.mZoom = zoom;
        return this;
    }

    public int getY() {
        return mY;
    }

    public TileDownloadInfo setY(int y) {
        this.mY = y;
        return this;
    }

    public int getX() {
        return mX;
    }

    public TileDownloadInfo setX(int x) {
        this.mX = x;
        return this;
    }

    /**
     * Keeps the caller's array itself, and nothing in this class fixes the array's length or the
     * order of its values.
     */
    public TileDownloadInfo setBoundingBox(double[] boundingBox) {
        this.mBoundingBox = boundingBox;
        return this;
    }

    public double[] getBoundingBox() {
        return mBoundingBox;
    }
}
