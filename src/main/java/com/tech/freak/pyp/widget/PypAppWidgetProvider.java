/*
 * Drives the home-screen widget. On each update it reads the saved city and license for every
 * widget id, asks a PypCalculator for today's restriction, and draws either the result or a
 * configure prompt; tapping the label opens PypWidgetConfigureActivity. Dependencies arrive by
 * field injection from the application component, so each callback that uses them first calls
 * injectDependencies. activateReceiver enables a date-change receiver and sends an UPDATE_WIDGET
 * broadcast. onDisabled disables that receiver and cancels the daily UPDATE_WIDGET alarm set by
 * scheduleWidgetUpdate. onDeleted removes the stored settings of deleted widgets.
 */
package com.tech.freak.pyp.widget;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;
import android.widget.RemoteViews;

import com.tech.freak.pyp.R;
import com.tech.freak.pyp.app.ApplicationScope;
import com.tech.freak.pyp.app.PypApp;
import com.tech.freak.pyp.data.UserPreferencesManager;
import com.tech.freak.pyp.data.calculator.PypCalculator;
import com.tech.freak.pyp.data.db.PypDataDBManager;
import com.tech.freak.pyp.model.CityRestriction;
import com.tech.freak.pyp.model.LicensePlate;
import com.tech.freak.pyp.model.WidgetInfo;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import javax.inject.Inject;

/**
 * Implementation of App Widget functionality.
 */
public class PypAppWidgetProvider extends AppWidgetProvider {

    /**
     * The same action is used for the activation broadcast and the daily alarm; the alarm is
     * cancelled by rebuilding an equal intent, so the action and request code 1 must match in
     * scheduleWidgetUpdate and deactivateReceiver.
     */
    public static final String UPDATE_WIDGET = "com.tech.freak.pyp.UPDATE_WIDGET";
    private static final String TAG = PypAppWidgetProvider.class.getSimpleName();
    /**
     * These fields stay null until injectDependencies runs; the receiver is created anew for each
     * broadcast, so each callback that uses them must inject again.
     */
    @ApplicationScope
    @Inject PypCalculator.Builder pypCalculatorBuilder;
    @ApplicationScope
    @Inject PypDataDBManager pypDataDBManager;
    @ApplicationScope
    @Inject UserPreferencesManager userPreferencesManager;

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager,
                         int[] appWidgetIds) {
        Log.d(TAG, "onUpdate");
        injectDependencies(context);

        Log.d(TAG, "appWidgetId.length= " + appWidgetIds.length);
        //activate broadcast receiver
        if (appWidgetIds.length == 1) {
            // Reached only when exactly one id is passed, so an update covering several widgets at
            // once does not re-enable the receiver or resend the broadcast; an empty array
            // triggers neither, and the loop below does nothing.
            activateReceiver(context);
        }

        for (int appWidgetId : appWidgetIds) {
            // A null result is handled by updatePyPWidget, which then shows the configure prompt.
            WidgetInfo widgetInfo = userPreferencesManager.getWidgetInfo(appWidgetId);
            updatePyPWidget(context, pypDataDBManager, pypCalculatorBuilder, appWidgetManager, appWidgetId, widgetInfo);
        }
    }

    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        Log.d(TAG, "onDeleted");
        // Injection is repeated here because this callback can arrive on a fresh receiver instance
        // that never ran onUpdate.
        injectDependencies(context);

        for (int appWidgetId : appWidgetIds) {
            // Only the saved settings are removed; the receiver and alarm stay active until
            // onDisabled.
            userPreferencesManager.deleteWidgetInfo(appWidgetId);
        }
    }

    @Override
    public void onEnabled(Context context) {
        Log.d(TAG, "onEnabled");
        // No injection is needed, since activateReceiver uses only the context.
        activateReceiver(context);
    }

    @Override
    public void onDisabled(Context context) {
        Log.d(TAG, "onDisabled");
        deactivateReceiver(context);
    }

    /**
     * Uses an RTC alarm repeating daily, first at the coming midnight: Jan 31 moves on to Feb 1.
     * Seconds and millis are not cleared, so a call at 14:25:37.120 first fires at 00:00:37.120.
     */
    public static void scheduleWidgetUpdate(final Context context) {
        //set alarm to Midnight
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, 1);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        long firstTime = c.getTimeInMillis();
        Intent i = new Intent();
        i.setAction(UPDATE_WIDGET);
        // Request code 1 with FLAG_UPDATE_CURRENT reuses the same PendingIntent on every call, so
        // setRepeating replaces the earlier alarm instead of adding another; the intent names no
        // component, so it reaches any receiver filtering on UPDATE_WIDGET.
        PendingIntent updateWidgetIntent = PendingIntent.getBroadcast(context, 1, i, PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        //set alarm
        am.setRepeating(AlarmManager.RTC, firstTime, AlarmManager.INTERVAL_DAY, updateWidgetIntent);
        Log.i(TAG, "Alarm Scheduled ");
    }

    private void injectDependencies(Context context) {
        ((PypApp)context.getApplicationContext()).getPypAppComponent().inject(this);
    }

    /**
     * Static, with all dependencies passed in, so it can be called without an instance of this
     * provider.
     */
    public static void updatePyPWidget(Context context, PypDataDBManager pypDataDBManager, PypCalculator.Builder builder, AppWidgetManager appWidgetManager,
                                 int appWidgetId, WidgetInfo widgetInfo) {
        Log.d(TAG, "updatePyPWidget");
        // Construct the RemoteViews object
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.pyp_appwidget);

        // The restrictions are loaded even when the widget turns out to be invalid and the result
        // goes unused.
        CityRestriction[] cityRestrictions = pypDataDBManager.getCityRestrictions();
        boolean valid;

        // A missing WidgetInfo, an empty city or an empty license all lead to the invalid branch
        // before the builder is touched.
        if (widgetInfo == null || TextUtils.isEmpty(widgetInfo.getCity()) || TextUtils.isEmpty(widgetInfo.getLicense())) {
            //invalid widget
            valid = false;
        } else {
            //valid widget, attempt to calculate PyP
            builder.setCityRestrictions(cityRestrictions);
            // The builder is changed in place, so its values remain for the next caller; each call
            // sets all three fields before build().
            builder.setCity(widgetInfo.getCity());
            builder.setLicense(widgetInfo.getLicense());
            PypCalculator pypCalculator = builder.build();
            // Uses the current moment in a US-locale Calendar, so week-related fields follow US
            // rules whatever the device locale.
            LicensePlate pyp = pypCalculator.calculate(Calendar.getInstance(Locale.US));
            // A null plate is treated the same as a bad configuration and shows the prompt.
            if (pyp != null) {
                valid = true;
                //show PyP for today
                views.setImageViewResource(R.id.pyp_icon, pyp.getLicensePlate());
                // The label has three lines: today's date formatted by DAY_WEEK and upper-cased,
                // the license as stored, and the upper-cased city; every comma is then replaced by
                // a hyphen, so a license "1,2" shows as "1-2".
                StringBuilder text = new StringBuilder(PypDataDBManager.DAY_WEEK.format(new Date()).toUpperCase());
                text.append("\n");
                text.append(widgetInfo.getLicense());
                text.append("\n");
                text.append(pyp.getCity().toUpperCase());
                views.setTextViewText(R.id.pyp_label, text.toString().replace(',', '-'));
            } else {
                valid = false;
            }
        }

        if (!valid) {
            //invalid widget configuration, show configure message
            setInvalidWidget(context, views);
        }

        // The tap target is attached in both the valid and the invalid case, so the user can
        // always reopen configuration.
        Log.d(TAG, "Setting activity launcher");
        // Instruct the widget manager to update the widget
        Intent updateIntent = new Intent(context, PypWidgetConfigureActivity.class);
        //We need to include the widgetId in this intent
        updateIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
        // Using the widget id as the request code keeps one PendingIntent per widget; with a
        // shared code, FLAG_UPDATE_CURRENT would overwrite the widget-id extra, and every widget
        // would open the last one updated.
        PendingIntent pi = PendingIntent.getActivity(context, appWidgetId, updateIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        // Only the label is clickable; the icon gets no click handler.
        views.setOnClickPendingIntent(R.id.pyp_label, pi);
        appWidgetManager.updateAppWidget(appWidgetId, views);
    }

    /**
     * Fills the same two views the valid branch sets, so the layout shows either the result or the
     * prompt.
     */
    private static void setInvalidWidget(Context context, RemoteViews views) {
        views.setImageViewResource(R.id.pyp_icon, R.drawable.sad);
        views.setTextViewText(R.id.pyp_label, context.getString(R.string.widget_invalid));
    }

    private void activateReceiver(Context context) {
        //Enable receiver to handle date changes
        Log.d(TAG, "activateReceiver");
        PackageManager pm = context.getApplicationContext().getPackageManager();
        // The receiver is named by fixed package and class strings, which must match its manifest
        // entry, or the state change has nothing to act on.
        ComponentName componentName = new ComponentName("com.tech.freak.pyp",
                "com.tech.freak.pyp.DateChangedReceiver");
        // DONT_KILL_APP lets the running process continue while the component state changes.
        pm.setComponentEnabledSetting(componentName,
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                PackageManager.DONT_KILL_APP);
        // Sent right after enabling, so an UPDATE_WIDGET receiver gets a chance to refresh the
        // widgets at once.
        context.sendBroadcast(new Intent().setAction(UPDATE_WIDGET));
    }

    private void deactivateReceiver(Context context) {
        Log.d(TAG, "deactivateReceiver");
        PackageManager pm = context.getApplicationContext().getPackageManager();
        ComponentName componentName = new ComponentName("com.tech.freak.pyp",
                "com.tech.freak.pyp.DateChangedReceiver");
        // Disabling the date-change receiver stops its broadcasts once the last widget is gone.
        pm.setComponentEnabledSetting(componentName,
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                PackageManager.DONT_KILL_APP);
        //Cancel alarm if no widgets are present
        Intent i = new Intent();
        i.setAction(UPDATE_WIDGET);
        // Built exactly like the intent in scheduleWidgetUpdate so that cancel matches the
        // scheduled alarm; a different action or request code would leave the alarm running.
        PendingIntent updateWidgetIntent = PendingIntent.getBroadcast(context, 1, i, PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        am.cancel(updateWidgetIntent);
        Log.i(TAG, "Alarm Canceled ");
    }
}
