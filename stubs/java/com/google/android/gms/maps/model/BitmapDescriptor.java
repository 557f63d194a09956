// Stand-in for the Google Maps SDK class com.google.android.gms.maps.model.BitmapDescriptor.
// Remembers where the image comes from: a default marker hue, a drawable resource or a bitmap.
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

/**
 * The getters exist only here; the SDK's descriptor exposes no source.
 */
public final class BitmapDescriptor {
    private final float mHue;
    private final int mResourceId;
    private final Bitmap mBitmap;

    BitmapDescriptor(float hue, int resourceId, Bitmap bitmap) {
        mHue = hue;
        mResourceId = resourceId;
        mBitmap = bitmap;
    }

    /** The default marker's hue, or NaN for an image. */
    public float getHue() { return mHue; }
    /** The drawable resource, or 0. */
    public int getResourceId() { return mResourceId; }
    /** The bitmap, or null. */
    public Bitmap getBitmap() { return mBitmap; }
}
