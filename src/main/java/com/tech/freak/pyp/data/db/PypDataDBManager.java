/*
 * Reads and writes city restriction rows through a ContentResolver at PicoyPlaca.PYP.CONTENT_URI.
 * Each row's seven weekday columns map to a CityRestriction restriction array ordered Monday to
 * Sunday, index 0 being monday, and insertCities and updateCity write that same layout through
 * insertDayValue. getCityRestrictions returns null rather than an empty array when there are no
 * rows. getCityRestrictionsObservable relies on that null to load the bundled JSON through
 * preloadDB and query again. clearDb reads every row and deletes by each city name.
 */
package com.tech.freak.pyp.data.db;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;

import com.google.gson.Gson;
import com.tech.freak.pyp.R;
import com.tech.freak.pyp.app.PypApp;
import com.tech.freak.pyp.data.PicoyPlaca;
import com.tech.freak.pyp.model.CityRestriction;
import com.tech.freak.pyp.model.PypData;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import rx.Observable;

/**
 * Use to work with database
 */
public class PypDataDBManager {
    /**
     * Formats a date as its full weekday name in the device locale captured when the class loads.
     */
    public static final SimpleDateFormat DAY_WEEK = new SimpleDateFormat("EEEE", Locale.getDefault());
    private static final String TAG = PypDataDBManager.class.getSimpleName();
    /**
     * The seven day columns follow the same Monday-to-Sunday order as the index used by
     * insertDayValue and the restriction arrays.
     */
    private static final String[] PYP_PROJECTION = new String[]{
            "_id",
            "city",
            "monday",
            "tuesday",
            "wednesday",
            "thursday",
            "friday",
            "saturday",
            "sunday",
            "type",
            "extra_info"};
    private final ContentResolver contentResolver;
    private final Gson gson;

    public PypDataDBManager(ContentResolver contentResolver, Gson gson) {
        this.contentResolver = contentResolver;
        this.gson = gson;
    }

    /**
     * When the table is empty the list stays empty and nothing is deleted. A city that appears
     * twice is deleted by its first delete, and the second finds no rows.
     */
    public void clearDb() {
        CityRestriction[] citiesR = getCityRestrictions();
        ArrayList<CharSequence> cities = new ArrayList<CharSequence>();
        if (citiesR != null) {
            for (int i = 0; i < citiesR.length; i++) {
                cities.add(citiesR[i].getCity());
            }
        }
        deleteCities(cities);
    }

    public CityRestriction[] getCityRestrictions() {
        CityRestriction[] result = null;
        // No selection or sort order is given, so every row is read in the order the provider
        // returns them.
        Cursor c = contentResolver.query(PicoyPlaca.PYP.CONTENT_URI, PYP_PROJECTION, null, null, null);
        if (c != null) {
            try {
                // An empty table makes moveToFirst false, leaving result null; a null cursor gives
                // null as well.
                if (c.moveToFirst()) {
                    // The array is sized from the row count, and i fills it one slot per row.
                    result = new CityRestriction[c.getCount()];
                    int i = 0;
                    do {
                        result[i] = new CityRestriction();
                        result[i].setCity(c.getString(c.getColumnIndex("city")));
                        result[i].setType(c.getString(c.getColumnIndex("type")));
                        result[i].setExtraInfo(c.getString(c.getColumnIndex("extra_info")));
                        String restrictions[] = {
                                c.getString(c.getColumnIndex("monday")),
                                c.getString(c.getColumnIndex("tuesday")),
                                c.getString(c.getColumnIndex("wednesday")),
                                c.getString(c.getColumnIndex("thursday")),
                                c.getString(c.getColumnIndex("friday")),
                                c.getString(c.getColumnIndex("saturday")),
                                c.getString(c.getColumnIndex("sunday"))};
                        result[i].setRestrictions(restrictions);
                        i++;
                    } while (c.moveToNext());
                }
            } catch (Exception e) {
                Log.e(TAG, "Error while getting city restrictions", e);
            } finally {
                // The finally block closes the cursor on every path, including after a logged
                // exception.
                c.close();
            }
        }
        return result;
    }

    public void deleteCities(ArrayList<CharSequence> marked_cities) {
        // Deletes one city per call, passing the name as a bound argument for the placeholder.
        String where = "city=?";
        for (CharSequence city : marked_cities) {
            contentResolver.delete(PicoyPlaca.PYP.CONTENT_URI, where, new String[]{city.toString()});
        }
    }

    /**
     * The Cursor is returned open, so the caller owns it and must close it; it may be null if the
     * query fails.
     */
    public Cursor getPypsFromDB() {
        return contentResolver.query(PicoyPlaca.PYP.CONTENT_URI, PYP_PROJECTION, null, null, null);
    }

    public void updateCity(long _id, String[] city_values, String type, String extraInfo) {
        // Appending _id targets one row, so the update touches at most that row.
        Uri city = ContentUris.withAppendedId(PicoyPlaca.PYP.CONTENT_URI, _id);
        ContentValues values = new ContentValues();

        // A shorter array updates only the leading days: with five values, monday to friday change
        // and the weekend columns keep their stored values.
        insertDayValue(values, "monday", city_values, 0);
        insertDayValue(values, "tuesday", city_values, 1);
        insertDayValue(values, "wednesday", city_values, 2);
        insertDayValue(values, "thursday", city_values, 3);
        insertDayValue(values, "friday", city_values, 4);
        insertDayValue(values, "saturday", city_values, 5);
        insertDayValue(values, "sunday", city_values, 6);
        values.put("type", type);
        values.put("extra_info", extraInfo);
        contentResolver.update(city, values, null, null);

    }

    private void insertDayValue(ContentValues values, String week_day, String[] city_values, int index) {
        // Indexes past the end of the array are skipped, so that column is left out of the values
        // entirely.
        if (city_values.length > index) {
            values.put(week_day, city_values[index]);
        }
    }

    public void insertCities(List<CityRestriction> cityRestrictions) {
        // A null or empty list does nothing, which also covers JSON with no city list.
        if (cityRestrictions != null && cityRestrictions.size() > 0) {
            ContentValues values = new ContentValues();
            for (CityRestriction cityRestriction : cityRestrictions) {
                // One ContentValues is reused, so it is cleared first to keep the previous city's
                // day columns out of a row that has fewer days.
                values.clear();

                // A failure for one city, such as a null restriction array, is logged and the loop
                // goes on to the next city.
                try {
                    values.put("city", cityRestriction.getCity());
                    values.put("type", cityRestriction.getType());
                    values.put("extra_info", cityRestriction.getExtraInfo());

                    String[] city_values = cityRestriction.getRestrictions();

                    insertDayValue(values, "monday", city_values, 0);
                    insertDayValue(values, "tuesday", city_values, 1);
                    insertDayValue(values, "wednesday", city_values, 2);
                    insertDayValue(values, "thursday", city_values, 3);
                    insertDayValue(values, "friday", city_values, 4);
                    insertDayValue(values, "saturday", city_values, 5);
                    insertDayValue(values, "sunday", city_values, 6);

                    contentResolver.insert(PicoyPlaca.PYP.CONTENT_URI, values);
                } catch (Exception e) {
                    Log.e(TAG, "Error while inserting new cities", e);
                }
            }
        }
    }

    /**
     * Preload DB with the data from the raw info resource
     *
     * @param context context used to open the raw resource
     */
    public void preloadDB(Context context) {
        InputStream inputStream = context.getResources().openRawResource(R.raw.info);
        // Parses the raw JSON resource into PypData. Its city list may be null, which insertCities
        // ignores. The resource is closed whether or not parsing succeeds.
        try {
            PypData pypData = gson.fromJson(new BufferedReader(new InputStreamReader(inputStream)), PypData.class);
            insertCities(pypData.getCityRestrictions());
        } finally {
            try {
                inputStream.close();
            } catch (IOException e) {
                // Nothing is read after this point, so a failed close loses no data.
            }
        }
    }

    // Preloads the DB first when it has no cities yet
    public Observable<CityRestriction> getCityRestrictionsObservable() {
        // All of this runs at call time, not at subscription, and uses the application context
        // held in PypApp.APP.
        CityRestriction[] cityRestrictions = getCityRestrictions();
        Observable<CityRestriction> observable = null;
        if (cityRestrictions != null) {
            observable = Observable.from(cityRestrictions);
        } else {
            preloadDB(PypApp.APP);
            cityRestrictions = getCityRestrictions();
            if (cityRestrictions != null) {
                observable = Observable.from(cityRestrictions);
            } else {
                // If preloading still leaves no rows, subscribers get an empty stream instead of
                // null.
                observable = Observable.empty();
            }
        }
        return observable;
    }
}
