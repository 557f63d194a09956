/*
 * Holds the style and identity fields shared by map shapes: z-index, stroke width and color, fill
 * color, visibility, an int tag and a string id. Each setter returns this so calls can be chained.
 * setProperties reads these fields from a Parcel in a fixed order: stroke width, z-index, stroke
 * color, fill color, visibility as a byte, tag, then id. Subclasses must write them in that same
 * order.
 */
package com.aldelix.isagredo.hemavlayers.presentation.base.models;

import android.os.Parcel;

import java.io.Serializable;

/**
 * Définition d'un objet sérialisable de type Forme.
 */
public class SerializableShapeInfo<T> implements Serializable {
    protected float mZIndex;
    protected float mStrokeWidth;
    protected int mStrokeColor;
    protected int mFillColor;
    protected boolean mIsVisible;
    protected int mTag;
    protected String mId;


    public SerializableShapeInfo setTag(int tag) {
        mTag = tag;
        return this;
    }

    /**
     * The int tag is returned boxed as an Integer, typed as Object.
     */
    public Object getTag() {
        return mTag;
    }

    public String getId() {
        return mId;
    }

    public SerializableShapeInfo setId(String id) {
        mId = id;
        return this;
    }

    public SerializableShapeInfo setStrokeColor(int strokeColor) {
        mStrokeColor = strokeColor;
        return this;
    }

    public int getStrokeColor() {
        return mStrokeColor;
    }

    public SerializableShapeInfo setStrokeWidth(float strokeWidth) {
        mStrokeWidth = strokeWidth;
        return this;
    }

    public float getStrokeWidth() {
        return mStrokeWidth;
    }

    public SerializableShapeInfo setFillColor(int fillColor) {
        mFillColor = fillColor;
        return this;
    }

    public int getFillColor() {
        return mFillColor;
    }

    public SerializableShapeInfo setVisibility(boolean isVisible) {
        mIsVisible = isVisible;
        return this;
    }

    public boolean isVisible() {
        return mIsVisible;
    }

    public SerializableShapeInfo setZIndex(float zIndex) {
        mZIndex = zIndex;
        return this;
    }

    public float getZIndex() {
        return mZIndex;
    }

    /**
     * Reads only the base fields, so the Parcel must start at stroke width.
     */
    public SerializableShapeInfo(Parcel in) {
        setProperties(in);
    }


    public SerializableShapeInfo() {

    }

    public void setProperties(Parcel in) {
        mStrokeWidth = in.readFloat();
        mZIndex = in.readFloat();
        mStrokeColor = in.readInt();
        mFillColor = in.readInt();
        // Visibility travels as a byte, and any non-zero value reads as visible.
        mIsVisible = in.readByte() != 0;
        mTag =  in.readInt();
        mId = in.readString();
    }
}
