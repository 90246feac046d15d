/*
 * Tests the home-screen widget. The configure screen saves a city and plate per widget id, draws
 * the widget, schedules the update alarm and returns the result the launcher expects. Saving
 * checks the city before the plate. Deleting widgets drops their choices, and removing the last
 * one turns off DateChangedReceiver and the update alarm. A boot redraws widgets and restores the
 * alarms. In setUp, Villa restricts plate 1 every day and Pueblo restricts nothing.
 */
package com.tech.freak.pyp.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.tech.freak.pyp.AppTest;
import com.tech.freak.pyp.DateChangedReceiver;
import com.tech.freak.pyp.R;
import com.tech.freak.pyp.data.UserPreferencesManager;
import com.tech.freak.pyp.data.db.PypDataDBManager;
import com.tech.freak.pyp.model.WidgetInfo;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Date;

public class PypWidgetTest extends AppTest {

    private UserPreferencesManager preferences;
    /**
     * Robolectric's shadow of the widget manager. It creates widgets for the provider and returns
     * the views each widget currently shows.
     */
    private ShadowAppWidgetManager widgets;

    @Before
    public void setUp() {
        preferences = knownUser();
        // Plate 1 is restricted every day in Villa.
        app().getPypAppComponent().pypDataDBManager().insertCities(Arrays.asList(
                city("Villa", "weekDayRestriction", null, "1", "1", "1", "1", "1", "1", "1"),
                city("Pueblo", "weekDayRestriction", null, "", "", "", "", "", "", "")));
        widgets = shadowOf(AppWidgetManager.getInstance(app()));
    }

    private String label(int widgetId) {
        // Text of the widget's label in its current view, so it reflects the provider's last
        // redraw.
        return ((TextView) widgets.getViewFor(widgetId).findViewById(R.id.pyp_label)).getText().toString();
    }

    /** What a widget shows for a plate and city today. */
    private static String todayLabel(String license, String city) {
        // For example, plate "1" in "Villa" gives the weekday, "1" and "VILLA" on three lines, all
        // uppercased.
        return (PypDataDBManager.DAY_WEEK.format(new Date()) + "\n" + license + "\n" + city).toUpperCase();
    }

    private static boolean receiverEnabled() {
        // True only for an explicit enabled state; the default state, never set, counts as false.
        return app().getPackageManager().getComponentEnabledSetting(new ComponentName(app(), DateChangedReceiver.class))
                == PackageManager.COMPONENT_ENABLED_STATE_ENABLED;
    }

    @Test
    public void configureScreenSavesTheChoiceAndDrawsTheWidget() throws Exception {
        int widgetId = widgets.createWidget(PypAppWidgetProvider.class, R.layout.pyp_appwidget);
        // A new widget with no saved choice shows the invalid text, and creating it turns
        // DateChangedReceiver on.
        assertEquals(app().getString(R.string.widget_invalid), label(widgetId));
        assertTrue(receiverEnabled());

        Intent configure = new Intent(app(), PypWidgetConfigureActivity.class)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
        PypWidgetConfigureActivity activity = Robolectric.buildActivity(PypWidgetConfigureActivity.class, configure).setup().get();
        Spinner cities = (Spinner) activity.findViewById(R.id.city_spinner);
        waitFor(() -> cities.getCount() == 2);
        // getGlobalVisibleRect returns true only if some of the save button lies within the
        // visible window, so the layout must not push it off screen.
        assertTrue(activity.findViewById(R.id.save_button).getGlobalVisibleRect(new Rect()));
        choose(cities, "Villa");
        choose((Spinner) activity.findViewById(R.id.license_spinner), "1");
        // Spinner selection callbacks arrive through the main looper, so it is idled before saving
        // to let them reach the presenter.
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.save_button).performClick();

        assertEquals(new WidgetInfo("Villa", "1"), preferences.getWidgetInfo(widgetId));
        assertEquals(todayLabel("1", "Villa"), label(widgetId));
        ImageView icon = (ImageView) widgets.getViewFor(widgetId).findViewById(R.id.pyp_icon);
        assertEquals(R.drawable.sad, shadowOf(icon.getDrawable()).getCreatedFromResId());
        // Saving schedules exactly one widget update alarm.
        assertEquals(1, alarmsFor(PypAppWidgetProvider.UPDATE_WIDGET).size());
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The launcher keeps a newly added widget only when its configure screen returns RESULT_OK
        // with the same widget id.
        assertEquals(widgetId, shadowOf(activity).getResultIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1));

        // Tapping the drawn widget reopens the configure screen for this same widget id.
        widgets.getViewFor(widgetId).findViewById(R.id.pyp_label).performClick();
        Intent opened = shadowOf(app()).getNextStartedActivity();
        assertEquals(PypWidgetConfigureActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(widgetId, opened.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1));
    }

    @Test
    public void saveAsksForTheCityFirstThenThePlate() throws Exception {
        Intent configure = new Intent(app(), PypWidgetConfigureActivity.class)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 7);
        PypWidgetConfigureActivity activity = Robolectric.buildActivity(PypWidgetConfigureActivity.class, configure).setup().get();
        PypWidgetConfigurePresenter presenter = activity.pypWidgetConfigurePresenter;

        presenter.onCitySelected("");
        presenter.onLicenseSelected("");
        presenter.onSave();
        // With both values empty, the city error is shown, so the city is checked before the
        // plate.
        assertEquals(app().getString(R.string.widget_error_set_city), ShadowToast.getTextOfLatestToast());
        presenter.onCitySelected("Villa");
        presenter.onSave();
        assertEquals(app().getString(R.string.widget_error_set_license), ShadowToast.getTextOfLatestToast());
        assertNull(preferences.getWidgetInfo(7));
        // Neither failed save stored a choice, and the screen's result stays cancelled.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }

    @Test
    public void configureScreenWithoutAWidgetIdFinishesCancelled() {
        PypWidgetConfigureActivity activity = Robolectric.buildActivity(PypWidgetConfigureActivity.class).setup().get();
        // Without a widget id in the intent, the screen finishes at once as cancelled.
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }

    @Test
    public void removingOneWidgetKeepsTheOtherUpdatedAndRemovingTheLastStopsTheUpdates() {
        int kept = widgets.createWidget(PypAppWidgetProvider.class, R.layout.pyp_appwidget);
        int removed = widgets.createWidget(PypAppWidgetProvider.class, R.layout.pyp_appwidget);
        // Idled so the work queued by creating both widgets is done before their choices are
        // saved.
        shadowOf(Looper.getMainLooper()).idle();
        preferences.saveWidgetInfo(new WidgetInfo("Villa", "1"), kept);
        preferences.saveWidgetInfo(new WidgetInfo("Pueblo", "3"), removed);
        PypAppWidgetProvider.scheduleWidgetUpdate(app());
        PypAppWidgetProvider provider = new PypAppWidgetProvider();

        // Deleting one of two widgets drops only its saved choice. The receiver stays on and the
        // single update alarm is kept.
        provider.onDeleted(app(), new int[] {removed});
        assertNull(preferences.getWidgetInfo(removed));
        assertTrue(receiverEnabled());
        assertEquals(1, alarmsFor(PypAppWidgetProvider.UPDATE_WIDGET).size());
        // A time change redraws the remaining widget with today's label for its own city and
        // plate.
        app().sendBroadcast(new Intent(Intent.ACTION_TIME_CHANGED));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(todayLabel("1", "Villa"), label(kept));

        provider.onDeleted(app(), new int[] {kept});
        // Android calls onDisabled after the last widget is removed; here it turns the receiver
        // off and cancels the update alarm.
        provider.onDisabled(app());
        assertFalse(receiverEnabled());
        assertTrue(alarmsFor(PypAppWidgetProvider.UPDATE_WIDGET).isEmpty());
    }

    @Test
    public void bootRedrawsEveryWidgetAndSchedulesTheAlarmsAgain() {
        int widgetId = widgets.createWidget(PypAppWidgetProvider.class, R.layout.pyp_appwidget);
        preferences.saveWidgetInfo(new WidgetInfo("Pueblo", "3"), widgetId);
        preferences.saveAlarmHour(8);
        preferences.saveAlarmMinutes(0);
        preferences.setAlarmEnabled(true);

        // At boot there is one configured widget and an enabled 8:00 notification alarm.
        new DateChangedReceiver().onReceive(app(), new Intent(Intent.ACTION_BOOT_COMPLETED));

        // Both the widget and the two kinds of alarm are restored by one boot broadcast.
        assertEquals(todayLabel("3", "Pueblo"), label(widgetId));
        assertEquals(1, alarmsFor(PYP_NOTIFICATIONS).size());
        assertEquals(1, alarmsFor(PypAppWidgetProvider.UPDATE_WIDGET).size());
    }

    @Test
    public void bootWithTheAlarmOffSchedulesOnlyTheWidgetUpdate() {
        widgets.createWidget(PypAppWidgetProvider.class, R.layout.pyp_appwidget);
        // The widget has no saved choice, and the notification alarm is off.
        preferences.setAlarmEnabled(false);

        new DateChangedReceiver().onReceive(app(), new Intent(Intent.ACTION_BOOT_COMPLETED));

        assertTrue(alarmsFor(PYP_NOTIFICATIONS).isEmpty());
        // Only the widget update alarm comes back, so boot respects the disabled notification
        // setting.
        assertEquals(1, alarmsFor(PypAppWidgetProvider.UPDATE_WIDGET).size());
    }
}
