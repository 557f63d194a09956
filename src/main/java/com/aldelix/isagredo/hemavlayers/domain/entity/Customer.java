/*
 * Holds a customer's id and name and the LayerSat entries attached to it. Field refers to a
 * Customer through setCustomer. The setters return this for chaining, and setLayerSat keeps the
 * caller's list, so getLayerSat is null until that setter runs.
 */
package com.aldelix.isagredo.hemavlayers.domain.entity;

import java.io.Serializable;
import java.util.List;

public class Customer implements Serializable {

    private int mId;
    private String mName;

    private List<LayerSat> mLayerSat;

    public int getId() {
        return mId;
    }

    public Customer setId(int id) {
        this.mId = id;
        return this;
    }

    public String getName() {
        return mName;
    }

    public Customer setName(String name) {
        this.mName = name;
        return this;
    }

    public List<LayerSat> getLayerSat() {
        return mLayerSat;
    }

    public Customer setLayerSat(List<LayerSat> layerSat) {
        this.mLayerSat = layerSat;
        return this;
    }
}
