/*
 * Carries an action string with a Serializable payload; the whole object serializes only when the
 * payload's own object graph does.
 */
package com.aldelix.isagredo.hemavlayers.presentation.model;

import java.io.Serializable;

public class ServiceInteractionDetails implements Serializable{

    /**
     * Setters return this, so both values can be replaced in one chain.
     */
    private String mAction;
    private Serializable mData;

    public ServiceInteractionDetails(String action, Serializable data) {
        this.mAction = action;
        this.mData = data;
    }

    public ServiceInteractionDetails setAction(String action) {
        this.mAction = action;
        return this;
    }

    public ServiceInteractionDetails setData(Serializable data) {
        this.mData = data;
        return this;
    }

    public String getAction() {
        return mAction;
    }

    public Serializable getData() {
        return mData;
    }
}
