/*
 * Mutable location value whose setters return this, so a fix can be filled in with one chained
 * expression.
 */
package com.aldelix.isagredo.hemavlayers.presentation.model;

/**
 * A device location fix: position and accuracy in metres; setters chain.
 */
public class LocationInfo {

    private double mLatitude;
    private double mLongitude;
    /**
     * Fields start at 0, so an unset latitude, longitude or accuracy reads as zero rather than as
     * missing.
     */
    private float mAccuracy;

    public double getLatitude() {
        return mLatitude;
    }

    public LocationInfo setLatitude(double latitude) {
        mLatitude = latitude;
        return this;
    }

    public double getLongitude() {
        return mLongitude;
    }

    public LocationInfo setLongitude(double longitude) {
        mLongitude = longitude;
        return this;
    }

    public float getAccuracy() {
        return mAccuracy;
    }

    public LocationInfo setAccuracy(float accuracy) {
        mAccuracy = accuracy;
        return this;
    }
}
