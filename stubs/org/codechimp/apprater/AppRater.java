// Small working replacement for the AppRater library (not served by any registry): counts the
// launches and the days since the first launch and, past both thresholds, asks the user to rate
// the app in its store page.
package org.codechimp.apprater;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

public class AppRater {

    private static final String PREFERENCES = "apprater";
    private static final String LAUNCH_COUNT = "launch_count";
    private static final String FIRST_LAUNCH = "date_firstlaunch";
    private static final String DONT_SHOW_AGAIN = "dontshowagain";

    /**
     * A prompt needs both at least 7 counted launches and 3 days since the first recorded launch.
     */
    private static final int DAYS_UNTIL_PROMPT = 3;
    private static final int LAUNCHES_UNTIL_PROMPT = 7;
    /**
     * DAY_IN_MILLIS is a long, so DAYS_UNTIL_PROMPT * DAY_IN_MILLIS is computed in long
     * arithmetic.
     */
    private static final long DAY_IN_MILLIS = 24 * 60 * 60 * 1000;

    public static void app_launched(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        // After the user rates or declines, launches are no longer counted at all.
        if (preferences.getBoolean(DONT_SHOW_AGAIN, false)) {
            return;
        }
        // The count is raised before the check, so the seventh call sees 7 and can already prompt.
        long launchCount = preferences.getLong(LAUNCH_COUNT, 0) + 1;
        long firstLaunch = preferences.getLong(FIRST_LAUNCH, 0);
        // A stored 0 means no first launch has been recorded yet, so the first call stores the
        // current time.
        if (firstLaunch == 0) {
            firstLaunch = System.currentTimeMillis();
        }
        preferences.edit().putLong(LAUNCH_COUNT, launchCount).putLong(FIRST_LAUNCH, firstLaunch).commit();

        // If the seventh launch comes two days after the first, there is no prompt; a launch on
        // day three then prompts. Until a button is pressed, every later launch prompts again.
        if (launchCount >= LAUNCHES_UNTIL_PROMPT
                && System.currentTimeMillis() >= firstLaunch + DAYS_UNTIL_PROMPT * DAY_IN_MILLIS) {
            showRateDialog(context, preferences);
        }
    }

    private static void showRateDialog(final Context context, final SharedPreferences preferences) {
        new AlertDialog.Builder(context)
                .setTitle("Califica la aplicación")
                .setMessage("Si te gusta la aplicación, ¿la calificas? Solo toma un momento.")
                .setPositiveButton("Calificar", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Rating sets the same flag as declining, so the prompt never appears
                        // again.
                        preferences.edit().putBoolean(DONT_SHOW_AGAIN, true).commit();
                        // The store page is found from this app's own package name.
                        context.startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=" + context.getPackageName())));
                    }
                })
                .setNeutralButton("Más tarde", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Counts again from now.
                        preferences.edit().putLong(LAUNCH_COUNT, 0)
                                .putLong(FIRST_LAUNCH, System.currentTimeMillis()).commit();
                    }
                })
                .setNegativeButton("No, gracias", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        preferences.edit().putBoolean(DONT_SHOW_AGAIN, true).commit();
                    }
                })
                .show();
    }
}
