/*
 * Immutable map-clustering item holding a fixed position plus title and snippet strings, which the
 * clustering library reads back through the ClusterItem getters.
 */
package com.aldelix.isagredo.hemavlayers.presentation.Models;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.clustering.ClusterItem;

/**
 * A field's cluster item: its centre, with the field id as title.
 */
public class PolygonCluster implements ClusterItem {
    private final LatLng mPosition;
    private final String mTitle;
    private final String mSnippet;

    public PolygonCluster(double lat, double lng, String title, String snippet) {
        // The LatLng is built once here, so getPosition returns the same instance on every call.
        mPosition = new LatLng(lat, lng);
        mTitle = title;
        mSnippet = snippet;
    }

    @Override
    public LatLng getPosition() {
        return mPosition;
    }

    @Override
    public String getTitle() {
        return mTitle;
    }

    @Override
    public String getSnippet() {
        return mSnippet;
    }
}
