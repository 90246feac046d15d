/*
 * Value holder for one calendar row: the day as epoch milliseconds and the plate result for that
 * day, where null means unrestricted to the adapter.
 */
package com.tech.freak.pyp.calendar;

import com.tech.freak.pyp.model.LicensePlate;

public class CalendarItem {

    private long dateMillis;
    private LicensePlate license;

    public long getDateMillis() {
        return dateMillis;
    }

    public void setDateMillis(long dateMillis) {
        this.dateMillis = dateMillis;
    }

    public LicensePlate getLicense() {
        return license;
    }

    public void setLicense(LicensePlate license) {
        this.license = license;
    }
}
