package com.aldelix.isagredo.hemavlayers.presentation.base.util;

import com.google.android.gms.maps.model.UrlTileProvider;

/**
 * A URL tile provider for WMS layers in Web Mercator (EPSG:3857).
 */
public abstract class WmsTileProvider extends UrlTileProvider {

    /**
     * The origin is the top-left corner of the square map, so MAP_SIZE is twice ORIG_Y.
     */
    private static final double ORIG_X = -20037508.34789244;
    private static final double ORIG_Y = 20037508.34789244;
    private static final double MAP_SIZE = 40075016.69578488;

    public WmsTileProvider(int width, int height) {
        super(width, height);
    }

    /**
     * Returns {minx, maxx, miny, maxy} in Mercator metres of the tile x, y (counted down from the
     * top edge) at the given zoom.
     */
    protected double[] getBoundingBox(int x, int y, int zoom) {
        // At zoom 1 the tile size is 20037508.34, so tile x=1, y=0 spans x 0..20037508.34 and y
        // 0..20037508.34.
        double tileSize = MAP_SIZE / Math.pow(2, zoom);
        return new double[]{ORIG_X + x * tileSize, ORIG_X + (x + 1) * tileSize,
                ORIG_Y - (y + 1) * tileSize, ORIG_Y - y * tileSize};
    }
}
