// Stand-in for the GCM network manager's periodic task of Google Play services (not served by any
// registry).
package com.google.android.gms.gcm;

public class PeriodicTask extends Task {

    private final long period;
    private final long flex;

    private PeriodicTask(Builder builder) {
        super(builder);
        this.period = builder.period;
        this.flex = builder.flex;
    }

    public long getPeriod() {
        return period;
    }

    public long getFlex() {
        return flex;
    }

    public static class Builder extends Task.Builder {
        private long period;
        private long flex;

        public Builder setService(Class<? extends GcmTaskService> service) {
            this.serviceName = service.getName();
            return this;
        }

        public Builder setPeriod(long period) {
            this.period = period;
            return this;
        }

        public Builder setFlex(long flex) {
            this.flex = flex;
            return this;
        }

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public Builder setPersisted(boolean persisted) {
            this.persisted = persisted;
            return this;
        }

        public Builder setRequiredNetwork(int requiredNetwork) {
            this.requiredNetwork = requiredNetwork;
            return this;
        }

        public Builder setRequiresCharging(boolean requiresCharging) {
            this.requiresCharging = requiresCharging;
            return this;
        }

        public Builder setUpdateCurrent(boolean updateCurrent) {
            this.updateCurrent = updateCurrent;
            return this;
        }

        @Override
        public PeriodicTask build() {
            // This stub's build() checks nothing, so an unset period stays 0, whereas the
            // library's builder throws IllegalArgumentException when setPeriod was never called.
            return new PeriodicTask(this);
        }
    }
}
