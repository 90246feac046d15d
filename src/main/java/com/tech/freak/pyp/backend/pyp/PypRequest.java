package com.tech.freak.pyp.backend.pyp;

import com.google.api.client.googleapis.services.json.AbstractGoogleJsonClientRequest;
import com.google.api.client.http.HttpHeaders;
import com.google.api.client.util.Key;

/**
 * Pyp request base class.
 *
 * @param <T> type of response data
 */
public abstract class PypRequest<T> extends AbstractGoogleJsonClientRequest<T> {

    /**
     * @param client              Google client
     * @param method              HTTP Method
     * @param uriTemplate         URI template for the path relative to the base URL
     * @param jsonContent         POJO that can be serialized into JSON or {@code null} for none
     * @param responseClass       response class to parse into
     */
    public PypRequest(
            Pyp client,
            String method,
            String uriTemplate,
            Object jsonContent,
            Class<T> responseClass) {
        // uriTemplate is relative to the client's base URL. jsonContent is null for requests
        // without a body.
        super(client, method, uriTemplate, jsonContent, responseClass);
    }

    /**
     * Response format ("alt" query parameter).
     */
    @Key
    private String alt;

    public String getAlt() {
        return alt;
    }

    /**
     * Response format ("alt" query parameter).
     */
    public PypRequest<T> setAlt(String alt) {
        this.alt = alt;
        return this;
    }

    /**
     * Selector specifying which fields to include in a partial response.
     */
    @Key
    private String fields;

    public String getFields() {
        return fields;
    }

    /**
     * Selector specifying which fields to include in a partial response.
     */
    public PypRequest<T> setFields(String fields) {
        this.fields = fields;
        return this;
    }

    /**
     * API key.
     */
    @Key
    private String key;

    public String getKey() {
        return key;
    }

    /**
     * API key.
     */
    public PypRequest<T> setKey(String key) {
        this.key = key;
        return this;
    }

    /**
     * OAuth 2.0 token for the current user.
     */
    @Key("oauth_token")
    private String oauthToken;

    /**
     * This is sent as "oauth_token", not under the Java field name.
     */
    public String getOauthToken() {
        return oauthToken;
    }

    /**
     * OAuth 2.0 token for the current user.
     */
    public PypRequest<T> setOauthToken(String oauthToken) {
        this.oauthToken = oauthToken;
        return this;
    }

    /**
     * Returns response with indentations and line breaks.
     */
    @Key
    private Boolean prettyPrint;

    public Boolean getPrettyPrint() {
        return prettyPrint;
    }

    /**
     * Returns response with indentations and line breaks.
     */
    public PypRequest<T> setPrettyPrint(Boolean prettyPrint) {
        // prettyPrint is a Boolean rather than a boolean, so null can mean "not sent" instead of
        // false.
        this.prettyPrint = prettyPrint;
        return this;
    }

    /**
     * Arbitrary string assigned to a user for quota purposes.
     */
    @Key
    private String quotaUser;

    public String getQuotaUser() {
        return quotaUser;
    }

    /**
     * Arbitrary string assigned to a user for quota purposes.
     */
    public PypRequest<T> setQuotaUser(String quotaUser) {
        this.quotaUser = quotaUser;
        return this;
    }

    /**
     * IP address of the site where the request originates.
     */
    @Key
    private String userIp;

    public String getUserIp() {
        return userIp;
    }

    /**
     * IP address of the site where the request originates.
     */
    public PypRequest<T> setUserIp(String userIp) {
        this.userIp = userIp;
        return this;
    }

    @Override
    public final Pyp getAbstractGoogleClient() {
        // The cast holds because the constructor accepts only a Pyp client.
        return (Pyp) super.getAbstractGoogleClient();
    }

    @Override
    public PypRequest<T> setDisableGZipContent(boolean disableGZipContent) {
        // These overrides narrow the return type so chained calls keep the PypRequest type. Each
        // cast holds because the parent returns this.
        return (PypRequest<T>) super.setDisableGZipContent(disableGZipContent);
    }

    @Override
    public PypRequest<T> setRequestHeaders(HttpHeaders headers) {
        return (PypRequest<T>) super.setRequestHeaders(headers);
    }

    @Override
    public PypRequest<T> set(String parameterName, Object value) {
        return (PypRequest<T>) super.set(parameterName, value);
    }
}
