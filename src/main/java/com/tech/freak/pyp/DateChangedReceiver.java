/*
 * Reacts to timezone, time, boot and widget-update broadcasts by redrawing every placed widget,
 * and on boot also re-arms notification alarms and the periodic widget refresh. Dependencies are
 * injected from the application component at the start of each broadcast. Then each widget's
 * stored settings are read and handed, with the shared calculator builder and database manager, to
 * the widget provider's static update method.
 */
package com.tech.freak.pyp;

import android.appwidget.AppWidgetManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.tech.freak.pyp.app.ApplicationScope;
import com.tech.freak.pyp.app.PypApp;
import com.tech.freak.pyp.data.NotificationsManager;
import com.tech.freak.pyp.data.UserPreferencesManager;
import com.tech.freak.pyp.data.calculator.PypCalculator;
import com.tech.freak.pyp.data.db.PypDataDBManager;
import com.tech.freak.pyp.model.WidgetInfo;
import com.tech.freak.pyp.widget.PypAppWidgetProvider;

import javax.inject.Inject;

/**
 * Class is responsible for catching user's changes in his local time and updating widgets as well as notifications
 *
 */
public class DateChangedReceiver extends BroadcastReceiver {
  private static final String TAG = DateChangedReceiver.class.getSimpleName();

  @Inject
  @ApplicationScope
  PypCalculator.Builder pypCalculatorBuilder;

  @Inject
  @ApplicationScope
  UserPreferencesManager userPreferencesManager;

  @Inject
  @ApplicationScope
  NotificationsManager notificationsManager;

  @Inject
  @ApplicationScope
  PypDataDBManager pypDataDBManager;

  @Override public void onReceive(Context context, Intent intent) {
    Log.d(TAG, "intent=" + intent);

    // Injection must run before any field is read, because the system creates a new receiver for
    // each broadcast and its fields start empty.
    injectDependencies(context);

    final AppWidgetManager gm = AppWidgetManager.getInstance(context);
    // These are the ids of every placed widget of the provider class; an empty array makes the
    // loop below do nothing.
    final int[] appWidgetIds = gm.getAppWidgetIds(new ComponentName("com.tech.freak.pyp",
        "com.tech.freak.pyp.widget.PypAppWidgetProvider"));

    String action = intent.getAction();
    // Only these four actions redraw widgets; any other action also fails the boot check below, so
    // nothing happens for it.
    if ((action.equals(Intent.ACTION_TIMEZONE_CHANGED) //if local timezone changed
        || action.equals(Intent.ACTION_TIME_CHANGED) //if local time changed
        || action.equals("com.tech.freak.pyp.UPDATE_WIDGET") //if widget update requested
        || action.equals(Intent.ACTION_BOOT_COMPLETED)) //if system booted
        && appWidgetIds != null) {
      for (int appWidgetId : appWidgetIds) {
        Log.d(TAG, "Updating widget" + appWidgetId);
        // The settings kept for this id are passed into the update, so each widget is drawn with
        // its own configuration.
        WidgetInfo widgetInfo = userPreferencesManager.getWidgetInfo(appWidgetId);
        PypAppWidgetProvider.updatePyPWidget(
            context
            , pypDataDBManager
            , pypCalculatorBuilder
            , gm
            , appWidgetId
            , widgetInfo);
      }
    }

    // On boot, widgets were already redrawn above; this branch restores the scheduled work.
    if (action.equals(Intent.ACTION_BOOT_COMPLETED)) {
      if (userPreferencesManager.isAlarmEnabled()) {
        Log.d(TAG, "Scheduling alarms for notifications");
        //schedule notifications update
        notificationsManager.scheduleNotificationsUpdates(context);
      } else {
        Log.d(TAG, "NOT scheduling alarms for notifications");
      }

      //reschedule widget update
      if (appWidgetIds != null && appWidgetIds.length > 0) {
        PypAppWidgetProvider.scheduleWidgetUpdate(context.getApplicationContext());
      }

    }
  }

  private void injectDependencies(Context context) {
    ((PypApp) context.getApplicationContext()).getPypAppComponent().inject(this);
  }
}
