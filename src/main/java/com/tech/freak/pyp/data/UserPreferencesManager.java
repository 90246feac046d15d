package com.tech.freak.pyp.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tech.freak.pyp.model.WidgetInfo;

import java.lang.reflect.Type;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * Local Private preferences Manager. This class will hold and provide the
 * preferences Manager for the user configuration.
 *
 */
public class UserPreferencesManager {
    // Preference keys
    private static final String FIRST_RUN = "first_run";
    /**
     * Booleans are stored as the strings "true" and "false", not with putBoolean.
     */
    private static final String TRUE = "true";
    private static final String FALSE = "false";
    private static final String DB_VERSION = "db_version";
    private static final String CITY = "city";
    private static final String LICENSE = "license";
    private static final String ALARM_ENABLED = "alarm_enabled";
    /**
     * Hour and minute are stored as decimal strings, and the getters parse them back.
     */
    public static final String ALARM_HOUR = "alarm_hour";
    public static final String ALARM_MINUTE = "alarm_minute";
    private static final String LAST_UPDATE = "last_update";
    private static final String WIDGET_INFO = "widget_info";
    private static final String LAST_INFO_REQUEST_SEND_DATE = "last_info_request_send_date";

    private final SharedPreferences sharedPreferences;
    private final Gson gson;

    /**
     * Constructor
     *
     * @param sharedPreferences Instance of {@link SharedPreferences} that can be injected.
     */
    public UserPreferencesManager(SharedPreferences sharedPreferences, Gson gson) {
        this.sharedPreferences = sharedPreferences;
        this.gson = gson;
    }

    /**
     * Save a piece of information contained in the preferences
     *
     * @param label
     *            Label to be used as key
     * @param value
     *            value
     */
    public void saveInfo(String label, String value) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(label, value);
        // commit writes synchronously and blocks until the value is stored.
        editor.commit();
    }

    /**
     * Gets a piece of information contained in the preferences
     *
     * @param label
     *            Label to be used as key
     * @return value
     */
    public String getInfo(String label) {
        // A missing key reads as an empty string.
        return sharedPreferences.getString(label, "");
    }

    /**
     * Gets a piece of information contained in the preferences
     *
     * @param label
     *            Label to be used as key
     * @param defaultValue
     *            Default Value to be used if no value is stored
     * @return value
     */
    public String getInfo(String label, String defaultValue) {
        return sharedPreferences.getString(label, defaultValue);
    }

    /**
     * Convenience method for getting the first run info. It is important to know which value is
     * being checked for.
     *
     * @return If the app is running for the first time ( true) or not ( false)
     */
    public boolean isFirstRun() {
        // The logic is inverted: the stored flag marks that setup is done, so a missing value
        // means first run.
        return !getInfo(FIRST_RUN).equalsIgnoreCase(TRUE);
    }

    /**
     * Convenience method for disabling the first run when the app was already configured.
     */
    public void disableFirstRun() {
        saveInfo(FIRST_RUN, TRUE);
    }


    /**
     * Convenience method for getting if the data should be updated. This is in case the app
     * detects that a new version of the pyp data is required.
     *
     * @param context Context for getting the package information of the app
     * @return true if new data is required, false otherwise
     */
    public boolean shouldUpdateInfo(Context context) {
        try {
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            String version = pInfo.versionName;

            // The data is tied to the app's versionName. Any installed version that differs from
            // the one saved by saveDbVersion requests new data, including when no version was
            // saved.
            String current_version = getInfo(DB_VERSION);

            return !version.equals(current_version);
        }catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // If the package info cannot be read, an update is requested.
            return true;
        }
    }

    public void saveDbVersion(Context context) {
        try {
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            String version = pInfo.versionName;

            saveInfo(DB_VERSION, version);

        }catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    public void saveLastUpdateInfo() {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // Stored as epoch milliseconds with putLong, unlike the string-based keys.
        editor.putLong(LAST_UPDATE, new Date().getTime());
        editor.commit();
    }

    public long getLastUpdateInfo() {
        // 0 means no update has been recorded.
        return sharedPreferences.getLong(LAST_UPDATE, 0);
    }

    public String getCity() {
        return getInfo(CITY);
    }

    public String getLicense() {
        return getInfo(LICENSE);
    }

    public boolean isAlarmEnabled() {
        // The match is case-sensitive, unlike isFirstRun, so only exactly "true" counts as
        // enabled.
        return getInfo(ALARM_ENABLED).equals(TRUE);
    }

    public int getAlarmHour() {
        // Returns -1 when unset. A stored value that is not a number throws NumberFormatException.
        return Integer.parseInt(getInfo(ALARM_HOUR,"-1"));
    }

    public void saveAlarmHour(int alarmHour) {
        saveInfo(ALARM_HOUR, Integer.toString(alarmHour));
    }

    public int getAlarmMinutes() {
        // Returns -1 when unset. Parsing works as in getAlarmHour.
        return Integer.parseInt(getInfo(ALARM_MINUTE, "-1"));
    }

    public void saveAlarmMinutes(int alarmMinutes) {
        saveInfo(ALARM_MINUTE, Integer.toString(alarmMinutes));
    }

    public void setAlarmEnabled(boolean isEnabled) {
        saveInfo(ALARM_ENABLED, isEnabled ? TRUE : FALSE);
    }

    public void saveCity(String city) {
        saveInfo(CITY, city);
    }

    public void saveLicense(String licence) {
        saveInfo(LICENSE, licence);
    }

    /**
     * Returns null when nothing is stored or this widget has no entry.
     */
    public WidgetInfo getWidgetInfo(int appWidgetId) {
        WidgetInfo widgetInfo = null;

        // All widgets share one JSON map under WIDGET_INFO, so every read or write parses the
        // whole map.
        Map<Integer, WidgetInfo> widgetInfoMap = getWidgetsInfo();

        if(widgetInfoMap != null && !widgetInfoMap.isEmpty()){
            widgetInfo = widgetInfoMap.get(appWidgetId);
        }

        return widgetInfo;
    }

    public void saveWidgetInfo(WidgetInfo newInfo, int appWidgetId) {
        Map<Integer, WidgetInfo> widgetInfoMap = getWidgetsInfo();

        if(widgetInfoMap != null){
            widgetInfoMap.put(appWidgetId, newInfo);
        } else {
            widgetInfoMap = new HashMap<>();
            widgetInfoMap.put(appWidgetId, newInfo);
        }

        // Rewrites the whole map, replacing any earlier entry for this id.
        saveWidgetsInfo(widgetInfoMap);
    }

    private Map<Integer, WidgetInfo> getWidgetsInfo() {
        String widgetInfoString = getInfo(WIDGET_INFO);

        Map<Integer, WidgetInfo> widgetInfoMap = null;

        if(!TextUtils.isEmpty(widgetInfoString)) {
            // The TypeToken keeps the generic types, so Gson turns the JSON string keys back into
            // Integer keys.
            Type mapType = new TypeToken<Map<Integer, WidgetInfo>>(){}.getType();

            widgetInfoMap = gson.fromJson(widgetInfoString, mapType);
        }

        return widgetInfoMap;
    }

    private void saveWidgetsInfo(Map<Integer, WidgetInfo> widgetsInfo) {
        String widgetsInfoJson = gson.toJson(widgetsInfo);

        saveInfo(WIDGET_INFO, widgetsInfoJson);

    }

    public void deleteWidgetInfo(int appWidgetId) {
        Map<Integer, WidgetInfo> widgetsInfo = getWidgetsInfo();
        // When nothing is stored, nothing is written.
        if(widgetsInfo != null) {
            widgetsInfo.remove(appWidgetId);
            saveWidgetsInfo(widgetsInfo);
        }
    }

    public Date getLastInfoRequestSendDate() {
        String date_info = getInfo(LAST_INFO_REQUEST_SEND_DATE);

        if(!TextUtils.isEmpty(date_info)) {
            // The date is stored as epoch milliseconds in a string.
            return new Date(Long.valueOf(date_info));
        }

        // Date(0) is the epoch, so any real date compares as later.
        return new Date(0); //In case of empty, return the earliest date
    }

    public void setLastInfoRequestSendDate(Date date) {
        String dateString = Long.toString(date.getTime());

        saveInfo(LAST_INFO_REQUEST_SEND_DATE, dateString);
    }
}
