package com.tech.freak.pyp.data;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.text.format.DateUtils;
import android.util.Log;
import android.widget.Toast;

import com.tech.freak.pyp.R;

import java.util.Calendar;

/**
 * Class that is in charge of handling the state of the notifications.
 */
public class NotificationsManager {

    /**
     * The package name and main intent action
     */
    private static final String PYP_NOTIFICATIONS = "com.tech.freak.pyp.PYP_NOTIFICATIONS";
    /**
     * The same action and request code are used when scheduling and when cancelling. Both methods
     * therefore build matching PendingIntents, so cancel finds the alarm set here.
     */
    public static final int REQUEST_CODE = 1;

    /**
     * Class TAG information
     */
    private static final String TAG = NotificationsManager.class.getSimpleName();

    private final UserPreferencesManager userPreferencesManager;

    public NotificationsManager(UserPreferencesManager userPreferencesManager) {
        this.userPreferencesManager = userPreferencesManager;
    }

    /**
     * Schedules the updates for the app widgets. The frequency for updating is 24hr.
     *
     */
    public void scheduleNotificationsUpdates(Context context) {
        // Any alarm already set for this intent is cancelled first, without a toast, so
        // rescheduling always leaves a single repeating alarm.
        disableNotificationsUpdates(context, false);

        final int alarm_hour = userPreferencesManager.getAlarmHour();
        int alarm_minute = userPreferencesManager.getAlarmMinutes();

        Calendar calendar = Calendar.getInstance();

        // If the chosen time has already passed today, the first alarm moves to tomorrow. Example:
        // at 09:30 with an alarm at 08:15, it first fires the next day at 08:15. At exactly 08:15
        // the minutes are equal, so it stays today.
        if(calendar.get(Calendar.HOUR_OF_DAY) > alarm_hour
                || (calendar.get(Calendar.HOUR_OF_DAY) == alarm_hour && calendar.get(Calendar.MINUTE) > alarm_minute )){
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }

        // Only the hour and minute are set, so seconds and milliseconds keep their current values.
        calendar.set(Calendar.HOUR_OF_DAY, alarm_hour);
        calendar.set(Calendar.MINUTE, alarm_minute);

        long firstTime = calendar.getTimeInMillis();

        // Create an Intent to add.
        Intent intent = new Intent();
        intent.setAction(PYP_NOTIFICATIONS);

        // Wrap the intent as a PendingIntent, so that the widgets will
        // broadcast the intent in the future.
        PendingIntent updateWidgetIntent =
                PendingIntent.getBroadcast(context, REQUEST_CODE, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        AlarmManager am =
                (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        // RTC does not wake the device. The alarm repeats every 24 hours (86,400,000 ms), starting
        // at firstTime.
        am.setRepeating(AlarmManager.RTC, firstTime, 24* DateUtils.HOUR_IN_MILLIS, updateWidgetIntent);
        Log.i(TAG, "Alarm Scheduled " );
        Toast.makeText(context, R.string.alarm_activated, Toast.LENGTH_SHORT).show();
    }

    /**
     * Disables the updates for the app widgets.
     * @param showToast flag for showing the toast message signaling the alarm was disable
     */
    public void disableNotificationsUpdates(Context context, boolean showToast) {
        // Create an Intent to update app widget.
        Intent intent = new Intent();
        intent.setAction(PYP_NOTIFICATIONS);

        // Wrap the intent as a PendingIntent, so that the widgets will
        // broadcast the intent in the future.
        PendingIntent updateWidgetIntent =
                PendingIntent.getBroadcast(context, REQUEST_CODE, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        am.cancel(updateWidgetIntent);

        if(showToast) {
            Toast.makeText(context, R.string.alarm_disabled, Toast.LENGTH_SHORT).show();
        }
    }
}
