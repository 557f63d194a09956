/*
 * Holds one field: its id, surface, owning Customer, FieldType, name, comment, plantation year and
 * production, plus lists of Snapshots, FieldImages and FieldParcels. The parcels can be read and
 * written in two shapes: as FieldParcel objects through getParcels and setParcels, or as nested
 * ring lists through getCoordinates and setCoordinates. The coordinate methods convert to and from
 * the single mFieldParcels list, so both views show the same state. The setters return this for
 * chaining.
 */
package com.aldelix.isagredo.hemavlayers.domain.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Field implements Serializable {

    private int mId;
    private double mSurface;
    private Customer mCustomer;
    private FieldType mFieldType;
    private String mName;
    private String mComment;
    private String mPlantationYear;
    private float mProduction;
    /**
     * The three lists start empty rather than null, so their getters return a usable list until a
     * setter is passed null.
     */
    private List<Snapshot> mSnapshots = new ArrayList<>();
    private List<FieldImage> mImages = new ArrayList<>();
    private List<FieldParcel> mFieldParcels = new ArrayList<>();

    public int getId() {
        return mId;
    }

    public Field setId(int id) {
        this.mId = id;
        return this;
    }

    public Customer getCustomer() {
        return mCustomer;
    }

    public Field setCustomer(Customer customer) {
        this.mCustomer = customer;
        return this;
    }

    public FieldType getFieldType() {
        return mFieldType;
    }

    public Field setFieldType(FieldType fieldType) {
        this.mFieldType = fieldType;
        return this;
    }

    public String getName() {
        return mName;
    }

    public Field setName(String name) {
        this.mName = name;
        return this;
    }

    public String getPlantationYear() {
        return mPlantationYear;
    }

    public Field setPlantationYear(String plantationYear) {
        this.mPlantationYear = plantationYear;
        return this;
    }

    public float getProduction() {
        return mProduction;
    }

    public Field setProduction(float production) {
        this.mProduction = production;
        return this;
    }

    public double getSurface() {
        return mSurface;
    }

    public Field setSurface(double surface) {
        this.mSurface = surface;
        return this;
    }

    public String getComment() {
        return mComment;
    }

    public Field setComment(String comment) {
        this.mComment = comment;
        return this;
    }

    /**
     * Builds a new nested list on each call, with one entry per parcel in order: the parcel's
     * outer ring followed by its holes. For example, a parcel with outer ring R and holes H1 and
     * H2 yields the entry [R, H1, H2]. The ring lists themselves are the parcels' own objects, so
     * changing a ring here changes the parcel.
     */
    public List<List<List<double[]>>> getCoordinates() {
        List<List<List<double[]>>> list = new ArrayList<>();
        for (int i = 0; i < mFieldParcels.size(); i++){
            List<List<double[]>> parcel = new ArrayList<>();
            parcel.add(mFieldParcels.get(i).getCoordinates());
            parcel.addAll(mFieldParcels.get(i).getHoles());
            list.add(parcel);
        }
        return list;
    }

    /**
     * Keeps the given list itself, so later edits to it, or to the list returned by getParcels,
     * change this field's parcels.
     */
    public Field setParcels(List<FieldParcel> fieldParcels) {
        this.mFieldParcels = fieldParcels;
        return this;
    }

    public List<FieldParcel> getParcels() {
        return mFieldParcels;
    }

    /**
     * Does the reverse of getCoordinates: each inner list becomes one FieldParcel, with its first
     * ring as the outer ring and any further rings as holes. A null argument leaves the field with
     * no parcels.
     */
    public Field setCoordinates(List<List<List<double[]>>> coordinates) {
        // Starts a new parcel list, so a list handed in earlier through setParcels is left as it
        // was.
        mFieldParcels = new ArrayList<>();
        if (coordinates != null) {
            // Only the outer list is copied; the rings inside the inner lists are still the
            // caller's.
            List<List<List<double[]>>> coordinatesCopy = new ArrayList<>(coordinates);
            for (List<List<double[]>> listFieldParcel : coordinatesCopy) {
                FieldParcel fieldParcel = new FieldParcel();
                // An empty inner list throws IndexOutOfBoundsException here. By then mFieldParcels
                // has already been replaced and holds only the parcels added before it.
                fieldParcel.setCoordinates(listFieldParcel.get(0));
                // A parcel given a single ring keeps its default empty hole list.
                if (listFieldParcel.size() > 1) {
                    // The holes are copied into a new list, so the caller's inner list keeps its
                    // outer ring.
                    fieldParcel.setHoles(new ArrayList<>(listFieldParcel.subList(1, listFieldParcel.size())));
                }
                mFieldParcels.add(fieldParcel);
            }
        }
        return this;
    }

    public List<Snapshot> getSnapshots() {
        return mSnapshots;
    }

    public Field setSnapshots(List<Snapshot> snapshots) {
        this.mSnapshots = snapshots;
        return this;
    }

    public List<FieldImage> getImages() {
        return mImages;
    }

    public Field setImages(List<FieldImage> images) {
        this.mImages = images;
        return this;
    }
}
