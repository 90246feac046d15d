// Stand-in for the GCM network manager's task service of Google Play services (not served by any
// registry): an Android service that the scheduler would call to (re)initialize and run tasks.
package com.google.android.gms.gcm;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class GcmTaskService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onInitializeTasks() {
    }

    public abstract int onRunTask(TaskParams taskParams);
}
