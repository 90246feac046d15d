package com.tech.freak.pyp.backend.pyp.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Key;

import java.util.List;

/**
 * Model definition for PypData.
 *
 * <p>Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the pyp service.</p>
 */
@SuppressWarnings("javadoc")
public final class PypData extends GenericJson {

    /**
     * The value may be {@code null}.
     */
    @Key
    private List<CityRestriction> cityRestrictions;

    /**
     * Returns the value of the cityRestrictions property.
     *
     * @return value or {@code null} for none
     */
    public List<CityRestriction> getCityRestrictions() {
        // This is null rather than empty when the response lacks the key, so check it before
        // iterating. The list itself is returned, not a copy.
        return cityRestrictions;
    }

    /**
     * Sets the value of the cityRestrictions property.
     *
     * @param cityRestrictions cityRestrictions or {@code null} for none
     */
    public PypData setCityRestrictions(List<CityRestriction> cityRestrictions) {
        this.cityRestrictions = cityRestrictions;
        return this;
    }

    @Override
    public PypData set(String fieldName, Object value) {
        // A name other than cityRestrictions is kept as an extra JSON property.
        return (PypData) super.set(fieldName, value);
    }

    @Override
    public PypData clone() {
        return (PypData) super.clone();
    }
}
