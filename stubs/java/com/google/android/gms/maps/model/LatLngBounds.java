// Stand-in for the Google Maps SDK class com.google.android.gms.maps.model.LatLngBounds (and its Builder).
// Written from the app's callers; boxes may cross the antimeridian (southwest.longitude > northeast.longitude).
package com.google.android.gms.maps.model;

/**
 * This stub declares no equals or hashCode, so two boxes with the same corners compare unequal,
 * unlike the SDK class, which compares southwest and northeast.
 */
public final class LatLngBounds {
    public final LatLng southwest;
    public final LatLng northeast;

    public LatLngBounds(LatLng southwest, LatLng northeast) {
        if (southwest.latitude > northeast.latitude)
            throw new IllegalArgumentException("southern latitude exceeds northern latitude ("
                    + southwest.latitude + " > " + northeast.latitude + ")");
        this.southwest = southwest;
        this.northeast = northeast;
    }

    public boolean contains(LatLng p) {
        return southwest.latitude <= p.latitude && p.latitude <= northeast.latitude
                && inLng(southwest.longitude, northeast.longitude, p.longitude);
    }

    static boolean inLng(double w, double e, double lng) {
        return w <= e ? w <= lng && lng <= e : lng >= w || lng <= e;
    }

    public LatLng getCenter() {
        double w = southwest.longitude, e = northeast.longitude;
        return new LatLng((southwest.latitude + northeast.latitude) / 2, w <= e ? (w + e) / 2 : (e + 360 + w) / 2);
    }

    @Override
    public String toString() {
        return "LatLngBounds{southwest=" + southwest + ", northeast=" + northeast + "}";
    }

    public static final class Builder {
        private double mSouth = Double.POSITIVE_INFINITY, mNorth = Double.NEGATIVE_INFINITY;
        private double mWest = Double.NaN, mEast = Double.NaN;

        /** Grows the box to hold the point, on the longitude side that gives the smaller box. */
        public Builder include(LatLng p) {
            mSouth = Math.min(mSouth, p.latitude);
            mNorth = Math.max(mNorth, p.latitude);
            double lng = p.longitude;
            if (Double.isNaN(mWest)) {
                mWest = mEast = lng;
            } else if (!inLng(mWest, mEast, lng)) {
                if ((mWest - lng + 360) % 360 < (lng - mEast + 360) % 360) mWest = lng;
                else mEast = lng;
            }
            return this;
        }

        public LatLngBounds build() {
            if (Double.isNaN(mWest)) throw new IllegalStateException("no included points");
            return new LatLngBounds(new LatLng(mSouth, mWest), new LatLng(mNorth, mEast));
        }
    }
}
