/*
 * Checks the periodic background update. TaskManager registers a periodic task with the GCM
 * network manager under the update tag. Running that task starts SyncManager with broadcasts
 * turned off. A first start of MainActivity schedules the same task, starts a sync and clears the
 * first-run flag. The network manager used here only records scheduled tasks, so the test calls
 * the service's callbacks itself.
 */
package com.tech.freak.pyp.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.android.gms.gcm.GcmNetworkManager;
import com.google.android.gms.gcm.PeriodicTask;
import com.google.android.gms.gcm.TaskParams;
import com.tech.freak.pyp.AppTest;
import com.tech.freak.pyp.data.SyncManager;
import com.tech.freak.pyp.main.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class TaskManagerTest extends AppTest {

    @Test
    public void schedulesThePeriodicUpdateAndRunsSyncWithoutBroadcasts() {
        TaskManager taskManager = Robolectric.buildService(TaskManager.class).create().get();
        // Called by hand, because the scheduler here never calls the service.
        taskManager.onInitializeTasks();

        PeriodicTask task = (PeriodicTask) GcmNetworkManager.getInstance(app())
                .getScheduledTasks().get(TasksHelper.PERIODIC_UPDATE_TAG);
        assertEquals(TaskManager.class.getName(), task.getServiceName());
        // Period and flex are in seconds: 3 × 24 × 60 × 60 = 259,200 s is three days, and 12 × 60
        // × 60 = 43,200 s is twelve hours.
        assertEquals(3 * 24 * 60 * 60, task.getPeriod());
        assertEquals(12 * 60 * 60, task.getFlex());
        // With updateCurrent set, a later schedule call with the same tag replaces this task
        // instead of being ignored.
        assertTrue(task.isUpdateCurrent());

        assertEquals(GcmNetworkManager.RESULT_SUCCESS,
                taskManager.onRunTask(new TaskParams(TasksHelper.PERIODIC_UPDATE_TAG)));
        Intent sync = shadowOf(app()).getNextStartedService();
        assertEquals(SyncManager.class.getName(), sync.getComponent().getClassName());
        // The default of true makes this fail if the extra is missing, so SyncManager must be
        // started with the extra explicitly set to false.
        assertFalse(sync.getBooleanExtra(SyncManager.BROADCAST_ENABLED, true));
    }

    @Test
    public void firstRunSchedulesThePeriodicUpdateAndStartsTheSync() {
        // setup() runs the whole start of the activity, so the first-run work has happened by the
        // next line.
        Robolectric.buildActivity(MainActivity.class).setup();

        assertTrue(GcmNetworkManager.getInstance(app()).getScheduledTasks().containsKey(TasksHelper.PERIODIC_UPDATE_TAG));
        assertEquals(SyncManager.class.getName(), shadowOf(app()).getNextStartedService().getComponent().getClassName());
        assertFalse(app().getPypAppComponent().userPreferencesManager().isFirstRun());
    }
}
