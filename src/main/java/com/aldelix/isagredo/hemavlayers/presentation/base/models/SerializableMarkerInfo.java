/*
 * Serializable copy of a map marker's state: draggable and visible flags, title, snippet, z-index,
 * position and tag. It is built either empty and filled by setters that each return this, or from
 * a Marker whose properties are all read in one chain.
 */
package com.aldelix.isagredo.hemavlayers.presentation.base.models;

import com.google.android.gms.maps.model.Marker;

import java.io.Serializable;

public class SerializableMarkerInfo implements Serializable {

	private boolean mIsDraggable;
	private boolean mIsVisible;
	private String mTitle;

	private double mLatitude;
	private double mLongitude;
	private float mZIndex;
	/**
	 * The tag is held as a plain Object. Writing this object with Java serialization throws
	 * NotSerializableException if the tag's type is not serializable.
	 */
	private Object mTag;
	private String mSnippet;

	public SerializableMarkerInfo() {
	}

	public SerializableMarkerInfo(Marker marker) {
		// getPosition is called on the marker twice, once for latitude and once for longitude, and
		// the two values go to setPosition.
		setIsDraggable(marker.isDraggable())
				.setZIndex(marker.getZIndex())
				.setPosition(marker.getPosition().latitude, marker.getPosition().longitude)
				.setIsVisible(marker.isVisible())
				.setTitle(marker.getTitle())
				.setSnippet(marker.getSnippet())
				.setTag(marker.getTag());
	}

	public float getZIndex() {
		return mZIndex;
	}

	public SerializableMarkerInfo setZIndex(float zIndex) {
		this.mZIndex = zIndex;
		return this;
	}

	public boolean isVisible() {
		return mIsVisible;
	}

	public SerializableMarkerInfo setIsVisible(boolean isVisible) {
		this.mIsVisible = isVisible;
		return this;
	}

	public boolean isDraggable() {
		return mIsDraggable;
	}

	public SerializableMarkerInfo setIsDraggable(boolean draggable) {
		this.mIsDraggable = draggable;
		return this;
	}

	/**
	 * Builds a new array in {longitude, latitude} order, the same order as
	 * SerializableCircleInfo.getCenter. For example, latitude 52.1 and longitude 5.3 give {5.3,
	 * 52.1}.
	 */
	public double[] getPosition() {
		return new double[]{mLongitude, mLatitude};
	}

	/**
	 * Takes latitude first, the reverse of the order in the array that getPosition returns.
	 */
	public SerializableMarkerInfo setPosition(double latitude, double longitude) {
		this.mLatitude = latitude;
		this.mLongitude = longitude;
		return this;
	}

	public SerializableMarkerInfo setLatitude(double latitude) {
		this.mLatitude = latitude;
		return this;
	}

	public SerializableMarkerInfo setLongitude(double longitude) {
		this.mLongitude = longitude;
		return this;
	}

	public double getLatitude() {
		return mLatitude;
	}

	public double getLongitude() {
		return mLongitude;
	}

	public SerializableMarkerInfo setTitle(String title) {
		this.mTitle = title;
		return this;
	}

	public String getTitle() {
		return mTitle;
	}

	public SerializableMarkerInfo setTag(Object tag) {
		this.mTag = tag;
		return this;
	}

	public Object getTag() {
		return mTag;
	}

	public SerializableMarkerInfo setSnippet(String snippet) {
		this.mSnippet = snippet;
		return this;
	}

	public String getSnippet() {
		return mSnippet;
	}

}
