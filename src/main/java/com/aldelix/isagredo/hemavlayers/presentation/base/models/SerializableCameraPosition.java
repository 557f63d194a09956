/*
 * Serializable copy of a map camera's target latitude, longitude and zoom. It is taken from a
 * CameraPosition, or set field by field with setters that each return this.
 */
package com.aldelix.isagredo.hemavlayers.presentation.base.models;

import com.google.android.gms.maps.model.CameraPosition;

import java.io.Serializable;

public class SerializableCameraPosition implements Serializable {
    private double mLatitude;
    private double mLongitude;
    private float mZoom;

    /**
     * Leaves latitude, longitude and zoom at zero for the setters to fill.
     */
    public SerializableCameraPosition() {
    }

    public SerializableCameraPosition(CameraPosition cameraPosition) {
        // When the camera has no target, latitude and longitude stay at 0.0 while zoom is still
        // copied.
        if (cameraPosition.target != null) {
            mLatitude = cameraPosition.target.latitude;
            mLongitude = cameraPosition.target.longitude;
        }
        mZoom = cameraPosition.zoom;
    }

    public double getLatitude() {
        return mLatitude;
    }

    public SerializableCameraPosition setLatitude(double latitude) {
        this.mLatitude = latitude;
        return this;
    }

    public double getLongitude() {
        return mLongitude;
    }

    public SerializableCameraPosition setLongitude(double longitude) {
        this.mLongitude = longitude;
        return this;
    }

    public float getZoom() {
        return mZoom;
    }

    public SerializableCameraPosition setZoom(float zoom) {
        this.mZoom = zoom;
        return this;
    }
}
