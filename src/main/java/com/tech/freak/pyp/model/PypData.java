package com.tech.freak.pyp.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * This class represents the full payload from backend, which includes all city
 * restrictions.
 */
public class PypData {

    /**
     * Gson fills this field from the JSON key "cityRestrictions". The field can be renamed, but
     * the key must match the backend payload. If the key is absent, the field stays null.
     */
    @SerializedName("cityRestrictions")
    private List<CityRestriction> mCityRestrictions;

    public List<CityRestriction> getCityRestrictions() {
        return mCityRestrictions;
    }

    public void setCityRestrictions(List<CityRestriction> cityRestrictions) {
        this.mCityRestrictions = cityRestrictions;
    }
}
