/*
 * Customizes the map-utils cluster renderer so each individual PolygonCluster item is drawn with a
 * fixed placeholder drawable. Cluster bubbles keep the superclass rendering. The map and context
 * passed to the constructor are kept in fields. The icon generator is created from the global
 * AppContext rather than from the passed context.
 */
package com.aldelix.isagredo.hemavlayers.presentation.Models;

import android.content.Context;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;
import com.google.maps.android.ui.IconGenerator;
import com.aldelix.isagredo.hemavlayers.presentation.R;

import net.vrallev.android.context.AppContext;

public class MyClusterRenderer extends DefaultClusterRenderer<PolygonCluster>     {

    GoogleMap mMap = null;
    Context mContext = null;
    private final IconGenerator mClusterIconGenerator = new IconGenerator( AppContext.get() );

    public MyClusterRenderer(Context context, GoogleMap map,
                              ClusterManager<PolygonCluster> clusterManager) {
        super(context, map, clusterManager);




        this.mMap = map;
        this.mContext = context;
    }


    @Override
    protected void onBeforeClusterItemRendered (PolygonCluster item, MarkerOptions markerOptions){
        // mMap is only ever the constructor argument. If a null map is passed in, markerOptions is
        // left unchanged and the item gets the default marker.
        if (mMap != null ) {
            markerOptions.visible(true);
            markerOptions.icon( BitmapDescriptorFactory.fromResource( R.drawable.placehlder_icon ) );
        }

    }

    /**
     * Only forwards to the superclass.
     */
    @Override
    protected void onClusterItemRendered  (PolygonCluster clusterItem,
                                                    Marker marker){
        super.onClusterItemRendered(clusterItem,marker);
    }

}
