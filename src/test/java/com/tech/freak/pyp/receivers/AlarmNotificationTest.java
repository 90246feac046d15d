/*
 * Tests the daily notification alarm from end to end. The alarm dialog saves the alarm time and
 * schedules a repeating broadcast. That broadcast posts a notification saying whether today's
 * plate is restricted. A reboot reschedules the alarm through DateChangedReceiver. Before each
 * test, the known user's city is set to Villa with plate 1, and Villa is stored with plate 1
 * restricted on every weekday. The tests then write alarm settings through the preferences, read
 * back what the app stored, and inspect alarms and notifications through Robolectric's shadows.
 */
package com.tech.freak.pyp.receivers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.text.format.DateUtils;
import android.widget.CheckBox;
import android.widget.TimePicker;

import com.tech.freak.pyp.AppTest;
import com.tech.freak.pyp.DateChangedReceiver;
import com.tech.freak.pyp.R;
import com.tech.freak.pyp.data.NotificationsManager;
import com.tech.freak.pyp.data.UserPreferencesManager;
import com.tech.freak.pyp.dialogs.CreateAlarmDialog;
import com.tech.freak.pyp.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

public class AlarmNotificationTest extends AppTest {

    /**
     * Preferences of the user prepared in setUp. The tests write the alarm hour and minutes
     * through it and read back what the dialog saved.
     */
    private UserPreferencesManager preferences;

    @Before
    public void setUp() {
        preferences = knownUser();
        // City and plate are saved before each test, so the receiver has a plate and city to look
        // up when it builds the notification text.
        preferences.saveCity("Villa");
        preferences.saveLicense("1");
        // Plate 1 is restricted every day in Villa, plate 5 never.
        app().getPypAppComponent().pypDataDBManager().insertCities(Arrays.asList(
                city("Villa", "weekDayRestriction", null, "1", "1", "1", "1", "1", "1", "1")));
    }

    /**
     * Returns the single notification posted so far and fails the test if there is none or more
     * than one. It is meant to be called after one notification broadcast.
     */
    private static Notification postedNotification() {
        NotificationManager manager = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> notifications = shadowOf(manager).getAllNotifications();
        assertEquals(1, notifications.size());
        return notifications.get(0);
    }

    @Test
    public void alarmDialogSchedulesTheDailyNotificationThatTellsTheRestriction() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.fabAddAlarm).performClick();
        // The dialog fragment may not be attached right after the click, so the test waits for it
        // before reading its checkbox, time picker and button.
        waitFor(() -> fragmentOf(activity, CreateAlarmDialog.class) != null);
        AlertDialog dialog = (AlertDialog) fragmentOf(activity, CreateAlarmDialog.class).getDialog();
        ((CheckBox) dialog.findViewById(R.id.checkBoxActivateAlarm)).setChecked(true);
        TimePicker time = (TimePicker) dialog.findViewById(R.id.timePickerTime);
        time.setCurrentHour(7);
        time.setCurrentMinute(30);
        // Confirming the dialog saves the alarm settings and schedules the alarm. The wait lasts
        // until an alarm exists for the notification action.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> !alarmsFor(PYP_NOTIFICATIONS).isEmpty());

        assertTrue(preferences.isAlarmEnabled());
        assertEquals(7, preferences.getAlarmHour());
        assertEquals(30, preferences.getAlarmMinutes());
        ShadowAlarmManager.ScheduledAlarm alarm = alarmsFor(PYP_NOTIFICATIONS).get(0);
        // RTC, not RTC_WAKEUP, so the alarm does not wake the device; it fires on the next wake-up
        // after its time. The interval is 24 × 3,600,000 = 86,400,000 ms, one day.
        assertEquals(AlarmManager.RTC, alarm.type);
        assertEquals(24 * DateUtils.HOUR_IN_MILLIS, alarm.interval);
        // Only the hour and minute of the first trigger are checked. Its date is today or
        // tomorrow, depending on when the test runs.
        Calendar first = Calendar.getInstance();
        first.setTimeInMillis(alarm.triggerAtTime);
        assertEquals(7, first.get(Calendar.HOUR_OF_DAY));
        assertEquals(30, first.get(Calendar.MINUTE));

        // What the alarm manager fires.
        app().sendBroadcast(new Intent(PYP_NOTIFICATIONS));
        // The notification may be posted on a later loop pass, so the test first waits for any
        // notification. postedNotification then insists on exactly one.
        waitFor(() -> !shadowOf((NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE))
                .getAllNotifications().isEmpty());
        Notification notification = postedNotification();
        assertEquals(app().getString(R.string.app_name), shadowOf(notification).getContentTitle().toString());
        // Plate 1 is restricted in Villa on every day, so the text is the restricted label and the
        // icon is the thumb-down one, whatever today is.
        assertEquals(app().getString(R.string.pypLabel), shadowOf(notification).getContentText().toString());
        assertEquals(R.drawable.ic_stat_thumb_down, notification.getSmallIcon().getResId());
        // The notification's pending intent opens MainActivity.
        assertEquals(MainActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());

        // A reboot drops the alarm. With no widget, the boot broadcast reaches the enabled
        // receivers that ask for it, and schedules the alarm again.
        ((AlarmManager) app().getSystemService(Context.ALARM_SERVICE)).cancel(alarm.operation);
        Intent boot = new Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(app().getPackageName());
        // Exactly one receiver in the package resolves for the boot action at this point, and it
        // is DateChangedReceiver. That receiver alone is what restores the alarm below.
        List<ResolveInfo> receivers = app().getPackageManager().queryBroadcastReceivers(boot, 0);
        assertEquals(1, receivers.size());
        assertEquals(DateChangedReceiver.class.getName(), receivers.get(0).activityInfo.name);
        app().sendBroadcast(boot);
        // Robolectric queues the broadcast sent above; idling the main looper delivers it to the
        // receiver.
        shadowOf(Looper.getMainLooper()).idle();
        // Exactly one alarm exists again, and it still fires at the saved minute, 30.
        assertEquals(1, alarmsFor(PYP_NOTIFICATIONS).size());
        first.setTimeInMillis(alarmsFor(PYP_NOTIFICATIONS).get(0).triggerAtTime);
        assertEquals(30, first.get(Calendar.MINUTE));
    }

    @Test
    public void firstAlarmIsTodayUntilItsMinuteHasPassedAndDisablingCancelsIt() {
        // The notifications manager is driven directly here, without the dialog, so each call
        // reschedules from whatever hour and minute are saved at that moment.
        NotificationsManager notifications = app().getPypAppComponent().notificationsManager();
        Calendar now = Calendar.getInstance();
        preferences.saveAlarmHour(now.get(Calendar.HOUR_OF_DAY));
        preferences.saveAlarmMinutes(now.get(Calendar.MINUTE));
        notifications.scheduleNotificationsUpdates(app());
        assertEquals(1, alarmsFor(PYP_NOTIFICATIONS).size());
        // An alarm set for the current minute still counts as today: its trigger lies within
        // 60,000 ms of now, either way.
        assertTrue(Math.abs(alarmsFor(PYP_NOTIFICATIONS).get(0).triggerAtTime - now.getTimeInMillis()) < 60000);

        Calendar minuteAgo = (Calendar) now.clone();
        minuteAgo.add(Calendar.MINUTE, -1);
        preferences.saveAlarmHour(minuteAgo.get(Calendar.HOUR_OF_DAY));
        preferences.saveAlarmMinutes(minuteAgo.get(Calendar.MINUTE));
        notifications.scheduleNotificationsUpdates(app());
        // Scheduling again leaves one alarm, not two, so the new schedule replaces the earlier
        // one.
        assertEquals(1, alarmsFor(PYP_NOTIFICATIONS).size());
        long inAboutADay = alarmsFor(PYP_NOTIFICATIONS).get(0).triggerAtTime - now.getTimeInMillis();
        // A minute already past moves to tomorrow. The trigger should be about 86,400,000 − 60,000
        // = 86,340,000 ms after now, with 60,000 ms of tolerance either side for the seconds.
        assertTrue(Math.abs(inAboutADay - (DateUtils.DAY_IN_MILLIS - 60000)) < 60000);

        notifications.disableNotificationsUpdates(app(), true);
        // Disabling leaves no alarm for the notification action.
        assertTrue(alarmsFor(PYP_NOTIFICATIONS).isEmpty());
    }

    @Test
    public void notificationSaysFreeWhenThePlateIsNotRestricted() {
        preferences.saveLicense("5");
        // The receiver is called directly, so the notification exists when onReceive returns and
        // no wait is needed. Plate 5 is not in Villa's restriction list for any day.
        new PypNotificationsReceiver().onReceive(app(), new Intent(PYP_NOTIFICATIONS));

        Notification notification = postedNotification();
        assertEquals(app().getString(R.string.no_pyplabel), shadowOf(notification).getContentText().toString());
        assertEquals(R.drawable.ic_stat_thumb_up, notification.getSmallIcon().getResId());
    }
}
