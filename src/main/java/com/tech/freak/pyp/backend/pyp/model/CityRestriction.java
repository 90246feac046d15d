package com.tech.freak.pyp.backend.pyp.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.json.JsonString;
import com.google.api.client.util.Key;

import java.util.List;

/**
 * Model definition for CityRestriction.
 *
 * <p>Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the pyp service.</p>
 */
@SuppressWarnings("javadoc")
public final class CityRestriction extends GenericJson {

    /**
     * The value may be {@code null}.
     */
    @Key
    private String city;

    /**
     * The value may be {@code null}.
     */
    @Key
    private String extraInfo;

    /**
     * The value may be {@code null}.
     */
    @JsonString
    @Key
    private Long id;

    /**
     * The value may be {@code null}.
     */
    @Key
    private List<String> restrictions;

    /**
     * The value may be {@code null}.
     */
    @Key
    private String type;

    /**
     * Returns the value of the city property.
     *
     * @return value or {@code null} for none
     */
    public String getCity() {
        return city;
    }

    /**
     * Sets the value of the city property.
     *
     * @param city city or {@code null} for none
     */
    public CityRestriction setCity(String city) {
        this.city = city;
        return this;
    }

    /**
     * Returns the value of the extraInfo property.
     *
     * @return value or {@code null} for none
     */
    public String getExtraInfo() {
        return extraInfo;
    }

    /**
     * Sets the value of the extraInfo property.
     *
     * @param extraInfo extraInfo or {@code null} for none
     */
    public CityRestriction setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
        return this;
    }

    /**
     * Returns the value of the id property.
     *
     * @return value or {@code null} for none
     */
    public Long getId() {
        // Because of @JsonString, the id travels as a JSON string, e.g. "42" rather than 42. This
        // keeps 64-bit ids exact for JSON readers that hold numbers as doubles.
        return id;
    }

    /**
     * Sets the value of the id property.
     *
     * @param id id or {@code null} for none
     */
    public CityRestriction setId(Long id) {
        this.id = id;
        return this;
    }

    /**
     * Returns the value of the restrictions property.
     *
     * @return value or {@code null} for none
     */
    public List<String> getRestrictions() {
        // The stored list itself is returned, so changes made through it alter this object. It may
        // be null when the response had no restrictions.
        return restrictions;
    }

    /**
     * Sets the value of the restrictions property.
     *
     * @param restrictions restrictions or {@code null} for none
     */
    public CityRestriction setRestrictions(List<String> restrictions) {
        this.restrictions = restrictions;
        return this;
    }

    /**
     * Returns the value of the type property.
     *
     * @return value or {@code null} for none
     */
    public String getType() {
        return type;
    }

    /**
     * Sets the value of the type property.
     *
     * @param type type or {@code null} for none
     */
    public CityRestriction setType(String type) {
        this.type = type;
        return this;
    }

    @Override
    public CityRestriction set(String fieldName, Object value) {
        // A declared key name writes the matching field. Any other name is kept in the GenericJson
        // map and is serialized with the object.
        return (CityRestriction) super.set(fieldName, value);
    }

    @Override
    public CityRestriction clone() {
        // This narrows the return type so callers get a CityRestriction without casting.
        return (CityRestriction) super.clone();
    }

}
