package com.tech.freak.pyp.backend.pyp;

import com.google.api.client.googleapis.GoogleUtils;
import com.google.api.client.googleapis.services.AbstractGoogleClientRequest;
import com.google.api.client.googleapis.services.GoogleClientRequestInitializer;
import com.google.api.client.googleapis.services.json.AbstractGoogleJsonClient;
import com.google.api.client.http.HttpRequest;
import com.google.api.client.http.HttpRequestInitializer;
import com.google.api.client.http.HttpResponse;
import com.google.api.client.http.HttpTransport;
import com.google.api.client.json.JsonFactory;
import com.google.api.client.util.Preconditions;
import com.tech.freak.pyp.backend.pyp.model.PypData;

import java.io.IOException;

/**
 * Service definition for Pyp (v1).
 *
 * <p>
 * This service uses {@link PypRequestInitializer} to initialize global parameters via its
 * {@link Builder}.
 * </p>
 */
public class Pyp extends AbstractGoogleJsonClient {

    static {
        // This runs when the class loads. Any major version other than 1, or a minor below 15,
        // throws IllegalStateException. The first use of Pyp then fails with
        // ExceptionInInitializerError.
        Preconditions.checkState(
                GoogleUtils.MAJOR_VERSION == 1 && GoogleUtils.MINOR_VERSION >= 15,
                "You are currently running with version %s of google-api-client. " +
                        "You need at least version 1.15 of google-api-client to run version " +
                        "1.20.0 of the pyp library.", GoogleUtils.VERSION);
    }

    /**
     * The default encoded root URL of the service.
     */
    public static final String DEFAULT_ROOT_URL = "https://service-host.example/_ah/api/";

    /**
     * The default encoded service path of the service.
     */
    public static final String DEFAULT_SERVICE_PATH = "pyp/v1/";

    /**
     * The default encoded base URL of the service.
     */
    public static final String DEFAULT_BASE_URL = DEFAULT_ROOT_URL + DEFAULT_SERVICE_PATH;

    /**
     * Constructor.
     *
     * <p>
     * Use {@link Builder} if you need to specify any of the optional parameters.
     * </p>
     *
     * @param transport              HTTP transport
     * @param jsonFactory            JSON factory
     * @param httpRequestInitializer HTTP request initializer or {@code null} for none
     */
    public Pyp(HttpTransport transport, JsonFactory jsonFactory, HttpRequestInitializer httpRequestInitializer) {
        // The transport and JSON factory go through a Builder that uses the default root URL and
        // service path.
        this(new Builder(transport, jsonFactory, httpRequestInitializer));
    }

    /**
     * @param builder builder
     */
    Pyp(Builder builder) {
        super(builder);
    }

    @Override
    protected void initialize(AbstractGoogleClientRequest<?> httpClientRequest) throws IOException {
        // This only delegates. It is the hook through which the builder's request initializer
        // reaches every request.
        super.initialize(httpClientRequest);
    }

    /**
     * Each call builds a new, separate request. Nothing is sent until execute() is called on it.
     */
    public All all() throws IOException {
        All result = new All();
        // This must run before the request is returned so any request initializer set on the
        // builder, such as one adding a key, applies to it.
        initialize(result);
        return result;
    }

    /**
     * An inner class, not a static one, so each request is bound to the Pyp instance that created
     * it.
     */
    public class All extends PypRequest<PypData> {

        private static final String REST_PATH = "all";

        /**
         * Creates a GET request for the "all" path. After setting any optional parameters,
         * call {@code execute()} to initiate the server call.
         */
        protected All() {
            // GET has no body, so the content is null. The path is resolved against the base URL:
            // DEFAULT_ROOT_URL + "pyp/v1/" + "all".
            super(Pyp.this, "GET", REST_PATH, null, PypData.class);
        }

        /**
         * Returns response with {@link com.google.api.client.http.HttpHeaders} from an HTTP HEAD. The
         * actual body of the response is discarded.
         *
         * @see com.google.api.client.googleapis.services.AbstractGoogleClientRequest#executeUnparsed()
         */
        @Override
        public HttpResponse executeUsingHead() throws IOException {
            return super.executeUsingHead();
        }

        /**
         * Returns an {@link HttpRequest} for head request.
         */
        @Override
        public HttpRequest buildHttpRequestUsingHead() throws IOException {
            return super.buildHttpRequestUsingHead();
        }

        /**
         * These covariant overrides let setters chain on All without casts. The cast holds because
         * each parent setter returns this.
         */
        @Override
        public All setAlt(String alt) {
            return (All) super.setAlt(alt);
        }

        @Override
        public All setFields(String fields) {
            return (All) super.setFields(fields);
        }

        @Override
        public All setKey(String key) {
            return (All) super.setKey(key);
        }

        @Override
        public All setOauthToken(String oauthToken) {
            return (All) super.setOauthToken(oauthToken);
        }

        @Override
        public All setPrettyPrint(Boolean prettyPrint) {
            return (All) super.setPrettyPrint(prettyPrint);
        }

        @Override
        public All setQuotaUser(String quotaUser) {
            return (All) super.setQuotaUser(quotaUser);
        }

        @Override
        public All setUserIp(String userIp) {
            return (All) super.setUserIp(userIp);
        }

        @Override
        public All set(String parameterName, Object value) {
            return (All) super.set(parameterName, value);
        }
    }

    /**
     * Builder for {@link Pyp}.
     */
    public static final class Builder extends AbstractGoogleJsonClient.Builder {

        /**
         * Returns an instance of a new builder.
         *
         * @param transport              HTTP transport
         * @param jsonFactory            JSON factory
         * @param httpRequestInitializer HTTP request initializer or {@code null} for none
         */
        public Builder(HttpTransport transport, JsonFactory jsonFactory, HttpRequestInitializer httpRequestInitializer) {
            // The final false is the legacy data wrapper flag, so responses are parsed as returned
            // and are not unwrapped from a "data" envelope.
            super(
                    transport,
                    jsonFactory,
                    DEFAULT_ROOT_URL,
                    DEFAULT_SERVICE_PATH,
                    httpRequestInitializer,
                    false);
        }

        /**
         * Builds a new instance of {@link Pyp}.
         */
        @Override
        public Pyp build() {
            // The builder itself is passed, so the client takes its settings at build time.
            return new Pyp(this);
        }

        @Override
        public Builder setRootUrl(String rootUrl) {
            return (Builder) super.setRootUrl(rootUrl);
        }

        @Override
        public Builder setServicePath(String servicePath) {
            return (Builder) super.setServicePath(servicePath);
        }

        @Override
        public Builder setHttpRequestInitializer(HttpRequestInitializer httpRequestInitializer) {
            return (Builder) super.setHttpRequestInitializer(httpRequestInitializer);
        }

        @Override
        public Builder setApplicationName(String applicationName) {
            return (Builder) super.setApplicationName(applicationName);
        }

        @Override
        public Builder setSuppressPatternChecks(boolean suppressPatternChecks) {
            return (Builder) super.setSuppressPatternChecks(suppressPatternChecks);
        }

        @Override
        public Builder setSuppressRequiredParameterChecks(boolean suppressRequiredParameterChecks) {
            return (Builder) super.setSuppressRequiredParameterChecks(suppressRequiredParameterChecks);
        }

        @Override
        public Builder setSuppressAllChecks(boolean suppressAllChecks) {
            return (Builder) super.setSuppressAllChecks(suppressAllChecks);
        }

        /**
         * Set the {@link PypRequestInitializer}.
         */
        public Builder setPypRequestInitializer(
                PypRequestInitializer pypRequestInitializer) {
            // This writes the same slot as setGoogleClientRequestInitializer, so whichever of the
            // two is called last wins.
            return (Builder) super.setGoogleClientRequestInitializer(pypRequestInitializer);
        }

        @Override
        public Builder setGoogleClientRequestInitializer(
                GoogleClientRequestInitializer googleClientRequestInitializer) {
            return (Builder) super.setGoogleClientRequestInitializer(googleClientRequestInitializer);
        }
    }
}
