package com.tech.freak.pyp.model;

/**
 * A domain model for a Pico y Placa engine calculator. The idea is that a
 * license plate is associated with a city and a restriction day so it knows
 * if it has restrictions in a certain date.
 */
public class LicensePlate {

    /**
     * No setter validates its input. Until it is set, restricted is false and the String fields
     * are null.
     */
    private int licensePlate;
    private String city;
    private String day;
    /**
     * The notification receiver reads only this flag to choose its text and icon.
     */
    private boolean restricted;
    private String restrictions;
    private String extraInfo;

    public int getLicensePlate() {
        return licensePlate;
    }

    public void setLicensePlate(int licensePlate) {
        this.licensePlate = licensePlate;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getRestrictions() {
        return restrictions;
    }

    public void setRestrictions(String restrictions) {
        this.restrictions = restrictions;
    }

    public void setRestricted(boolean restricted) {
        this.restricted = restricted;
    }

    public boolean isRestricted() {
        return restricted;
    }

    public String getExtraInfo() {
        return extraInfo;
    }

    public void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }
}
