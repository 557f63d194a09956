/*
 * Names one layer by id and name and links it to a ContentLayerSat. getContentLayerSat and
 * setContentLayerSat read and write the mDeliverable field. The setters return this, so the
 * entries of a Customer's layer list can be built in chained calls.
 */
package com.aldelix.isagredo.hemavlayers.domain.entity;

import java.io.Serializable;

public class LayerSat implements Serializable {

    private int mId;
    private String mName;
    private ContentLayerSat mDeliverable;

    public int getId() {
        return mId;
    }

    public LayerSat setId(int id) {
        this.mId = id;
        return this;
    }

    public String getName() {
        return mName;
    }

    public LayerSat setName(String name) {
        this.mName = name;
        return this;
    }

    public ContentLayerSat getContentLayerSat() {
        return mDeliverable;
    }

    public LayerSat setContentLayerSat(ContentLayerSat deliverable) {
        this.mDeliverable = deliverable;
        return this;
    }

}
