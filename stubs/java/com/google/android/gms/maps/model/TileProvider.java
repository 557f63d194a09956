// Stand-in for the Google Maps SDK interface com.google.android.gms.maps.model.TileProvider.
// getTile answers NO_TILE when there is no tile there, or null when it can't be had right now.
package com.google.android.gms.maps.model;

public interface TileProvider {
    Tile NO_TILE = new Tile(-1, -1, null);

    Tile getTile(int x, int y, int zoom);
}
