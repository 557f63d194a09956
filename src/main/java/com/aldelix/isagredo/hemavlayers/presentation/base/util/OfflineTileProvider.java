/*
 * Serves map tiles from PNG files on external storage for a named layer. getTile asks
 * readTileImage for the bytes of the file y.png. That file sits in the directory getDir builds
 * from Constant.OFFLINE_DELIVERABLES with the layer name, zoom and x, and is copied in 16 KB
 * chunks. An IO error, including a missing file, or an OutOfMemoryError yields null, which getTile
 * turns into NO_TILE, so gaps show as empty tiles instead of failing the map. Every tile is
 * reported as 256 by 256.
 */
package com.aldelix.isagredo.hemavlayers.presentation.base.util;

import android.content.res.AssetManager;
import android.os.Environment;

import com.google.android.gms.maps.model.Tile;
import com.google.android.gms.maps.model.TileProvider;
import com.aldelix.isagredo.hemavlayers.data.ext.Constant;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;

/**
 * Permet de créer une couche sur la carte.
 */
public class OfflineTileProvider implements TileProvider {
    private static final int BUFFER_SIZE = 16384;
    private static final int TILE_WIDTH = 256;
    private static final int TILE_HEIGHT = 256;
    private AssetManager mAssets;
    private String mLayerName;

    /**
     * Permet de créer une couche sur la carte.
     * @param directory le répertoire contenant les tuiles
     */
    public OfflineTileProvider(String directory) {
        mLayerName = directory;
    }

    /**
     * Obtention d'une tuile pour la carte et pour les coordonnées.
     * @param x
     * @param y
     * @param zoom
     * @return la tuile
     */
    @Override
    public Tile getTile(int x, int y, int zoom) {
        byte[] image = readTileImage(x, y, zoom);
        // NO_TILE tells the map that no tile exists at this position.
        return image == null ? NO_TILE : new Tile(TILE_WIDTH, TILE_HEIGHT, image);
    }

    private byte[] readTileImage(int x, int y, int zoom) {
        InputStream in = null;
        ByteArrayOutputStream buffer = null;

        try {

            // Example: x 5, y 9, zoom 12 reads 9.png from the directory formatted with the layer
            // name, 12 and 5.
            File file = new File(getDir(x, zoom), y + ".png");
            in = new FileInputStream(file);
            buffer = new ByteArrayOutputStream();

            int nRead;
            byte[] data = new byte[BUFFER_SIZE];

            while ((nRead = in.read(data, 0, BUFFER_SIZE)) != -1) {
                buffer.write(data, 0, nRead);
            }
            buffer.flush();

            return buffer.toByteArray();

        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            return null;
        } finally {
            // Close failures are ignored so they cannot replace the value already being returned.
            if (in != null) try { in.close(); } catch (Exception ignored) {}
            if (buffer != null) try { buffer.close(); } catch (Exception ignored) {}
        }
    }

    private String getDir(int x, int zoom){
        // Locale.US keeps the numbers in the path in ASCII digits whatever the device locale.
        return Environment.getExternalStorageDirectory() + String.format(Locale.US, Constant.OFFLINE_DELIVERABLES,this.mLayerName, zoom, x);
    }
}
