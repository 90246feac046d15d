package com.tech.freak.pyp.tasks;

import android.content.Intent;
import android.util.Log;

import com.google.android.gms.gcm.GcmNetworkManager;
import com.google.android.gms.gcm.GcmTaskService;
import com.google.android.gms.gcm.TaskParams;
import com.tech.freak.pyp.app.PypApp;
import com.tech.freak.pyp.data.SyncManager;

import javax.inject.Inject;

/**
 * A service task manager which takes care of running any scheduled task from GCM. This class delegates
 * all the background work to the {@link SyncManager}.
 */

public class TaskManager extends GcmTaskService {

    @Inject TasksHelper tasksHelper;

    @Override
    public void onCreate() {
        // Injection follows super.onCreate() and runs before the service handles any task
        // callback. This way tasksHelper is set when onInitializeTasks uses it.
        super.onCreate();
        injectDependencies();
    }

    @Override
    public void onInitializeTasks() {
        // Schedules the periodic update task again, updating the current one if it exists.
        super.onInitializeTasks();
        tasksHelper.schedulePeriodicUpdateTask();
    }

    @Override
    public int onRunTask(TaskParams taskParams) {
        // This only starts SyncManager. RESULT_SUCCESS is returned without waiting for the sync to
        // finish.
        Log.d(TaskManager.class.getSimpleName(), "Running task");
        Intent broadcastSyncingIntent = new Intent(getApplicationContext(), SyncManager.class);
        broadcastSyncingIntent.putExtra("broadcast_enabled", false);
        startService(broadcastSyncingIntent);

        return GcmNetworkManager.RESULT_SUCCESS;
    }

    private void injectDependencies() {
        ((PypApp) getApplication()).getPypAppComponent().inject(this);
    }
}
