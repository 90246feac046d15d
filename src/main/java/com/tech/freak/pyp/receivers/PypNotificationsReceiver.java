/*
 * Builds a restriction result for the saved city and license against the stored city restrictions,
 * evaluated at the current time, and posts a notification that shows whether the plate is
 * restricted. Tapping the notification opens MainActivity. The injected fields are filled at the
 * start of each onReceive, before anything reads them.
 */
package com.tech.freak.pyp.receivers;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;

import com.tech.freak.pyp.R;
import com.tech.freak.pyp.app.ApplicationScope;
import com.tech.freak.pyp.app.PypApp;
import com.tech.freak.pyp.data.UserPreferencesManager;
import com.tech.freak.pyp.data.calculator.PypCalculator;
import com.tech.freak.pyp.data.db.PypDataDBManager;
import com.tech.freak.pyp.main.MainActivity;
import com.tech.freak.pyp.model.LicensePlate;

import java.util.Calendar;
import java.util.Locale;

import javax.inject.Inject;

public class PypNotificationsReceiver extends BroadcastReceiver {

    @ApplicationScope @Inject PypDataDBManager pypDataDBManager;
    @ApplicationScope @Inject PypCalculator.Builder pypCalculatorBuilder;
    @ApplicationScope @Inject UserPreferencesManager userPreferencesManager;

    @Override
    public void onReceive(Context context, Intent intent) {
        // This must run first, because the three fields stay null until the app component fills
        // them and every later step reads them.
        injectDependencies();

        String city = userPreferencesManager.getCity();
        String license = userPreferencesManager.getLicense();

        // All three builder inputs are set before build(), so the calculator sees this receive's
        // city, license and restrictions.
        pypCalculatorBuilder.setCity(city);
        pypCalculatorBuilder.setLicense(license);
        pypCalculatorBuilder.setCityRestrictions(pypDataDBManager.getCityRestrictions());

        PypCalculator pypCalculator = pypCalculatorBuilder.build();

        // This is the current date and time in a Calendar built with US locale data, which fixes
        // week rules such as the first day of the week.
        LicensePlate result = pypCalculator.calculate(Calendar.getInstance(Locale.US));

        String title = context.getString(R.string.app_name);
        String content;
        int smallIcon;

        // A restricted result gets the pyp label and the thumb-down icon. Any other result gets
        // the no-pyp label and the thumb-up icon.
        if (result.isRestricted()) {
            content = context.getString(R.string.pypLabel);
            smallIcon = R.drawable.ic_stat_thumb_down;
        } else {
            content = context.getString(R.string.no_pyplabel);
            smallIcon = R.drawable.ic_stat_thumb_up;
        }

        NotificationManager mNotificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // CLEAR_TOP together with SINGLE_TOP reuses an existing MainActivity at the top of the
        // task instead of stacking a new copy on it.
        Intent notificationIntent = new Intent(context.getApplicationContext(), MainActivity.class)
                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                        | Intent.FLAG_ACTIVITY_SINGLE_TOP);

        PendingIntent contentIntent = PendingIntent
                .getActivity(context.getApplicationContext(), 0, notificationIntent, 0);

        Notification notification = new NotificationCompat.Builder(context)
                .setContentTitle(title)
                .setContentText(content)
                .setSmallIcon(smallIcon)
                .setContentIntent(contentIntent)
                .build();

        // The fixed id 0 makes each new notification replace the previous one instead of adding
        // another.
        mNotificationManager.notify(0, notification);
    }

    private void injectDependencies() {
        PypApp.APP.getPypAppComponent().inject(this);
    }
}
