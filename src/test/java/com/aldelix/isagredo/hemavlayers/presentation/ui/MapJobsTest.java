/*
 * Exercises the map screen after a real login: picking a field, changing the snapshot date in the
 * calendar screen, and toggling, fading, reordering and expanding layer rows. It also covers the
 * locate, map-type and image-marker buttons, and rebuilding MainActivity. The helpers build on
 * each other: loggedIn waits for polygons, selectField taps a point inside a field, pickDate goes
 * to CalendarFlightsActivity and back, and row lays out the layers list so its rows exist.
 */
package com.aldelix.isagredo.hemavlayers.presentation.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.location.LocationManager;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.aldelix.isagredo.hemavlayers.presentation.AppTest;
import com.aldelix.isagredo.hemavlayers.presentation.R;
import com.aldelix.isagredo.hemavlayers.presentation.base.contract.ItemTouchHelperAdapter;
import com.aldelix.isagredo.hemavlayers.presentation.ui.activity.CalendarFlightsActivity;
import com.aldelix.isagredo.hemavlayers.presentation.ui.activity.MainActivity;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Tile;
import com.google.android.gms.maps.model.TileOverlay;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Select a field, snapshot dates, layers on the map, map buttons, map state. */
public class MapJobsTest extends AppTest {

    /** Logs in and waits (up to 15 s more, the servers are shared) for the fields on the map. */
    private Activity loggedIn() {
        // The returned screen is ignored; the loop below decides readiness: MainActivity in front,
        // a map present and at least one polygon, polled up to 30 times at 500 ms.
        logIn("agro", "agro1234");
        for (int i = 0; i < 30 && !(host.front() instanceof MainActivity && map() != null && !map().getPolygons().isEmpty()); i++)
            host.settle(500);
        return host.front();
    }

    /** Logs in and taps seed field 1 on the map. */
    private Activity selectField() {
        loggedIn();
        // A point inside seed field 1; the 3000 ms settle gives its snapshots, layers and PDFs
        // time to load.
        map().click(new LatLng(37.9934, -3.469));
        return host.settle(3000);
    }

    private RecyclerView list(String fragmentTag) {
        // The layers and pdfs fragments both hold a list with the id content_deliverables, so the
        // tag picks which one is returned.
        return (RecyclerView) ((FragmentActivity) host.front()).getSupportFragmentManager()
                .findFragmentByTag(fragmentTag).getView().findViewById(R.id.content_deliverables);
    }

    private Marker imageMarker() {
        // Returns the first marker tagged 900, or null when none is on the map.
        for (Marker m : map().getMarkers()) if (Integer.valueOf(900).equals(m.getTag())) return m;
        return null;
    }

    @Test
    public void selectFieldAndPickAnotherDate() {
        Activity main = selectField();
        assertEquals("Cortijo La Loma - Parcela 1", main.getTitle().toString());
        assertNotNull(imageMarker());
        assertEquals(View.VISIBLE, main.findViewById(R.id.layout_snapshot_list).getVisibility());
        assertEquals("14 MAY 2019", ((TextView) main.findViewById(R.id.txt_current_snapshot)).getText().toString());
        assertEquals(1, list("layers").getAdapter().getItemCount());
        assertEquals(1, list("pdfs").getAdapter().getItemCount());
        // the field's 3 dates and the satellite scenes of this month from the WFS
        assertTrue(pickDate(main, "Tue Mar 05") > 3);
        assertEquals("05 MARCH 2019", ((TextView) main.findViewById(R.id.txt_current_snapshot)).getText().toString());
        // The March snapshot offers two layers but still one PDF.
        assertEquals(2, list("layers").getAdapter().getItemCount());
        assertEquals(1, list("pdfs").getAdapter().getItemCount());
    }

    /** Opens the calendar from the snapshot bar and taps the date whose toString starts so; returns the dates listed. */
    private int pickDate(Activity main, String date) {
        main.findViewById(R.id.snapshot_selector).performClick();
        Activity calendar = host.settle(1000);
        assertTrue(calendar instanceof CalendarFlightsActivity);
        ListView dates = (ListView) calendar.findViewById(R.id.list_flights);
        // Every row whose item text starts with the prefix is clicked, so a prefix matching two
        // dates taps both; rows are built with the adapter's getView, not taken from laid-out
        // children.
        for (int i = 0; i < dates.getAdapter().getCount(); i++)
            if (dates.getAdapter().getItem(i).toString().startsWith(date))
                dates.getAdapter().getView(i, null, dates).performClick();
        // The tap must close the calendar and return to the same MainActivity instance.
        assertEquals(main, host.settle(1500));
        return dates.getAdapter().getCount();
    }

    private View row(int position, int id) {
        RecyclerView list = list("layers");
        // Measuring and laying out at 600 x 2000 px makes the RecyclerView bind view holders;
        // without this, findViewHolderForAdapterPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 600, 2000);
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    @Test
    public void layersReachTheMap() {
        Activity main = selectField();
        pickDate(main, "Tue Mar 05");
        row(0, R.id.check_visible).performClick();
        row(1, R.id.check_visible).performClick();
        host.settle(300);
        // rows are RGB then NDVI; the first row is drawn on top
        TileOverlay rgb = map().getTileOverlays().get(0), ndvi = map().getTileOverlays().get(1);
        // Z-indices count down from the top row: with 2 rows, row 0 gets 2 and row 1 gets 1.
        assertEquals(2, rgb.getZIndex(), 0);
        assertEquals(1, ndvi.getZIndex(), 0);
        // the tile under the field's centre at zoom 16 comes from the geo server, painted
        double lat = Math.toRadians(37.9934), n = 1 << 16;
        // Web Mercator tile numbering with n = 65536 tiles per side: longitude -3.469 gives x =
        // 176.531 / 360 * 65536, about 32136, and latitude 37.9934 gives y near 25280.
        int x = (int) ((-3.469 + 180) / 360 * n), y = (int) ((1 - Math.log(Math.tan(lat) + 1 / Math.cos(lat)) / Math.PI) / 2 * n);
        Tile tile = ndvi.getTileProvider().getTile(x, y, 16);
        // Shifting the ARGB pixel right by 24 leaves its alpha byte, which is non-zero when the
        // pixel is painted.
        assertNotEquals(0, BitmapFactory.decodeByteArray(tile.data, 0, tile.data.length).getPixel(128, 128) >>> 24);

        SeekBar opacity = (SeekBar) row(0, R.id.seek_opacity);
        shadowOf(opacity).getOnSeekBarChangeListener().onProgressChanged(opacity, 40, true);
        // The expected 0.6 for progress 40 is 1 - 40/100.
        assertEquals(0.6f, rgb.getTransparency(), 1e-6);
        ((ItemTouchHelperAdapter) list("layers").getAdapter()).onItemMove(0, 1);
        // Moving row 0 to row 1 swaps the z-indices, so RGB drops to 1 and NDVI rises to 2.
        assertEquals(1, rgb.getZIndex(), 0);
        assertEquals(2, ndvi.getZIndex(), 0);
        // After the move RGB sits in row 1, so this click hides RGB and leaves NDVI shown.
        row(1, R.id.check_visible).performClick();
        assertTrue(!rgb.isVisible() && ndvi.isVisible());

        // the legend opens, closes and opens again
        View header = row(0, R.id.header), legend = ((View) header.getParent()).findViewById(R.id.content_legend);
        for (int visibility : new int[]{View.VISIBLE, View.GONE, View.VISIBLE}) {
            header.performClick();
            Animation animation = legend.getAnimation();
            // The animation gets view and parent sizes, then is sampled at 0 and 10000 ms, which
            // runs it past its end so the final visibility can be checked without waiting.
            animation.initialize(600, 100, 600, 2000);
            animation.getTransformation(0, new Transformation());
            animation.getTransformation(10_000, new Transformation());
            assertEquals(visibility, legend.getVisibility());
        }

        // a satellite date: its tile comes from Sentinel Hub as one ground overlay
        pickDate(main, "Wed Apr 10");
        // A new date clears the previous snapshot's tile overlays before any layer is checked.
        assertEquals(0, map().getTileOverlays().size());
        row(0, R.id.check_visible).performClick();
        host.settle(2000);
        assertEquals(1, map().getGroundOverlays().size());
        assertNotNull(map().getGroundOverlays().get(0).getImage());
    }

    @Test
    public void mapButtons() {
        Activity main = loggedIn();
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(37.99);
        here.setLongitude(-3.47);
        // The simulated fix must reach the app before the locate button is pressed; the 300 ms
        // settle lets it arrive.
        shadowOf((LocationManager) main.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
        host.settle(300);
        main.findViewById(R.id.fab_locate).performClick();
        assertEquals(new LatLng(37.99, -3.47), map().getCameraPosition().target);

        main.findViewById(R.id.fab_map_type).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Position and id are both MAP_TYPE_TERRAIN, so the check relies on the dialog listing
        // types at the positions of those constants.
        dialog.getListView().performItemClick(null, GoogleMap.MAP_TYPE_TERRAIN, GoogleMap.MAP_TYPE_TERRAIN);
        assertEquals(GoogleMap.MAP_TYPE_TERRAIN, map().getMapType());

        map().click(new LatLng(37.9934, -3.469));
        host.settle(3000);
        // The starting visibility is read first, so the test holds whatever the default is; two
        // presses must bring it back.
        boolean shown = imageMarker().isVisible();
        main.findViewById(R.id.fab_image_markers).performClick();
        assertEquals(!shown, imageMarker().isVisible());
        main.findViewById(R.id.fab_image_markers).performClick();
        assertEquals(shown, imageMarker().isVisible());
    }

    /** The system stops the app in the background and later rebuilds it from its saved state. */
    @Test
    public void mapStateSurvivesARestart() {
        Activity main = selectField();
        int polygons = map().getPolygons().size();
        LatLng target = map().getCameraPosition().target;
        // restartMain must hand back the rebuilt screen; the title, polygon count, camera target,
        // image marker and layer list must all match what was there before.
        Activity again = restartMain(main);
        assertEquals("Cortijo La Loma - Parcela 1", again.getTitle().toString());
        assertEquals(polygons, map().getPolygons().size());
        assertEquals(target, map().getCameraPosition().target);
        assertNotNull(imageMarker());
        assertEquals(1, list("layers").getAdapter().getItemCount());
    }
}
