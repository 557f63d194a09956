/*
 * Tests that LocalDataStore writes survive into a new instance over the same application storage.
 * The first test covers the return codes: insertSnapshots returns true for a known field and false
 * for an unknown one, and setDeliverableHasOffline returns 1 for a found deliverable and -1
 * otherwise. It also expects newly inserted snapshots to be read back before older ones. The
 * second test checks that a single field can be stored before any list exists.
 */
package com.aldelix.isagredo.hemavlayers.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.aldelix.isagredo.hemavlayers.data.repository.datasource.LocalDataStore;
import com.aldelix.isagredo.hemavlayers.domain.entity.Deliverable;
import com.aldelix.isagredo.hemavlayers.domain.entity.Field;
import com.aldelix.isagredo.hemavlayers.domain.entity.Snapshot;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LocalDataStoreTest {

    /**
     * Builds a snapshot holding one deliverable; the list is mutable so the store can change it.
     */
    private static Snapshot snapshot(int id, int deliverableId) {
        Snapshot snapshot = new Snapshot().setId(id);
        snapshot.setDeliverables(new ArrayList<>(Arrays.asList(new Deliverable().setId(deliverableId))));
        return snapshot;
    }

    @Test
    public void mergesArePersistedAndReadBack() {
        LocalDataStore store = new LocalDataStore(RuntimeEnvironment.getApplication());
        assertFalse(store.isFieldsLocal());
        Field field = new Field().setId(1);
        field.setSnapshots(new ArrayList<>(Arrays.asList(snapshot(10, 100))));
        store.insertFields(new ArrayList<>(Arrays.asList(field)));
        store.insertField(new Field().setId(2).setName("two"));

        assertTrue(store.insertSnapshots(1, new ArrayList<>(Arrays.asList(snapshot(11, 110)))));
        // Field 3 was never stored, so the insert is refused.
        assertFalse(store.insertSnapshots(3, new ArrayList<>()));
        assertEquals(1, store.setDeliverableHasOffline(100, true));
        assertEquals(-1, store.setDeliverableHasOffline(999, true));

        // A second instance sees the earlier writes, so reads come from persisted storage.
        LocalDataStore reread = new LocalDataStore(RuntimeEnvironment.getApplication());
        assertTrue(reread.isFieldsLocal());
        assertEquals(2, reread.getAllFields().size());
        assertEquals("two", reread.getFieldById(2).getName());
        List<Snapshot> snapshots = reread.getSnapshots(1);
        // Snapshot 11, inserted later, is expected before snapshot 10.
        assertEquals(11, snapshots.get(0).getId());
        assertEquals(10, snapshots.get(1).getId());
        assertFalse(snapshots.get(0).getDeliverables().get(0).hasOffline());
        assertTrue(snapshots.get(1).getDeliverables().get(0).hasOffline());

        reread.deleteAll();
        // deleteAll on one instance is also seen by the first, since both share the same storage.
        assertFalse(store.isFieldsLocal());
    }

    @Test
    public void firstFieldIsStoredBeforeAnyList() {
        LocalDataStore store = new LocalDataStore(RuntimeEnvironment.getApplication());
        store.insertField(new Field().setId(7).setName("first"));

        assertEquals("first", store.getFieldById(7).getName());
    }
}
