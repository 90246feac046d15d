/*
 * Checks the today screen. Choosing a city and a plate saves both choices and shows today's
 * result. The icon text shows the weekday, the restricted digits and the city, and the background
 * drawable is sad or happy. The label is set accordingly, and the extra info line is shown only
 * when the city has some. A later start restores both spinners from the saved preferences. In
 * setUp, Villa restricts plates 1 and 2 with extra info, and Pueblo restricts nothing.
 */
package com.tech.freak.pyp.today;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import com.tech.freak.pyp.AppTest;
import com.tech.freak.pyp.R;
import com.tech.freak.pyp.data.UserPreferencesManager;
import com.tech.freak.pyp.data.db.PypDataDBManager;
import com.tech.freak.pyp.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.Date;

public class TodayFragmentTest extends AppTest {

    /**
     * Preferences of the known user, used to check what the screen saved.
     */
    private UserPreferencesManager preferences;

    @Before
    public void setUp() {
        preferences = knownUser();
        // Plate 1 is restricted every day in Villa and never in Pueblo, whatever today is.
        app().getPypAppComponent().pypDataDBManager().insertCities(Arrays.asList(
                city("Villa", "weekDayRestriction", "Todo el día", "1,2", "1,2", "1,2", "1,2", "1,2", "1,2", "1,2"),
                city("Pueblo", "weekDayRestriction", null, "", "", "", "", "", "", "")));
    }

    @Test
    public void choosingCityAndPlateShowsTodaysResultAndIsKeptForTheNextStart() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        Spinner cities = (Spinner) activity.findViewById(R.id.city_spinner);
        TextView icon = (TextView) activity.findViewById(R.id.pyp_icon);
        TextView label = (TextView) activity.findViewById(R.id.pyp_label);
        TextView extraInfo = (TextView) activity.findViewById(R.id.text_view_extra_info);
        // The city spinner may still be empty when setup returns, so the test waits until both
        // stored cities are listed.
        waitFor(() -> cities.getCount() == 2);

        choose(cities, "Villa");
        choose((Spinner) activity.findViewById(R.id.license_spinner), "1");
        // The result is drawn once both choices are made, so the test waits for a non-empty label.
        waitFor(() -> label.length() > 0);
        assertEquals("Villa", preferences.getCity());
        assertEquals("1", preferences.getLicense());
        // The stored list "1,2" appears as "1-2" between the weekday and the city, all in
        // capitals. The weekday comes from the same DAY_WEEK format the app uses, so the check
        // holds on any day.
        assertEquals(PypDataDBManager.DAY_WEEK.format(new Date()).toUpperCase() + "\n1-2\nVILLA", icon.getText().toString());
        assertEquals(R.drawable.sad, shadowOf(icon.getBackground()).getCreatedFromResId());
        assertEquals(activity.getString(R.string.pypLabel), label.getText().toString());
        assertEquals(View.VISIBLE, extraInfo.getVisibility());
        // The extra info text is the third value given for Villa in setUp.
        assertEquals("Todo el día", extraInfo.getText().toString());

        choose(cities, "Pueblo");
        waitFor(() -> label.getText().toString().equals(activity.getString(R.string.no_pyplabel)));
        assertEquals(R.drawable.happy, shadowOf(icon.getBackground()).getCreatedFromResId());
        // Pueblo has no extra info, so the line is GONE (taking no space), not just INVISIBLE.
        assertEquals(View.GONE, extraInfo.getVisibility());

        // No state bundle is passed on, so the next activity can only learn the chosen city and
        // plate from saved preferences.
        controller.pause().stop().destroy();
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView labelAgain = (TextView) again.findViewById(R.id.pyp_label);
        waitFor(() -> labelAgain.length() > 0);
        assertEquals("Pueblo", ((Spinner) again.findViewById(R.id.city_spinner)).getSelectedItem().toString());
        assertEquals("1", ((Spinner) again.findViewById(R.id.license_spinner)).getSelectedItem().toString());
        assertEquals(again.getString(R.string.no_pyplabel), labelAgain.getText().toString());
    }
}
