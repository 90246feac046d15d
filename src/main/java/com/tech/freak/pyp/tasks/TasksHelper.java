/*
 * Schedules the app's periodic update through GcmNetworkManager so that GCM runs the TaskManager
 * service. Each call builds the same tagged task and asks for it to replace any existing one.
 */
package com.tech.freak.pyp.tasks;

import android.util.Log;

import com.google.android.gms.gcm.GcmNetworkManager;
import com.google.android.gms.gcm.PeriodicTask;
import com.google.android.gms.gcm.Task;

import javax.inject.Inject;

/**
 * A utility class for scheduling tasks in this application.
 */
public class TasksHelper {

    private static final long ONE_MINUTE = 60;
    private static final long ONE_HOUR = 3600;
    private static final long ONE_DAY = 86400;

    /**
     * 86400 * 3 = 259200 seconds, which is three days between runs.
     */
    public static final long UPDATE_TASK_PERIOD_SECS = (ONE_DAY * 3);
    /**
     * 86400 / 2 = 43200 seconds, so each run may happen anywhere in the last twelve hours of its
     * period.
     */
    public static final long UPDATE_TASK_FLEX_SECS = (ONE_DAY / 2);

    public static final String PERIODIC_UPDATE_TAG = "periodic_update";

    @Inject GcmNetworkManager gcmNetworkManager;

    public TasksHelper(GcmNetworkManager gcmNetworkManager) {
        this.gcmNetworkManager = gcmNetworkManager;
    }

    public void schedulePeriodicUpdateTask() {
        Log.d(TasksHelper.class.getSimpleName(), "schedulePeriodicUpdateTask");

        // The tag combined with setUpdateCurrent(true) replaces a scheduled task with the same tag
        // instead of adding a second one. setPersisted keeps the schedule across device reboots.
        // The task waits for a connected network and does not need charging.
        PeriodicTask task = new PeriodicTask.Builder()
                .setService(TaskManager.class)
                .setPeriod(UPDATE_TASK_PERIOD_SECS)
                .setFlex(UPDATE_TASK_FLEX_SECS)
                .setTag(PERIODIC_UPDATE_TAG)
                .setPersisted(true)
                .setRequiredNetwork(Task.NETWORK_STATE_CONNECTED)
                .setRequiresCharging(false)
                .setUpdateCurrent(true)
                .build();

        gcmNetworkManager.schedule(task);
    }
}
