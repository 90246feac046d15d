/*
 * Checks the generated API client against the local backend server. The server is started with
 * port 0, so the client reads its root URL back from the server and adds the API path. The test
 * fetches all city restrictions and compares the second city's name, id and day list with what the
 * server holds.
 */
package com.tech.freak.pyp.backend.pyp;

import static org.junit.Assert.assertEquals;

import com.google.api.client.http.javanet.NetHttpTransport;
import com.google.api.client.json.gson.GsonFactory;
import com.tech.freak.pyp.backend.pyp.model.CityRestriction;
import com.tech.freak.pyp.backend.pyp.model.PypData;
import com.tech.freak.pyp.backend.server.PypBackendServer;

import org.junit.Test;

import java.util.Arrays;

public class PypClientTest {

    @Test
    public void allReturnsTheCitiesTheBackendHolds() throws Exception {
        // Started with port 0, so the address comes from getRootUrl below rather than a fixed
        // port.
        PypBackendServer backend = PypBackendServer.start(0);
        try {
            PypData data = new Pyp.Builder(new NetHttpTransport(), new GsonFactory(), null)
                    .setRootUrl(backend.getRootUrl() + "/_ah/api/")
                    .build().all().execute();

            assertEquals(4, data.getCityRestrictions().size());
            CityRestriction medellin = data.getCityRestrictions().get(1);
            assertEquals("Medellin", medellin.getCity());
            assertEquals(Long.valueOf(2), medellin.getId());
            // Seven entries, one per day, and the last two are empty strings.
            assertEquals(Arrays.asList("6,9", "5,7", "1,8", "0,2", "3,4", "", ""), medellin.getRestrictions());
        } finally {
            // stop runs in finally so that a failed assertion does not leave the server running
            // for later tests.
            backend.stop();
        }
    }
}
