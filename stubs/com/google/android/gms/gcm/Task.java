// Stand-in for the GCM network manager's task of Google Play services (not served by any registry).
package com.google.android.gms.gcm;

public abstract class Task {

    public static final int NETWORK_STATE_CONNECTED = 0;

    private final String serviceName;
    private final String tag;
    private final boolean updateCurrent;
    private final boolean persisted;
    private final int requiredNetwork;
    private final boolean requiresCharging;

    protected Task(Builder builder) {
        this.serviceName = builder.serviceName;
        this.tag = builder.tag;
        this.updateCurrent = builder.updateCurrent;
        this.persisted = builder.persisted;
        this.requiredNetwork = builder.requiredNetwork;
        this.requiresCharging = builder.requiresCharging;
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

    public boolean isPersisted() {
        return persisted;
    }

    public int getRequiredNetwork() {
        return requiredNetwork;
    }

    public boolean getRequiresCharging() {
        return requiresCharging;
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
