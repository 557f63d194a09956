/*
 * Drives login through the app and checks its effects. A good login lands on MainActivity, stores
 * fields locally and draws one map polygon per stored parcel, plus cluster markers and camera
 * moves. A bad password keeps LoginActivity, shows the credentials error and stores no logged
 * user.
 */
package com.aldelix.isagredo.hemavlayers.presentation.ui;

import com.aldelix.isagredo.hemavlayers.data.repository.datasource.LocalDataStore;
import com.aldelix.isagredo.hemavlayers.domain.entity.Field;
import com.aldelix.isagredo.hemavlayers.presentation.AppTest;
import com.aldelix.isagredo.hemavlayers.presentation.R;
import com.aldelix.isagredo.hemavlayers.presentation.ui.activity.LoginActivity;
import com.aldelix.isagredo.hemavlayers.presentation.ui.activity.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.*;

/** Logging in; after login the user's fields are drawn from the field list, which is kept locally. */
public class LoginJobTest extends AppTest {
    @Test
    public void logInShowsFieldsOnTheMapAndKeepsThemLocally() {
        assertTrue(logIn("agro", "agro1234") instanceof MainActivity);
        // Reads back what login wrote to the local store, so the map check below compares against
        // stored data rather than the server reply.
        List<Field> stored = new LocalDataStore(RuntimeEnvironment.getApplication()).getAllFields();
        int parcels = 0;
        for (Field field : stored) parcels += field.getParcels().size();
        assertTrue(parcels > 0);
        // One polygon per parcel over all stored fields; for example, fields of 3 and 2 parcels
        // give 5 polygons.
        assertEquals(parcels, map().getPolygons().size());
        // Cluster markers come from a background renderer; fields close together share one.
        for (int i = 0; i < 50 && map().getMarkers().isEmpty(); i++) host.settle(100);
        // Markers are polled up to 50 times at 100 ms each, about 5 s, before this fails.
        assertFalse(map().getMarkers().isEmpty());
        assertFalse(map().getCameraMoves().isEmpty());
    }

    @Test
    public void wrongPasswordShowsTheMessageAndStays() {
        assertTrue(logIn("agro", "wrong") instanceof LoginActivity);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.error_wrong_credentials), ShadowToast.getTextOfLatestToast());
        assertNull(new com.aldelix.isagredo.hemavlayers.data.repository.datasource.PreferencesDataStore(RuntimeEnvironment.getApplication()).getLoggedUser());
    }
}
