package com.aldelix.isagredo.hemavlayers.presentation.ui;

import com.aldelix.isagredo.hemavlayers.data.repository.datasource.LocalDataStore;
import com.aldelix.isagredo.hemavlayers.domain.entity.Field;
import com.aldelix.isagredo.hemavlayers.presentation.AppTest;
import com.aldelix.isagredo.hemavlayers.presentation.ui.activity.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.*;

/** Job 1: after login the user's fields are drawn from the field list, which is kept locally. */
public class LoginJobTest extends AppTest {
    @Test
    public void logInShowsFieldsOnTheMapAndKeepsThemLocally() {
        assertTrue(logIn("agro", "agro1234") instanceof MainActivity);
        List<Field> stored = new LocalDataStore(RuntimeEnvironment.getApplication()).getAllFields();
        int parcels = 0;
        for (Field field : stored) parcels += field.getParcels().size();
        assertTrue(parcels > 0);
        assertEquals(parcels, map().getPolygons().size());
        // Cluster markers come from a background renderer; fields close together share one.
        for (int i = 0; i < 50 && map().getMarkers().isEmpty(); i++) host.settle(100);
        assertFalse(map().getMarkers().isEmpty());
        assertFalse(map().getCameraMoves().isEmpty());
    }
}
