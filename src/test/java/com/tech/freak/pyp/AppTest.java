package com.tech.freak.pyp;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.widget.Spinner;

import com.tech.freak.pyp.app.PypApp;
import com.tech.freak.pyp.app.PypAppModule;
import com.tech.freak.pyp.backend.server.PypBackendServer;
import com.tech.freak.pyp.data.PicoyPlacaDatabasehelper;
import com.tech.freak.pyp.data.SyncManager;
import com.tech.freak.pyp.data.UserPreferencesManager;
import com.tech.freak.pyp.model.CityRestriction;

import org.junit.After;
import org.junit.runner.RunWith;

import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Base of the tests that run the app on Robolectric, with what they do in the host's place: run
 * the main looper until a condition holds (work that other threads post to it included), and run
 * a service the app started.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    /** The action of the daily alarm notification's broadcast. */
    public static final String PYP_NOTIFICATIONS = "com.tech.freak.pyp.PYP_NOTIFICATIONS";

    /** The backend replacement, when a test started it with {@link #startBackend()}. */
    protected PypBackendServer backend;

    /**
     * The database helper is a process-wide singleton; Robolectric starts every test with a new
     * application (and database) in the same class loader, so the next one must build its own.
     */
    @After
    public void forgetDatabaseHelper() {
        ReflectionHelpers.setStaticField(PicoyPlacaDatabasehelper.class, "instance", null);
    }

    @After
    public void stopBackend() {
        if (backend != null) {
            backend.stop();
            System.clearProperty(PypAppModule.BACKEND_URL_PROPERTY);
        }
    }

    /** Starts the backend replacement on a free port and points the app at it. */
    protected void startBackend() throws Exception {
        backend = PypBackendServer.start(0);
        System.setProperty(PypAppModule.BACKEND_URL_PROPERTY, backend.getRootUrl());
    }

    public static void choose(Spinner spinner, String item) {
        for (int i = 0; i < spinner.getCount(); i++) {
            if (spinner.getItemAtPosition(i).toString().equals(item)) {
                spinner.setSelection(i);
            }
        }
    }

    /** The fragment of the given class that the activity shows, or null. */
    public static <T extends Fragment> T fragmentOf(FragmentActivity activity, Class<T> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        return null;
    }

    public static CityRestriction city(String name, String type, String extraInfo, String... days) {
        CityRestriction city = new CityRestriction();
        city.setCity(name);
        city.setType(type);
        city.setExtraInfo(extraInfo);
        city.setRestrictions(days);
        return city;
    }

    /** Not a first run, data of today: no update starts, the screen shows what the table holds. */
    public static UserPreferencesManager knownUser() {
        UserPreferencesManager preferences = app().getPypAppComponent().userPreferencesManager();
        preferences.disableFirstRun();
        preferences.saveDbVersion(app());
        preferences.saveLastUpdateInfo();
        return preferences;
    }

    /** The alarms scheduled for the given broadcast action. */
    public static List<ShadowAlarmManager.ScheduledAlarm> alarmsFor(String action) {
        AlarmManager alarmManager = (AlarmManager) app().getSystemService(Context.ALARM_SERVICE);
        List<ShadowAlarmManager.ScheduledAlarm> alarms = new ArrayList<>();
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(alarmManager).getScheduledAlarms()) {
            if (action.equals(shadowOf(alarm.operation).getSavedIntent().getAction())) {
                alarms.add(alarm);
            }
        }
        return alarms;
    }

    public static PypApp app() {
        return (PypApp) RuntimeEnvironment.getApplication();
    }

    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in time");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the SyncManager the app last started, as the host would. */
    public static void runStartedSyncManager() {
        Intent intent = shadowOf(app()).getNextStartedService();
        if (intent == null || !intent.getComponent().getClassName().equals(SyncManager.class.getName())) {
            throw new AssertionError("SyncManager was not started: " + intent);
        }
        Robolectric.buildIntentService(SyncManager.class, intent).create().handleIntent();
    }

    /** True once no thread is inside SyncManager's work. */
    public static boolean syncFinished() {
        for (StackTraceElement[] stack : Thread.getAllStackTraces().values()) {
            for (StackTraceElement frame : stack) {
                String name = frame.getClassName();
                if (name.equals(SyncManager.class.getName()) || name.startsWith(SyncManager.class.getName() + "$")) {
                    return false;
                }
            }
        }
        return true;
    }
}
