package com.aldelix.isagredo.hemavlayers.presentation.base.util;

import com.google.android.gms.maps.model.TileProvider;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Usine de création d'une couche sur la carte.
 */
public class TileProviderFactory {

    /**
     * Paramètres de connexion au serveur cartographique.
     */
    private static HashMap<String, String> urlVals = new HashMap<>();

    static {
        urlVals.put("version", "1.1.1");
        urlVals.put("request", "GetMap");
        urlVals.put("bbox", "%f,%f,%f,%f");
        urlVals.put("width", "256");
        urlVals.put("height", "256");
        urlVals.put("srs", "EPSG:3857");
        urlVals.put("format", "image/png");
        urlVals.put("transparent", "true");
        urlVals.put("service", "WMS");
        urlVals.put("tiled", "true");
        urlVals.put("styles", "");
    }

    /**
     * Création d'une couche sur la carte.
     * @param url
     * @param styles le style
     * @param env l'environnement
     * @return le TileProvider avec les tuiles de la couche
     */
    public static TileProvider getTileProvider(String url, String styles, String env) {

        final String urlWithOptions = generateBaseUrl(url, styles, env);

        // Each tile is 256 by 256, the same as the width and height parameters.
        return new WmsTileProvider(256, 256) {

            @Override
            public synchronized URL getTileUrl(int x, int y, int z) {
                double[] bbox = getBoundingBox(x, y, z);
                URL url = null;

                try {
                    // Locale.US keeps a dot as the decimal separator in the coordinates.
                    String s = String.format(Locale.US, urlWithOptions, bbox[0], bbox[2], bbox[1], bbox[3]);
                    url = new URL(s);
                } catch (MalformedURLException e) {
                    throw new AssertionError(e);
                } catch (Throwable t) {
                    t.printStackTrace();
                }

                return url;
            }
        };
    }

    /**
     * Génére l'url de la couche.
     * @param url
     * @param styles le style
     * @param env l'environnement
     * @return l'url cartographique.
     */
    public static String generateBaseUrl(String url, String styles, String env){
        // The base URL is expected to already hold a query part, since each parameter is added
        // with "&".
        String urlWithOptions = url;

        // HashMap gives no fixed parameter order; WMS reads them by name.
        for(Map.Entry<String, String> s : urlVals.entrySet()){
            // The empty default style gives way to the one added below.
            if (s.getKey().equals("styles") && styles != null && env != null) continue;
            urlWithOptions += "&" + s.getKey() + "=" + s.getValue();
        }

        // Both styles and env are needed; if either is null, neither is added.
        if(styles != null && env != null)
            urlWithOptions += "&styles=" + styles + "&env=" + env;

        return urlWithOptions;
    }
}
