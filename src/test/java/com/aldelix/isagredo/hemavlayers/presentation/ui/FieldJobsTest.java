/*
 * Drives search, field details, the new-field form and geometry drawing through the screens, by
 * way of AppTest's host. Most tests log in with start, then create a field with newField, whose
 * name carries System.nanoTime() so each run is unique; this leaves MainActivity in add mode.
 * Shapes are drawn by map clicks at offsets from mAt made by at, and actionOk saves them. Results
 * are read from the map's polygons and markers through polygonWith and markerAt, and the mode from
 * the activity's mActionMode field, read by reflection, where null means no mode is open. List
 * dialogs are answered with pick.
 */
package com.aldelix.isagredo.hemavlayers.presentation.ui;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.app.AlertDialog;
import android.support.v7.view.ActionMode;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.aldelix.isagredo.hemavlayers.data.repository.datasource.PreferencesDataStore;
import com.aldelix.isagredo.hemavlayers.domain.entity.User;
import com.aldelix.isagredo.hemavlayers.presentation.AppTest;
import com.aldelix.isagredo.hemavlayers.presentation.R;
import com.aldelix.isagredo.hemavlayers.presentation.ui.activity.MainActivity;
import com.aldelix.isagredo.hemavlayers.presentation.ui.activity.NewFieldActivity;
import com.aldelix.isagredo.hemavlayers.presentation.ui.activity.SearchActivity;
import com.aldelix.isagredo.hemavlayers.presentation.ui.activity.SelectionDetailActivity;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polygon;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Search, field details, new field and drawing its geometry, run as a user runs them. */
public class FieldJobsTest extends AppTest {
    /** Somewhere no seed field lies, different for each test so shared server state does not overlap. */
    private final LatLng mAt = new LatLng(37 + Math.random(), -5 + Math.random());

    /**
     * Offsets are in degrees: at(0.01, 0.01) lies 0.01 degrees north and east of mAt. Reusing the
     * same offsets matters because points are later compared exactly.
     */
    private LatLng at(double dLat, double dLng) {
        return new LatLng(mAt.latitude + dLat, mAt.longitude + dLng);
    }

    /** Logs in and waits as a user does until the map has stored the fields and the pickers' data. */
    private Activity start(String user, String password) {
        logIn(user, password);
        // A further 3000 ms on top of logIn's own settle, so the lists the forms need are stored.
        return host.settle(3000);
    }

    /** Taps an entry of the open list dialog. */
    private void pick(int position) {
        AlertDialog d = null;
        // Keeps the last AlertDialog still showing; if none is showing, d stays null and
        // getListView throws.
        for (Dialog x : ShadowDialog.getShownDialogs()) if (x instanceof AlertDialog && x.isShowing()) d = (AlertDialog) x;
        ListView list = d.getListView();
        // The click gets a fresh view for that position, and the position also serves as the item
        // id.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        host.settle(300);
    }

    private void tap(Activity a, int id) {
        a.findViewById(id).performClick();
        host.settle(500);
    }

    private String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The action bar's OK of the map's action mode. */
    private void actionOk(Activity main) {
        // Reaches the action mode through the activity's field; if no mode is open this throws a
        // NullPointerException.
        ReflectionHelpers.<ActionMode>getField(main, "mActionMode").getMenu().performIdentifierAction(R.id.action_ok, 0);
        host.settle(2000);
    }

    /** New-field button, the form filled (second customer, second type, year 2015) and OK. */
    private Activity newField(Activity main, String name) {
        tap(main, R.id.fab_new_field);
        Activity form = host.settle(1000);
        assertTrue(form instanceof NewFieldActivity);
        ((EditText) form.findViewById(R.id.edit_field_name)).setText(name);
        ((EditText) form.findViewById(R.id.edit_plantation_year)).setText("2015");
        tap(form, R.id.btn_ok);
        // OK pressed before a customer and a type are picked must keep the form in front.
        assertTrue("OK without customer and type does nothing", host.front() == form);
        tap(form, R.id.txt_customer);
        // Picks entry 2 in both lists; the search test later relies on entry 2 being this field's
        // customer.
        pick(2);
        tap(form, R.id.txt_field_type);
        pick(2);
        tap(form, R.id.btn_ok);
        // Returns the screen in front after saving, the map in add mode.
        return host.settle(2000);
    }

    private Polygon polygonWith(LatLng point) {
        // LatLng equality is exact, so a point only matches a vertex built from the same numbers.
        for (Polygon p : map().getPolygons()) if (p.getPoints().contains(point)) return p;
        return null;
    }

    /** Draws a triangle at mAt with points (one tap undone) and saves it. */
    private void drawAndSave(Activity main) {
        // The third tap is undone, so the saved triangle is at(0, 0), at(0, 0.01), at(0.01, 0.01).
        map().click(at(0, 0));
        map().click(at(0, 0.01));
        map().click(at(0.02, 0.02));
        tap(main, R.id.fab_undo);
        map().click(at(0.01, 0.01));
        actionOk(main);
    }

    @Test
    public void newFieldIsCreatedAndDrawn() {
        Activity main = start("agro", "agro1234");
        String name = "Drawn " + System.nanoTime();
        main = newField(main, name);
        assertNotNull("add mode", ReflectionHelpers.getField(main, "mActionMode"));

        // Circle mode: the first tap sets the centre; the second tap is undone, and so is a drag
        // of the centre marker.
        tap(main, R.id.fab_circle);
        map().click(at(-0.05, 0));
        map().click(at(-0.05, 0.01));
        tap(main, R.id.fab_undo);
        map().dragMarker(markerAt(at(-0.05, 0)), at(-0.06, 0));
        tap(main, R.id.fab_undo);
        assertNotNull("the centre's drag undone", markerAt(at(-0.05, 0)));
        map().click(at(-0.05, 0.01));
        map().click(at(-0.05, 0.02));
        // Switching to points keeps the circle and draws the triangle as another part of the same
        // field.
        tap(main, R.id.fab_points);
        drawAndSave(main);

        assertEquals(main.getString(R.string.field_updated_successfully), ShadowToast.getTextOfLatestToast());
        assertNull("add mode closed", ReflectionHelpers.getField(main, "mActionMode"));
        assertNotNull(polygonWith(at(0.01, 0.01)));
        assertNull("the undone point", polygonWith(at(0.02, 0.02)));
        // at(-0.05, 0.005) lies inside the circle, so tapping there selects the new field and its
        // name becomes the title.
        map().click(at(-0.05, 0.005));
        host.settle(1000);
        assertEquals("the circle is part of the field", name, main.getTitle().toString());
    }

    @Test
    public void searchedFieldOpensDetailsAndMap() {
        Activity main = start("agro", "agro1234");
        String name = "Searched " + System.nanoTime();
        // Backing out of add mode leaves the new field with no geometry, which the end of the test
        // relies on.
        newField(main, name).onBackPressed();
        host.settle(500);
        shadowOf(main).clickMenuItem(R.id.menu_search);
        Activity search = host.settle(1500);
        assertTrue(search instanceof SearchActivity);
        RecyclerView results = (RecyclerView) search.findViewById(R.id.recycler_search);
        ((EditText) search.findViewById(R.id.edit_search)).setText(name.substring(0, 12));
        host.settle(300);
        assertEquals(1, results.getAdapter().getItemCount());
        // Filters are applied over all the fields that match the text, each change afresh.
        tap(search, R.id.btn_filter_customer);
        // Customer 1 is not this field's, so nothing matches; customer 2 is, so the field comes
        // back.
        pick(1);
        assertEquals(0, results.getAdapter().getItemCount());
        tap(search, R.id.btn_filter_customer);
        assertEquals("the chosen customer is checked", 1, ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().getCheckedItemPosition());
        pick(2);
        assertEquals(1, results.getAdapter().getItemCount());
        tap(search, R.id.btn_filter_plantation_year);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        host.settle(300);
        assertEquals("the current year", 0, results.getAdapter().getItemCount());
        tap(search, R.id.btn_clear_filters);
        ((EditText) search.findViewById(R.id.edit_search)).setText(name);
        host.settle(300);
        assertEquals(1, results.getAdapter().getItemCount());

        results.getChildAt(0).performClick();
        Activity details = host.settle(1000);
        assertTrue(details instanceof SelectionDetailActivity);
        assertEquals(name, text(details, R.id.txt_field_name));
        tap(details, R.id.btn_map);
        main = host.settle(2000);
        assertTrue(main instanceof MainActivity);
        assertEquals(name, main.getTitle().toString());
        // With no geometry saved, opening the field on the map starts add mode.
        assertNotNull("no geometry yet: add mode", ReflectionHelpers.getField(main, "mActionMode"));
    }

    @Test
    public void okBeforeTheFormsListsLoadDoesNothing() {
        Throwable[] crash = new Throwable[1];
        Thread.UncaughtExceptionHandler device = Thread.currentThread().getUncaughtExceptionHandler();
        // While the form runs, an exception reaching this thread's handler is kept in crash[0]
        // instead of ending the run; the device handler is restored before the asserts.
        Thread.currentThread().setUncaughtExceptionHandler((t, e) -> crash[0] = e);
        // Right after login the customers and types are not stored yet.
        tap(logIn("agro", "agro1234"), R.id.fab_new_field);
        Activity form = host.settle(1000);
        ((EditText) form.findViewById(R.id.edit_field_name)).setText("Early " + System.nanoTime());
        tap(form, R.id.btn_ok);
        Thread.currentThread().setUncaughtExceptionHandler(device);
        assertNull(crash[0]);
        assertTrue(host.front() == form);
    }

    @Test
    public void searchWhoseTypesFailToLoadSaysSo() {
        Activity main = start("agro", "agro1234");
        User user = new PreferencesDataStore(main).getLoggedUser();
        // The stored key is replaced, so the next request made with it is refused.
        new PreferencesDataStore(main).setLoggedUserData(user.setApiKey("expired"));
        shadowOf(main).clickMenuItem(R.id.menu_search);
        Activity search = host.settle(1500);
        assertTrue(search instanceof SearchActivity);
        assertTrue(ShadowToast.showedToast(search.getString(R.string.error_unexpected)));
    }

    @Test
    public void detailsFromTheMapNavigateAndEdit() {
        Activity main = start("agro", "agro1234");
        String name = "Detailed " + System.nanoTime();
        drawAndSave(newField(main, name));
        // at(0.005, 0.007) lies inside the saved triangle, so this tap selects the field.
        map().click(at(0.005, 0.007));
        host.settle(1000);
        tap(main, R.id.fab_field_details);
        Activity details = host.front();
        assertEquals(name, text(details, R.id.txt_field_name));

        tap(details, R.id.btn_navigate);
        // The navigation intent's data ends with the field name in parentheses.
        assertTrue(host.external.get(0).getDataString().endsWith(" (" + name + ")"));
        tap(details, R.id.btn_edit);
        Activity form = host.settle(1000);
        assertEquals(name, text(form, R.id.edit_field_name));
        ((EditText) form.findViewById(R.id.edit_field_name)).setText(name + " bis");
        tap(form, R.id.btn_ok);
        assertEquals(name + " bis", text(host.settle(2000), R.id.txt_field_name));
        details.onBackPressed();
        host.settle(2000);
        assertEquals("the map shows the saved change", name + " bis", main.getTitle().toString());
    }

    @Test
    public void demoUserEditsWithoutSaving() {
        // The demo user's edit shows on the details screen but, as the searches below check, is
        // never stored.
        Activity main = start("demo", "demo1234");
        shadowOf(main).clickMenuItem(R.id.menu_search);
        Activity search = host.settle(1500);
        ((EditText) search.findViewById(R.id.edit_search)).setText("Parcela 1");
        host.settle(300);
        ((RecyclerView) search.findViewById(R.id.recycler_search)).getChildAt(0).performClick();
        Activity details = host.settle(1000);
        String name = text(details, R.id.txt_field_name);
        tap(details, R.id.btn_edit);
        Activity form = host.settle(1000);
        ((EditText) form.findViewById(R.id.edit_field_name)).setText("Not saved");
        tap(form, R.id.btn_ok);
        assertEquals("Not saved", text(host.settle(1000), R.id.txt_field_name));
        details.onBackPressed();
        host.settle(500);
        tap(search, R.id.btn_clear_filters);
        ((EditText) search.findViewById(R.id.edit_search)).setText("Not saved");
        host.settle(300);
        assertEquals("nothing stored", 0, ((RecyclerView) search.findViewById(R.id.recycler_search)).getAdapter().getItemCount());
        ((EditText) search.findViewById(R.id.edit_search)).setText(name);
        host.settle(300);
        assertEquals(1, ((RecyclerView) search.findViewById(R.id.recycler_search)).getAdapter().getItemCount());
    }

    private Marker markerAt(LatLng point) {
        for (Marker m : map().getMarkers()) if (m.getPosition().equals(point)) return m;
        return null;
    }

    /** Taps the points in add mode and closes the shape on its first marker. */
    private void shape(LatLng... points) {
        // Clicking the first marker again closes the ring.
        for (LatLng p : points) map().click(p);
        map().clickMarker(markerAt(points[0]));
    }

    @Test
    public void geometryIsEditedThenSavedOrCancelled() {
        Activity main = newField(start("agro", "agro1234"), "Edited " + System.nanoTime());
        // The second ring lies inside the square and becomes its hole; the third lies outside it
        // and becomes a separate part.
        shape(at(0, 0), at(0, 0.04), at(0.04, 0.04), at(0.04, 0));
        shape(at(0.01, 0.01), at(0.01, 0.02), at(0.02, 0.02));
        shape(at(0.1, 0), at(0.1, 0.01), at(0.11, 0.01));
        actionOk(main);
        assertEquals("the hole", 1, polygonWith(at(0, 0)).getHoles().size());

        // at(0.03, 0.005) lies in the square but outside the hole, so the tap selects the field.
        map().click(at(0.03, 0.005));
        host.settle(1000);
        tap(main, R.id.fab_edit_field);
        // The corner is dragged through a middle point and ends at at(0.05, 0.05), the point the
        // check below looks for.
        map().dragMarker(markerAt(at(0.04, 0.04)), at(0.045, 0.045), at(0.05, 0.05));
        tap(main, R.id.fab_delete);
        // In delete mode, the first tap removes the hole and the second removes the separate part;
        // undo brings back only the part.
        map().click(at(0.015, 0.018));
        map().click(at(0.105, 0.008));
        tap(main, R.id.fab_undo);
        actionOk(main);
        assertEquals(main.getString(R.string.field_updated_successfully), ShadowToast.getTextOfLatestToast());
        Polygon edited = polygonWith(at(0.05, 0.05));
        assertTrue("hole deleted", edited.getHoles().isEmpty());
        assertNotNull("delete undone", polygonWith(at(0.11, 0.01)));

        map().click(at(0.03, 0.005));
        host.settle(1000);
        tap(main, R.id.fab_edit_field);
        map().dragMarker(markerAt(at(0, 0)), at(-0.01, -0.01));
        // A back key press, down then up, cancels edit mode and throws away the drag.
        main.getWindow().getCallback().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        main.getWindow().getCallback().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        host.settle(1000);
        assertNull("edit mode closed", ReflectionHelpers.getField(main, "mActionMode"));
        assertNull("cancelled", polygonWith(at(-0.01, -0.01)));
        assertNotNull(polygonWith(at(0, 0)));
    }

    @Test
    public void holesAreUndoneInPlace() {
        Activity main = newField(start("agro", "agro1234"), "Holes " + System.nanoTime());
        shape(at(0, 0), at(0, 0.04), at(0.04, 0.04), at(0.04, 0));
        shape(at(0.01, 0.01), at(0.01, 0.015), at(0.015, 0.015));
        shape(at(0.025, 0.025), at(0.025, 0.03), at(0.03, 0.03));
        // Deleting the second hole and undoing it must put it back as the second hole, not
        // elsewhere.
        tap(main, R.id.fab_delete);
        map().click(at(0.026, 0.028));
        tap(main, R.id.fab_undo);
        actionOk(main);
        assertTrue("second hole back second", polygonWith(at(0, 0)).getHoles().get(1).contains(at(0.03, 0.03)));

        map().click(at(0.035, 0.005));
        host.settle(1000);
        tap(main, R.id.fab_edit_field);
        // A dragged hole vertex must return to its place on undo.
        map().dragMarker(markerAt(at(0.01, 0.015)), at(0.005, 0.02));
        tap(main, R.id.fab_undo);
        actionOk(main);
        assertTrue("hole vertex back", polygonWith(at(0, 0)).getHoles().get(0).contains(at(0.01, 0.015)));
    }

    @Test
    public void cancelledAddModeTakesItsHoleOffAnotherField() {
        Activity main = start("agro", "agro1234");
        drawAndSave(newField(main, "Outer " + System.nanoTime()));
        newField(main, "Inner " + System.nanoTime());
        // The new field's ring lies inside the saved triangle of the first field, which then shows
        // it as a hole.
        shape(at(0.002, 0.004), at(0.002, 0.006), at(0.004, 0.006));
        assertEquals(1, polygonWith(at(0, 0)).getHoles().size());
        // Cancelling add mode with back must take that hole off the other field as well.
        main.getWindow().getCallback().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        main.getWindow().getCallback().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        host.settle(1000);
        assertTrue("the hole is gone", polygonWith(at(0, 0)).getHoles().isEmpty());
    }

    /** The system stops the app in the background while a circle is being drawn and rebuilds it. */
    @Test
    public void circleMarkerDragsAfterARestart() {
        Activity main = newField(start("agro", "agro1234"), "Circle " + System.nanoTime());
        tap(main, R.id.fab_circle);
        map().click(at(0, 0));
        // The activity is rebuilt from its saved state with the centre already placed; the marker
        // drag and its undo must still work afterwards.
        main = restartMain(main);
        map().dragMarker(markerAt(at(0, 0)), at(0.01, 0));
        tap(main, R.id.fab_undo);
        assertNotNull("the drag undone", markerAt(at(0, 0)));
    }
}
