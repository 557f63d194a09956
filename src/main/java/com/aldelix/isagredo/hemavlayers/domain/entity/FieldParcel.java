/*
 * Holds one parcel polygon as an outer ring of double[] points and a list of hole rings. Both
 * lists start empty, and the setters keep the lists they are given. Field builds and reads its
 * parcels through these accessors.
 */
package com.aldelix.isagredo.hemavlayers.domain.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FieldParcel implements Serializable {

    private List<double[]> mCoordinates = new ArrayList<>();
    private List<List<double[]>> mHoles = new ArrayList<>();

    public List<double[]> getCoordinates() {
        return mCoordinates;
    }

    public List<List<double[]>> getHoles() {
        return mHoles;
    }

    public void setCoordinates(List<double[]> coordinates) {
        this.mCoordinates = coordinates;
    }

    public void setHoles(List<List<double[]>> holes) {
        this.mHoles = holes;
    }

}
