/*
 * Tests the city store in two ways: through the database manager from the app component, and
 * through the content resolver using the PicoyPlaca URIs. It checks that cities keep their seven
 * day entries, that an update replaces only the days it is given, and that deletion by name and
 * clearing work. It also checks that an id URI is combined with any selection, and that the list
 * adapter shows a row's city and days.
 */
package com.tech.freak.pyp.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.tech.freak.pyp.AppTest;
import com.tech.freak.pyp.PyPDataAdapter;
import com.tech.freak.pyp.R;
import com.tech.freak.pyp.data.db.PypDataDBManager;
import com.tech.freak.pyp.model.CityRestriction;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;

public class PyPContentProviderTest extends AppTest {

    private final PypDataDBManager db = app().getPypAppComponent().pypDataDBManager();
    private final ContentResolver resolver = app().getContentResolver();

    /**
     * Finds a city's row id by name through the resolver. The city must be stored, or the cursor
     * has no row to read.
     */
    private long idOf(String city) {
        try (Cursor c = resolver.query(PicoyPlaca.PYP.CONTENT_URI, null, "city=?", new String[] {city}, null)) {
            c.moveToFirst();
            return c.getLong(c.getColumnIndex(PicoyPlaca.PYP._ID));
        }
    }

    @Test
    public void storeKeepsCitiesWithTheirSevenDays() {
        db.insertCities(Arrays.asList(
                city("Cali", "weekDayRestriction", "info", "1", "2", "3", "4", "5", "6", "7"),
                city("Pasto", "weekDayRestriction", null, "0", "0", "0", "0", "0", "", "")));

        // Cities are read back in insert order, with Cali first.
        CityRestriction[] cities = db.getCityRestrictions();
        assertEquals(2, cities.length);
        assertEquals("Cali", cities[0].getCity());
        assertEquals("info", cities[0].getExtraInfo());
        assertEquals(Arrays.asList("1", "2", "3", "4", "5", "6", "7"), Arrays.asList(cities[0].getRestrictions()));

        // Only two day values are given for a seven-day row, together with a new type.
        db.updateCity(idOf("Pasto"), new String[] {"9", "9"}, "oddEvenRestriction", "nuevo");
        // Pasto is still second after the update.
        CityRestriction pasto = db.getCityRestrictions()[1];
        assertEquals("oddEvenRestriction", pasto.getType());
        // The first two entries are now 9, and the remaining five are as inserted.
        assertEquals(Arrays.asList("9", "9", "0", "0", "0", "", ""), Arrays.asList(pasto.getRestrictions()));

        ArrayList<CharSequence> gone = new ArrayList<>();
        gone.add("Pasto");
        db.deleteCities(gone);
        assertEquals(1, db.getCityRestrictions().length);
        db.clearDb();
        // With the table empty, getCityRestrictions returns null rather than an empty array.
        assertNull(db.getCityRestrictions());
    }

    @Test
    public void anIdUriAddsTheIdToTheGivenSelection() {
        db.insertCities(Arrays.asList(city("Cali", "t", null, "1"), city("Pasto", "t", null, "2")));
        Uri cali = ContentUris.withAppendedId(PicoyPlaca.PYP.CONTENT_URI, idOf("Cali"));

        // The id and the selection both apply, so Cali's id with a selection for Pasto matches no
        // row.
        try (Cursor c = resolver.query(cali, null, "city=?", new String[] {"Pasto"}, null)) {
            assertEquals(0, c.getCount());
        }
        // The id alone selects Cali's row.
        try (Cursor c = resolver.query(cali, null, null, null, null)) {
            assertEquals(1, c.getCount());
        }
        ContentValues values = new ContentValues();
        values.put(PicoyPlaca.PYP.MONDAY, "8");
        // The same rule holds for update and delete: a non-matching selection changes zero rows.
        assertEquals(0, resolver.update(cali, values, "city=?", new String[] {"Pasto"}));
        assertEquals(1, resolver.update(cali, values, "city=?", new String[] {"Cali"}));
        assertEquals(0, resolver.delete(cali, "city=?", new String[] {"Pasto"}));
        // Deleting by id alone removes Cali and leaves Pasto.
        assertEquals(1, resolver.delete(cali, null, null));
        assertEquals(1, db.getCityRestrictions().length);
    }

    @Test
    public void listAdapterShowsEachRowsCityAndDays() {
        db.insertCities(Arrays.asList(city("Cali", "t", null, "1", "2", "3", "4", "5", "6", "7")));
        ListView list = new ListView(app());
        PyPDataAdapter adapter = new PyPDataAdapter(app(), db.getPypsFromDB());
        list.setAdapter(adapter);

        // Position 0 with no view to reuse, so the adapter inflates and binds a new row.
        View row = adapter.getView(0, null, list);
        assertEquals("Cali", ((TextView) row.findViewById(R.id.city)).getText().toString());
        // The first, fourth and seventh values show under Monday, Thursday and Sunday, which shows
        // the order in which days map to columns.
        assertEquals("1", ((TextView) row.findViewById(R.id.monday_content)).getText().toString());
        assertEquals("4", ((TextView) row.findViewById(R.id.thursday_content)).getText().toString());
        assertEquals("7", ((TextView) row.findViewById(R.id.sunday_content)).getText().toString());
    }
}
