/*
 * Checks the week calendar on the main screen. A saved city and plate and one stored city row are
 * set up, and then the main activity's calendar list must show seven rows. Binding each row by
 * hand must show the date, a thumbs icon and a background colour that follow from whether the
 * plate is restricted on that weekday. A Calendar walks forward from today one day per adapter
 * position, so row i is checked against today plus i days.
 */
package com.tech.freak.pyp.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.tech.freak.pyp.AppTest;
import com.tech.freak.pyp.R;
import com.tech.freak.pyp.data.UserPreferencesManager;
import com.tech.freak.pyp.main.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Locale;

public class CalendarFragmentTest extends AppTest {

    @Test
    public void weekShowsSevenDaysFromTodayWithTheirResult() {
        UserPreferencesManager preferences = knownUser();
        preferences.saveCity("Villa");
        preferences.saveLicense("1");
        // Plate 1 is restricted on Monday, Wednesday and Friday.
        app().getPypAppComponent().pypDataDBManager().insertCities(Arrays.asList(
                city("Villa", "weekDayRestriction", null, "1", "", "1", "", "1", "", "")));

        // setup runs the whole activity lifecycle, so the calendar is filled from the stored city
        // before the list is read.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.recyclerViewCalendar);
        // The rows are laid out on screen, not only computed.
        assertTrue(list.getChildCount() > 0);
        RecyclerView.Adapter adapter = list.getAdapter();
        // Always seven rows, whatever weekday the test runs on.
        assertEquals(7, adapter.getItemCount());

        // The row's date text must match this pattern in the default locale, for example a day
        // name followed by 14/12.
        SimpleDateFormat format = new SimpleDateFormat("EEEE dd/MM", Locale.getDefault());
        Calendar day = Calendar.getInstance();
        for (int i = 0; i < 7; i++) {
            // Each position gets a fresh holder bound straight through the adapter, so all seven
            // rows are checked even when fewer fit on screen.
            RecyclerView.ViewHolder row = adapter.createViewHolder(list, 0);
            adapter.bindViewHolder(row, i);
            int weekDay = day.get(Calendar.DAY_OF_WEEK);
            // Every other weekday, Saturday and Sunday included, expects the green thumbs-up row.
            boolean restricted = weekDay == Calendar.MONDAY || weekDay == Calendar.WEDNESDAY || weekDay == Calendar.FRIDAY;

            assertEquals(format.format(day.getTime()), ((TextView) row.itemView.findViewById(R.id.textViewDate)).getText().toString());
            ImageView icon = (ImageView) row.itemView.findViewById(R.id.imageViewIcon);
            assertEquals(restricted ? R.drawable.ic_action_thumbs_down : R.drawable.ic_action_thumbs_up,
                    shadowOf(icon.getDrawable()).getCreatedFromResId());
            FrameLayout container = (FrameLayout) row.itemView.findViewById(R.id.frameLayoutContainer);
            assertEquals(restricted ? Color.RED : Color.GREEN, ((ColorDrawable) container.getBackground()).getColor());
            // Adding one day keeps day in step with position i, and Calendar rolls over month and
            // year ends.
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
    }
}
