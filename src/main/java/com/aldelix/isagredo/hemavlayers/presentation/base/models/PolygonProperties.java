/*
 * Serializable description of a polygon: the outer ring's points, each hole's ring of points,
 * markers for the outline and a marker list per hole. Points are two-element double arrays in
 * longitude, latitude order. Every list starts empty and is grown by the add methods, emptied by
 * the clear methods or swapped out by the setters.
 */
package com.aldelix.isagredo.hemavlayers.presentation.base.models;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PolygonProperties implements Serializable {
	private List<double[]> mShapeCoordinates = new ArrayList<>();
	private List<List<double[]>> mHolesCoordinates = new ArrayList<>();
	private List<SerializableMarkerInfo> mShapeMarkers = new ArrayList<>();
	private List<List<SerializableMarkerInfo>> mHolesMarkers = new ArrayList<>();

	/**
	 * Returns the live list typed as List<?>, so later addShapePoint calls show up in a list
	 * obtained earlier.
	 */
	public List<?> getCoordinates() {
		return mShapeCoordinates;
	}

	public void setCoordinates(List<double[]> coords) {
		// Keeps the caller's list itself rather than a copy, so later addShapePoint and
		// clearShapePoints calls act on that list.
		mShapeCoordinates = coords;
	}

	public List<? extends List<?>> getHoles() {
		return mHolesCoordinates;
	}

	public void setHoles(List<List<double[]>> holes) {
		mHolesCoordinates = holes;
	}

	public void addShapePoint(double lat, double lng) {
		// The arguments come in latitude, longitude order but are stored as {lng, lat}. For
		// example, addShapePoint(52.1, 5.3) stores {5.3, 52.1}, so index 0 is longitude.
		mShapeCoordinates.add(new double[]{lng, lat});
	}

	public void clearShapePoints() {
		mShapeCoordinates.clear();
	}

	public void addHole(List<double[]> hole) {
		// Each hole is appended as one list of {lng, lat} points, in the order the holes are
		// added.
		mHolesCoordinates.add(hole);
	}

	public void clearHoles() {
		mHolesCoordinates.clear();
	}

	public List<?> getShapeHoles() {
		return mShapeCoordinates;
	}

	public void setShapeHoles(List<double[]> shapeHoles) {
		mShapeCoordinates = shapeHoles;
	}

	public List<List<SerializableMarkerInfo>> getHolesMarkers() {
		return mHolesMarkers;
	}

	public void setHolesMarkers(List<List<SerializableMarkerInfo>> holesMarkers) {
		this.mHolesMarkers = holesMarkers;
	}

	public void addShapeMarker(SerializableMarkerInfo marker) {
		mShapeMarkers.add(marker);
	}

	public void clearShapeMarkers() {
		mShapeMarkers.clear();
	}

	public void addHoleMarkers(List<SerializableMarkerInfo> markerList) {
		mHolesMarkers.add(markerList);
	}

	public void clearHolesMarkers() {
		mHolesMarkers.clear();
	}
}
