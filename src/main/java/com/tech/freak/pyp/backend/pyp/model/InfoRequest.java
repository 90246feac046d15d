package com.tech.freak.pyp.backend.pyp.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.json.JsonString;
import com.google.api.client.util.DateTime;
import com.google.api.client.util.Key;

/**
 * Model definition for InfoRequest.
 *
 * <p>Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the pyp service.</p>
 */
@SuppressWarnings("javadoc")
public final class InfoRequest extends GenericJson {

    /**
     * The value may be {@code null}.
     */
    @Key
    private DateTime date;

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
    private String message;

    /**
     * The value may be {@code null}.
     */
    @Key("reply_email")
    private String replyEmail;

    /**
     * The value may be {@code null}.
     */
    @Key
    private String subject;

    /**
     * The value may be {@code null}.
     */
    @Key
    private String type;

    /**
     * Returns the value of the date property.
     *
     * @return value or {@code null} for none
     */
    public DateTime getDate() {
        // DateTime travels as an RFC 3339 string, and the time zone offset is kept with the value.
        return date;
    }

    /**
     * Sets the value of the date property.
     *
     * @param date date or {@code null} for none
     */
    public InfoRequest setDate(DateTime date) {
        this.date = date;
        return this;
    }

    /**
     * Returns the value of the id property.
     *
     * @return value or {@code null} for none
     */
    public Long getId() {
        // Because of @JsonString, the id is a JSON string, e.g. "42", so 64-bit values stay exact.
        return id;
    }

    /**
     * Sets the value of the id property.
     *
     * @param id id or {@code null} for none
     */
    public InfoRequest setId(Long id) {
        this.id = id;
        return this;
    }

    /**
     * Returns the value of the message property.
     *
     * @return value or {@code null} for none
     */
    public String getMessage() {
        return message;
    }

    /**
     * Sets the value of the message property.
     *
     * @param message message or {@code null} for none
     */
    public InfoRequest setMessage(String message) {
        this.message = message;
        return this;
    }

    /**
     * Returns the value of the replyEmail property.
     *
     * @return value or {@code null} for none
     */
    public String getReplyEmail() {
        // This is read and written under the JSON key "reply_email". Renaming the Java field
        // leaves the wire format unchanged, but changing the @Key value does not.
        return replyEmail;
    }

    /**
     * Sets the value of the replyEmail property.
     *
     * @param replyEmail replyEmail or {@code null} for none
     */
    public InfoRequest setReplyEmail(String replyEmail) {
        this.replyEmail = replyEmail;
        return this;
    }

    /**
     * Returns the value of the subject property.
     *
     * @return value or {@code null} for none
     */
    public String getSubject() {
        return subject;
    }

    /**
     * Sets the value of the subject property.
     *
     * @param subject subject or {@code null} for none
     */
    public InfoRequest setSubject(String subject) {
        this.subject = subject;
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
    public InfoRequest setType(String type) {
        // A null value leaves the property out of the serialized JSON rather than sending an empty
        // string.
        this.type = type;
        return this;
    }

    @Override
    public InfoRequest set(String fieldName, Object value) {
        // A declared key name sets the matching field. Any other name is kept as an extra JSON
        // property and is sent too.
        return (InfoRequest) super.set(fieldName, value);
    }

    @Override
    public InfoRequest clone() {
        // This narrows the return type so callers get an InfoRequest without casting.
        return (InfoRequest) super.clone();
    }

}
