/*
 * Holds a city and license pair as a plain value. Equality and hashing both use the two fields, so
 * two instances with the same city and license compare equal and give the same hash.
 */
package com.tech.freak.pyp.model;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

/**
 * A class which represents the content a widget should show.
 */
public class WidgetInfo {

    private String city;
    private String license;

    public WidgetInfo() {}

    public WidgetInfo(String city, String license) {
        this.city = city;
        this.license = license;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getLicense() {
        return license;
    }

    public void setLicense(String license) {
        this.license = license;
    }

    @Override
    public int hashCode() {
        return new HashCodeBuilder()
                .append(city)
                .append(license).toHashCode();
    }

    /**
     * True when other is this same object, or when it is a WidgetInfo whose city and license both
     * match through EqualsBuilder, which counts two nulls as equal. A subclass instance also
     * passes the instanceof check.
     */
    @Override
    public boolean equals(Object other) {
        return other == this
                || other instanceof WidgetInfo &&
                new EqualsBuilder().append(city, ((WidgetInfo) other).city)
                        .append(license, ((WidgetInfo) other).license).isEquals();
    }
}
