/*
 * Checks the manual update. The menu's update item asks for confirmation, then a SyncManager run
 * replaces the city list shown in the today screen's spinner and a success toast appears. setUp
 * starts the test backend before the user is prepared.
 */
package com.tech.freak.pyp.today;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.Menu;
import android.widget.Spinner;

import com.tech.freak.pyp.AppTest;
import com.tech.freak.pyp.R;
import com.tech.freak.pyp.dialogs.ConfirmActionDialog;
import com.tech.freak.pyp.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

public class TodayUpdateTest extends AppTest {


    @Before
    public void setUp() throws Exception {
        startBackend();
        // The screen starts with what res/raw/info holds.
        knownUser();
    }

    /**
     * Reads every entry of the spinner's adapter as text, in order. An empty spinner gives an
     * empty list.
     */
    private static List<String> items(Spinner spinner) {
        List<String> items = new ArrayList<>();
        for (int i = 0; i < spinner.getCount(); i++) {
            items.add(spinner.getItemAtPosition(i).toString());
        }
        return items;
    }

    @Test
    public void updateFromTheMenuRefreshesTheCityList() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        final Spinner cities = (Spinner) activity.findViewById(R.id.city_spinner);
        waitFor(() -> cities.getCount() > 0);
        // Before the update, the list comes from the bundled data and includes Pereira.
        assertTrue(items(cities).contains("Pereira"));

        // The update item is the menu item with id Menu.FIRST.
        shadowOf(activity).clickMenuItem(Menu.FIRST);
        waitFor(() -> fragmentOf(activity, ConfirmActionDialog.class) != null);
        ((AlertDialog) fragmentOf(activity, ConfirmActionDialog.class).getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Robolectric only records started services, so the test waits for the start request
        // before running the started SyncManager itself.
        waitFor(() -> shadowOf(app()).peekNextStartedService() != null);
        runStartedSyncManager();

        waitFor(() -> items(cities).contains("Bucaramanga"));
        assertEquals(4, cities.getCount());
        // Exactly four cities, with Bucaramanga added and Pereira gone, shows the list was
        // replaced by the synced data rather than merged with it.
        assertTrue(!items(cities).contains("Pereira"));
        assertEquals(activity.getString(R.string.notification_update_success), ShadowToast.getTextOfLatestToast());
    }
}
