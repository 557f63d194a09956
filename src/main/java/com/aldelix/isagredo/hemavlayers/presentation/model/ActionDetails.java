package com.aldelix.isagredo.hemavlayers.presentation.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Records one map edit so it can be parcelled and later reversed. Positions are two-element arrays
 * ordered [longitude, latitude].
 */
public class ActionDetails implements Parcelable {

    public static final int ITEM_TYPE_POLYGON = 1;
    public static final int ITEM_TYPE_POLYLINE = 2;
    public static final int ITEM_TYPE_HOLE = 3;
    public static final int ITEM_TYPE_CIRCLE = 4;
    public static final int ACTION_ADD_MARKER = 16;
    public static final int ACTION_MOVE_MARKER = 17;
    public static final int ACTION_DELETE_POLYGON = 18;
    public static final int ACTION_DELETE_HOLE = 19;
    public static final int ACTION_CIRCLE_TO_POLYGON = 20;

    private double[] mLastPosition = new double[2];
    private double[] mNewPosition = new double[2];
    private int mItemIndex;
    private int mItemType;
    private String mItemId;
    private String mPreviousItemId;
    private List<double[]> mPreviousPoints;
    private int mActionType;

    public ActionDetails() {
    }

    /**
     * Must read fields in exactly the order writeToParcel writes them; reordering either side
     * corrupts every field after the change.
     */
    public ActionDetails(Parcel in) {
        mItemId = in.readString();
        mItemIndex = in.readInt();
        // readDoubleArray fills the existing array and needs the parcelled length to match, so
        // both position arrays must stay length 2.
        in.readDoubleArray(mLastPosition);
        in.readDoubleArray(mNewPosition);
        mItemType = in.readInt();
        mActionType = in.readInt();
        mPreviousPoints = new ArrayList<>();
        in.readList(mPreviousPoints, List.class.getClassLoader());
        mPreviousItemId = in.readString();
    }

    public int getItemIndex() {
        return mItemIndex;
    }

    public ActionDetails setItemIndex(int mItemIndex) {
        this.mItemIndex = mItemIndex;
        return this;
    }

    public int getItemType() {
        return mItemType;
    }

    public ActionDetails setItemType(int mItemType) {
        this.mItemType = mItemType;
        return this;
    }

    public String getItemId() {
        return mItemId;
    }

    public ActionDetails setItemId(String mItemId) {
        this.mItemId = mItemId;
        return this;
    }

    public double[] getLastPosition() {
        return mLastPosition;
    }

    public ActionDetails setLastPosition(double[] mLastPosition) {
        // Cloned here, but setNewPosition(double[]) keeps the caller's array, so later edits to
        // that array change this object.
        this.mLastPosition = mLastPosition.clone();
        return this;
    }

    // Positions are stored as [longitude, latitude]
    public ActionDetails setLastPosition(double latitude, double longitude) {
        // Arguments arrive as (latitude, longitude) but are stored swapped to keep the [longitude,
        // latitude] order.
        this.mLastPosition = new double[] {longitude, latitude};
        return this;
    }

    public double[] getNewPosition() {
        return mNewPosition;
    }

    public ActionDetails setNewPosition(double latitude, double longitude) {
        // Same swap as setLastPosition: (41.0, 2.0) is stored as {2.0, 41.0}.
        return setNewPosition(new double[] {longitude, latitude});
    }

    public ActionDetails setNewPosition(double[] mNewPosition) {
        this.mNewPosition = mNewPosition;
        return this;
    }

    public ActionDetails setActionType(int actionType) {
        mActionType = actionType;
        return this;
    }

    public ActionDetails setPreviousItemId(String previousItemId) {
        this.mPreviousItemId = previousItemId;
        return this;
    }

    public String getPreviousItemId() {
        return mPreviousItemId;
    }

    public int getActionType() {
        return mActionType;
    }

    public ActionDetails setPreviousPoints(List<double[]> previousPoints) {
        this.mPreviousPoints = previousPoints;
        return this;
    }

    public List<double[]> getPreviousPoints() {
        return mPreviousPoints;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mItemId);
        dest.writeInt(mItemIndex);
        dest.writeDoubleArray(mLastPosition);
        dest.writeDoubleArray(mNewPosition);
        dest.writeInt(mItemType);
        dest.writeInt(mActionType);
        // A null list is written as a null marker, and the reading constructor then leaves
        // mPreviousPoints as an empty list.
        dest.writeList(mPreviousPoints);
        dest.writeString(mPreviousItemId);
    }

    public static final Creator CREATOR = new Creator() {
        @Override
        public ActionDetails createFromParcel(Parcel source) {
            return new ActionDetails(source);
        }

        @Override
        public ActionDetails[] newArray(int size) {
            return new ActionDetails[size];
        }
    };
}
