/*
 * Runs the SyncManager intent service against the local backend over a database filled by
 * preloadDB. A successful sync merges the server's list into the store, matching names regardless
 * of case, adding new cities and deleting the rest, and records the update time. A failing server
 * leaves both the data and the time unchanged. The broadcast extra decides whether success or
 * error is announced at all; the tests wait on broadcasts or preferences for work that ends later.
 */
package com.tech.freak.pyp.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.tech.freak.pyp.AppTest;
import com.tech.freak.pyp.data.db.PypDataDBManager;
import com.tech.freak.pyp.model.CityRestriction;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeSet;

public class SyncManagerTest extends AppTest {

    private PypDataDBManager db;
    private UserPreferencesManager preferences;

    @Before
    public void setUp() throws Exception {
        startBackend();
        db = app().getPypAppComponent().pypDataDBManager();
        preferences = app().getPypAppComponent().userPreferencesManager();
        // The preloaded store supplies the local cities, such as Pereira, whose deletion or
        // survival the tests check.
        db.preloadDB(app());
    }

    /**
     * Maps the stored cities by name, so a later row with the same name would overwrite an earlier
     * one.
     */
    private Map<String, CityRestriction> cities() {
        Map<String, CityRestriction> cities = new HashMap<>();
        for (CityRestriction city : db.getCityRestrictions()) {
            cities.put(city.getCity(), city);
        }
        return cities;
    }

    /**
     * Builds the service with the broadcast flag and runs its intent through handleIntent on the
     * test thread.
     */
    private void sync(boolean broadcastEnabled) {
        Intent intent = new Intent(app(), SyncManager.class).putExtra(SyncManager.BROADCAST_ENABLED, broadcastEnabled);
        Robolectric.buildIntentService(SyncManager.class, intent).create().handleIntent();
    }

    /**
     * Scans every broadcast Robolectric has recorded for the app for the given action.
     */
    private boolean broadcastSent(String action) {
        for (Intent intent : shadowOf(app()).getBroadcastIntents()) {
            if (action.equals(intent.getAction())) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void syncUpdatesMatchingCitiesIgnoringCaseInsertsNewOnesAndDeletesTheRest() throws Exception {
        sync(true);
        waitFor(() -> broadcastSent(SyncManager.UPDATE_SUCCESS));
        Map<String, CityRestriction> cities = cities();
        // Exactly the server's four cities remain, so the preloaded ones missing from the server
        // are gone.
        assertEquals(new TreeSet<>(Arrays.asList("Bogota", "Bucaramanga", "Cali", "Medellin")),
                new TreeSet<>(cities.keySet()));
        // the server's BOGOTA updates the row Bogota, whose name stays
        assertEquals("6:00 a.m. - 8:00 p.m.", cities.get("Bogota").getExtraInfo());
        assertEquals(Arrays.asList("6,9", "5,7", "1,8", "0,2", "3,4", "", ""),
                Arrays.asList(cities.get("Medellin").getRestrictions()));
        assertEquals("3,4", cities.get("Bucaramanga").getRestrictions()[4]);
        // The last update time is set only here, after a success.
        assertTrue(preferences.getLastUpdateInfo() > 0);
    }

    @Test
    public void serverFailureBroadcastsTheErrorAndKeepsTheData() throws Exception {
        backend.stop();
        sync(true);
        waitFor(() -> broadcastSent(SyncManager.UPDATE_ERROR));

        // Pereira, from the preloaded data, is still stored after the failed sync.
        assertTrue(cities().containsKey("Pereira"));
        assertFalse(broadcastSent(SyncManager.UPDATE_SUCCESS));
        // The last update time stays at zero.
        assertEquals(0, preferences.getLastUpdateInfo());
    }

    @Test
    public void withBroadcastDisabledTheSyncSendsNoBroadcast() throws Exception {
        sync(false);
        // With no broadcast to wait on, the test waits for the update time to be set and for
        // syncFinished.
        waitFor(() -> preferences.getLastUpdateInfo() > 0 && syncFinished());

        assertTrue(cities().containsKey("Bucaramanga"));
        // No broadcast of any action was sent.
        assertTrue(shadowOf(app()).getBroadcastIntents().isEmpty());
    }
}
