package com.tech.freak.pyp.model;

/**
 * Restrictions of one city as the backend and res/raw/info send them: the rule type, optional
 * extra information and one entry per weekday, Monday first.
 */
public class CityRestriction {

    private String city;
    private String type;
    private String extraInfo;
    private String[] restrictions;

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getExtraInfo() {
        return extraInfo;
    }

    public void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }

    public String[] getRestrictions() {
        return restrictions;
    }

    public void setRestrictions(String[] restrictions) {
        this.restrictions = restrictions;
    }
}
