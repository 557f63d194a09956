/*
 * Shows a search result's texts and draws its parcels on a small map inside the row. The map
 * arrives asynchronously, so parcels are stored by setParcels and drawn by whichever of setParcels
 * or onMapReady runs second. onViewRecycled clears both the stored parcels and the drawn polygons,
 * so a reused row never shows an earlier result's shapes. Each draw removes the old polygons, adds
 * one polygon per parcel and fits the camera to the outline points.
 */
package com.aldelix.isagredo.hemavlayers.presentation.ui.viewholder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.PolygonOptions;
import com.aldelix.isagredo.hemavlayers.presentation.R;
import com.aldelix.isagredo.hemavlayers.presentation.base.util.MiscUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Row of the field search results: the field's texts and a small map with its parcels. The
 * coordinates are [lon, lat]; in each parcel ring 0 is the outline and the others are holes.
 */
public class SearchViewHolder extends RecyclerView.ViewHolder implements OnMapReadyCallback {

    public final View view;
    public final TextView name;
    public final TextView type;
    public final TextView customer;
    public final TextView plantationYear;

    private final Context mContext;
    private final MapView mMapView;
    private GoogleMap mMap;
    private List<List<List<double[]>>> mCoordinates;
    private final List<Polygon> mPolygons = new ArrayList<>();

    public SearchViewHolder(Context context, View itemView) {
        super(itemView);
        mContext = context;
        view = itemView;
        name = (TextView) itemView.findViewById(R.id.txt_title);
        type = (TextView) itemView.findViewById(R.id.txt_type);
        customer = (TextView) itemView.findViewById(R.id.txt_customer);
        plantationYear = (TextView) itemView.findViewById(R.id.txt_year);
        mMapView = (MapView) itemView.findViewById(R.id.map);
        // MapView needs onCreate before getMapAsync; null means there is no saved state to
        // restore.
        mMapView.onCreate(null);
        mMapView.getMapAsync(this);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        drawParcels();
    }

    public void setParcels(List<List<List<double[]>>> coordinates) {
        // If the map is not ready yet, onMapReady draws these later.
        mCoordinates = coordinates;
        if (mMap != null)
            drawParcels();
    }

    public void onViewRecycled() {
        // Clearing the coordinates makes a late onMapReady on a reused holder draw nothing.
        mCoordinates = null;
        removePolygons();
    }

    private void removePolygons() {
        for (Polygon polygon : mPolygons)
            polygon.remove();
        mPolygons.clear();
    }

    private void drawParcels() {
        removePolygons();
        if (mCoordinates == null || mCoordinates.isEmpty())
            return;

        int stroke = mContext.getResources().getColor(R.color.teal_a400);
        int fill = MiscUtils.adjustColorAlpha(mContext.getResources().getColor(R.color.light_green_400), 0.5f);
        LatLngBounds.Builder bounds = new LatLngBounds.Builder();
        boolean hasPoints = false;
        for (List<List<double[]>> parcel : mCoordinates) {
            // Null or empty parcels add no polygon.
            if (parcel == null || parcel.isEmpty())
                continue;
            PolygonOptions options = new PolygonOptions().strokeColor(stroke).fillColor(fill).strokeWidth(2);
            for (int i = 0; i < parcel.size(); i++) {
                List<LatLng> ring = new ArrayList<>();
                for (double[] point : parcel.get(i)) {
                    // Points are stored [lon, lat], while LatLng takes latitude first.
                    LatLng latLng = new LatLng(point[1], point[0]);
                    ring.add(latLng);
                    // Only outline points set the camera bounds, since holes lie inside the
                    // outline.
                    if (i == 0) {
                        bounds.include(latLng);
                        hasPoints = true;
                    }
                }
                if (i == 0)
                    options.addAll(ring);
                else
                    options.addHole(ring);
            }
            mPolygons.add(mMap.addPolygon(options));
        }
        // LatLngBounds.Builder.build throws when no point was included, hence the hasPoints check;
        // the bounds get 8 px of padding.
        if (hasPoints)
            mMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds.build(), 8));
    }
}
