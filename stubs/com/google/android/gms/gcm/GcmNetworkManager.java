// Stand-in for the GCM network manager of Google Play services (not served by any registry): it
// keeps the tasks scheduled for each application, by tag, and runs none of them itself.
package com.google.android.gms.gcm;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

public class GcmNetworkManager {

    public static final int RESULT_SUCCESS = 0;

    private static final Map<Context, GcmNetworkManager> INSTANCES = new WeakHashMap<>();

    private final Map<String, Task> scheduledTasks = new HashMap<>();

    public static synchronized GcmNetworkManager getInstance(Context context) {
        Context application = context.getApplicationContext();
        GcmNetworkManager manager = INSTANCES.get(application);
        if (manager == null) {
            manager = new GcmNetworkManager();
            INSTANCES.put(application, manager);
        }
        return manager;
    }

    /**
     * A task whose tag is already scheduled replaces the earlier one only when it says
     * updateCurrent; otherwise the earlier one stays.
     */
    public synchronized void schedule(Task task) {
        if (task.isUpdateCurrent() || !scheduledTasks.containsKey(task.getTag())) {
            scheduledTasks.put(task.getTag(), task);
        }
    }

    /**
     * What is scheduled now, by tag.
     */
    public synchronized Map<String, Task> getScheduledTasks() {
        return new HashMap<>(scheduledTasks);
    }
}
