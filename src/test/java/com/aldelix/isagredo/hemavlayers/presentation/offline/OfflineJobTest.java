/*
 * End-to-end tests of keeping map layers for offline use, run through the UI by the host that
 * AppTest launches. Each test first calls openField1Layers, which logs in, taps inside field 1,
 * opens the layers drawer and stores the MainActivity in main. The helpers row, stored and
 * layerDir then reach the first layer row, field 1's deliverables as LocalDataStore keeps them,
 * and the layer's tile folder on external storage. Downloads go on in the background, so waitFor
 * keeps settling the host until a condition holds. The cases are a tiled layer downloaded and
 * drawn without network, a satellite layer kept as one image, and the manage-offline screen with
 * and without stored layers.
 */
package com.aldelix.isagredo.hemavlayers.presentation.offline;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.aldelix.isagredo.hemavlayers.data.repository.datasource.LocalDataStore;
import com.aldelix.isagredo.hemavlayers.domain.entity.Deliverable;
import com.aldelix.isagredo.hemavlayers.domain.entity.Snapshot;
import com.aldelix.isagredo.hemavlayers.presentation.AppTest;
import com.aldelix.isagredo.hemavlayers.presentation.R;
import com.aldelix.isagredo.hemavlayers.presentation.base.util.OfflineTileProvider;
import com.aldelix.isagredo.hemavlayers.presentation.ui.activity.MainActivity;
import com.aldelix.isagredo.hemavlayers.presentation.ui.activity.ManageOfflineActivity;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Tile;
import com.google.android.gms.maps.model.TileOverlay;

import io.paperdb.Paper;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class OfflineJobTest extends AppTest {
    /** Layer of field 1's last drone flight (2019-05-14, NDVI), as the app names it. */
    private static final String LAYER = "hemav:f1_20190514_ndvi";
    /**
     * Set by openField1Layers; row, stored and the string lookups all need it, so that call must
     * come first in every test.
     */
    private Activity main;

    @Test
    public void downloadLayerThenDrawItOffline() throws Exception {
        openField1Layers();
        // Taken before the download starts, so the test can later check that the download's
        // executor threads are gone.
        long poolThreads = poolThreads();
        row(0).findViewById(R.id.btn_download).performClick();
        // A dialog must be showing as soon as the download starts.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // the row shows the layer offline only once its tiles are stored
        waitFor(() -> main.getString(R.string.ui_offline).equals(((Button) row(0).findViewById(R.id.btn_download)).getText().toString()));
        assertEquals(main.getString(R.string.deliverable_downloaded), ShadowToast.getTextOfLatestToast());
        waitForToast(R.string.deliverable_downloaded);
        // The download's own thread pool ends with it.
        waitFor(() -> poolThreads() <= poolThreads);

        // Once finished: the dialog is closed, the button is disabled and labelled offline, and
        // deliverable 131 is stored as offline.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(row(0).findViewById(R.id.btn_download).isEnabled());
        assertEquals(main.getString(R.string.ui_offline), ((Button) row(0).findViewById(R.id.btn_download)).getText());
        assertTrue(stored(131).hasOffline());
        // One directory per zoom level from 1 to 19; the loop stops before 20.
        for (int zoom = 1; zoom < 20; zoom++) assertTrue(new File(layerDir(), "" + zoom).isDirectory());
        // A .nomedia file keeps Android's media scanner from indexing the stored tiles.
        assertTrue(new File(Environment.getExternalStorageDirectory(), "map/.nomedia").exists());

        // Without network the layer turned on is drawn from the saved tiles.
        shadowOf((ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // With the network gone, turning the layer on must pick OfflineTileProvider, not the URL
        // provider.
        row(0).findViewById(R.id.check_visible).performClick();
        host.settle(300);
        TileOverlay overlay = map().getTileOverlays().get(0);
        assertTrue(overlay.getTileProvider() instanceof OfflineTileProvider);
        // Standard Web Mercator tile numbering: zoom 19 has 1 << 19 = 524288 tiles per side. x
        // comes from longitude, for -3.469 that is 176.531 / 360 * 524288, about 257091; y comes
        // from the Mercator projection of latitude, counted down from the top.
        int n = 1 << 19;
        double lat = Math.toRadians(37.9935);
        int x = (int) ((-3.469 + 180) / 360 * n), y = (int) ((1 - Math.log(Math.tan(lat) + 1 / Math.cos(lat)) / Math.PI) / 2 * n);
        // The provider must return exactly the bytes of the PNG stored at 19/x/y.png for the tile
        // under the field.
        Tile tile = overlay.getTileProvider().getTile(x, y, 19);
        assertArrayEquals(Files.readAllBytes(new File(layerDir(), "19/" + x + "/" + y + ".png").toPath()), tile.data);
        // Tile 0,0 at zoom 19 lies far from the field, so no file exists for it and the provider
        // must hand back its NO_TILE constant itself, which assertSame checks.
        assertSame(OfflineTileProvider.NO_TILE, overlay.getTileProvider().getTile(0, 0, 19));
    }

    @Test
    public void satelliteLayerIsKeptThroughTilesLocal() {
        // Keeps the last SATELLITE_TYPE snapshot of field 1; if there is none, satellite stays
        // null and getDate throws.
        openField1Layers();
        Snapshot satellite = null;
        for (Snapshot s : new LocalDataStore(main).getSnapshots(1))
            if (s.getTypeSnapshot() != null && "SATELLITE_TYPE".equals(s.getTypeSnapshot().getName())) satellite = s;
        mapFragment().setSnapshotDateinSnapshotView(satellite.getDate());   // a date chosen in the calendar
        host.settle(500);
        row(0).findViewById(R.id.check_visible).performClick();
        // A satellite layer is drawn as a ground overlay, not a tile overlay, so the test waits
        // for one before downloading.
        waitFor(() -> !map().getGroundOverlays().isEmpty());
        row(0).findViewById(R.id.btn_download).performClick();
        host.settle(500);

        assertEquals(main.getString(R.string.deliverable_downloaded), ShadowToast.getTextOfLatestToast());
        assertEquals(main.getString(R.string.ui_offline), ((Button) row(0).findViewById(R.id.btn_download)).getText());
        // The image goes into Paper's book named by the field id, under the date followed by the
        // style and .png; no map/ndvi folder is made, so no tile folder is used.
        assertNotNull(Paper.book("1").read("2019-04-10ndvi.png"));
        assertTrue(stored(121).hasOffline());
        assertFalse(new File(Environment.getExternalStorageDirectory(), "map/ndvi").exists());
    }

    @Test
    public void manageOfflineLayers() {
        openField1Layers();
        row(0).findViewById(R.id.btn_download).performClick();
        waitForToast(R.string.deliverable_downloaded);
        row(0).findViewById(R.id.check_visible).performClick();
        host.settle(300);
        // Only the offline layer is on, so exactly one tile overlay is expected.
        assertEquals(1, map().getTileOverlays().size());

        ((NavigationView) main.findViewById(R.id.right_drawer)).getMenu().performIdentifierAction(R.id.offline, 0);
        Activity manage = host.settle(1000);
        assertTrue(manage instanceof ManageOfflineActivity);
        ExpandableListView list = (ExpandableListView) manage.findViewById(R.id.list_offline);
        // One group per field with stored layers and one child per layer: here a single field
        // holding a single layer.
        assertEquals(1, list.getExpandableListAdapter().getGroupCount());
        assertEquals("Cortijo La Loma - Parcela 1", list.getExpandableListAdapter().getGroup(0));
        assertEquals(1, list.getExpandableListAdapter().getChildrenCount(0));
        View child = list.getExpandableListAdapter().getChildView(0, 0, true, null, list);
        // The entry text is the flight date with month and day not zero-padded, then " : ", then
        // the layer name.
        assertEquals("2019-5-14 : " + LAYER, ((TextView) child.findViewById(R.id.txt_offline_name)).getText().toString());

        // Deleting must remove the tile folder, clear the stored offline flag and empty the list
        // in place.
        child.findViewById(R.id.btn_offline_delete).performClick();
        host.settle(500);
        assertFalse(layerDir().exists());
        assertFalse(stored(131).hasOffline());
        assertEquals(0, list.getExpandableListAdapter().getGroupCount());

        // Back on the map screen, the row can be downloaded again and the deleted layer's overlay
        // is gone.
        manage.onBackPressed();
        assertTrue(host.settle(1000) instanceof MainActivity);
        assertTrue(row(0).findViewById(R.id.btn_download).isEnabled());
        assertTrue(map().getTileOverlays().isEmpty());
    }

    @Test
    public void nothingOfflineListsNothingAndBackChangesNothing() {
        openField1Layers();
        ((NavigationView) main.findViewById(R.id.right_drawer)).getMenu().performIdentifierAction(R.id.offline, 0);
        Activity manage = host.settle(1000);
        // With nothing stored the list has no groups and the empty text is shown.
        assertEquals(0, ((ExpandableListView) manage.findViewById(R.id.list_offline)).getExpandableListAdapter().getGroupCount());
        assertEquals(View.VISIBLE, manage.findViewById(R.id.txt_offline_empty).getVisibility());
        manage.onBackPressed();
        assertTrue(host.settle(1000) instanceof MainActivity);
        // Going back must leave the row labelled for download, as before.
        assertEquals(main.getString(R.string.ui_download), ((Button) row(0).findViewById(R.id.btn_download)).getText());
    }

    /** Logs in, taps inside the first seed field and opens the layers drawer. */
    private void openField1Layers() {
        main = logIn("agro", "agro1234");
        map().click(new LatLng(37.9935, -3.469));
        host.settle(2000);
        ((DrawerLayout) main.findViewById(R.id.drawer_layout)).openDrawer(Gravity.START);
        host.settle(300);
    }

    private View row(int position) {
        RecyclerView list = (RecyclerView) main.findViewById(R.id.layers_container).findViewById(R.id.content_deliverables);
        // A RecyclerView only creates its child rows when it is measured and laid out; without
        // this, getChildAt returns null under Robolectric.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return list.getChildAt(position);
    }

    /**
     * Reads LocalDataStore afresh on each call, so it sees what a download or delete wrote. It
     * returns null for an unknown id, and the caller's hasOffline then throws.
     */
    private Deliverable stored(int id) {
        for (Snapshot s : new LocalDataStore(main).getSnapshots(1))
            for (Deliverable d : s.getDeliverables()) if (d.getId() == id) return d;
        return null;
    }

    private static File layerDir() {
        return new File(Environment.getExternalStorageDirectory(), "map/" + LAYER);
    }

    private static long poolThreads() {
        // Counts threads named by the default Executors thread factory, pool-N-thread-M.
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t.getName().matches("pool-\\d+-thread-\\d+")).count();
    }

    private void waitForToast(int message) {
        waitFor(() -> main.getString(message).equals(ShadowToast.getTextOfLatestToast()));
    }

    private void waitFor(BooleanSupplier done) {
        // Up to 150 settles of 100 ms, about 15 seconds, then asserts once more, so a timeout
        // fails with the condition still false.
        for (int i = 0; i < 150 && !done.getAsBoolean(); i++) host.settle(100);
        assertTrue(done.getAsBoolean());
    }
}
