/*
 * Serializable snapshot of a deliverable's display state: z-index, progress and visibility. Each
 * setter returns the same object, so the values can be set in one chain.
 */
package com.aldelix.isagredo.hemavlayers.presentation.base.models;

import java.io.Serializable;

public class DeliverableCurrentStatus implements Serializable {
    private int mZIndex;
    /**
     * Progress starts at 100 rather than 0, so a status built without setProgress reports 100.
     * Z-index starts at 0 and visibility at false.
     */
    private int mProgress = 100;
    private boolean mVisible;

    public DeliverableCurrentStatus setZIndex(int zIndex) {
        mZIndex = zIndex;
        return this;
    }

    public int getZIndex() {
        return mZIndex;
    }

    public DeliverableCurrentStatus setProgress(int progress) {
        mProgress = progress;
        return this;
    }

    public int getProgress() {
        return mProgress;
    }

    public DeliverableCurrentStatus setIsVisible(boolean visible) {
        mVisible = visible;
        return this;
    }

    public boolean isVisible() {
        return mVisible;
    }
}
