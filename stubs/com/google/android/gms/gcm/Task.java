// Stand-in for the GCM network manager's task of Google Play services (not served by any registry).
package com.google.android.gms.gcm;

public abstract class Task {

    public static final int NETWORK_STATE_CONNECTED = 0;

    private final String serviceName;
    private final String tag;
    private final boolean updateCurrent;

    /**
     * Unlike the Task in Play services, which keeps and exposes them, this stub drops the
     * builder's persisted, network and charging settings.
     */
    protected Task(Builder builder) {
        this.serviceName = builder.serviceName;
        this.tag = builder.tag;
        this.updateCurrent = builder.updateCurrent;
    }

    public String getServiceName() {
        return serviceName;
    }

    public String getTag() {
        return tag;
    }

    public boolean isUpdateCurrent() {
        return updateCurrent;
    }

    public abstract static class Builder {
        protected String serviceName;
        protected String tag;
        protected boolean updateCurrent;
        protected boolean persisted;
        protected int requiredNetwork;
        protected boolean requiresCharging;

        public abstract Task build();
    }
}
