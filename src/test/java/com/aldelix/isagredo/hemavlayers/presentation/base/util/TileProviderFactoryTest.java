package com.aldelix.isagredo.hemavlayers.presentation.base.util;

import com.google.android.gms.maps.model.UrlTileProvider;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class TileProviderFactoryTest {
    /** Each WMS tile asks for its own EPSG:3857 box: minx,miny,maxx,maxy, y counted down from the top. */
    @Test
    public void tileUrlCarriesTheTileBoundingBox() {
        UrlTileProvider provider = (UrlTileProvider) TileProviderFactory.getTileProvider(
                "http://geo.example:8080/geoserver/wms?LAYERS=l", null, null);
        // At zoom 1 each tile spans 20037508.347892 m. Tile (0,0) is the top-left one: x from
        // -20037508 to 0, y from 0 to 20037508.
        assertTrue(provider.getTileUrl(0, 0, 1).toString().contains("bbox=-20037508.347892,0.000000,0.000000,20037508.347892"));
        // At zoom 2 tiles span 10018754.173946 m. Column 3 is the rightmost, and row 2 is the
        // third from the top, from -10018754 to 0.
        assertTrue(provider.getTileUrl(3, 2, 2).toString().contains("bbox=10018754.173946,-10018754.173946,20037508.347892,0.000000"));
    }

    /** A chosen style is the only styles parameter the server gets. */
    @Test
    public void chosenStyleIsTheOnlyStyle() {
        String url = TileProviderFactory.generateBaseUrl("http://geo.example:8080/geoserver/wms?LAYERS=l", "ndvi", "k:1");
        // First and last index are equal, so "&styles=" appears once. The next assertion rules out
        // it being absent.
        assertEquals(url.indexOf("&styles="), url.lastIndexOf("&styles="));
        assertTrue(url.contains("&styles=ndvi&env=k:1"));
    }
}
