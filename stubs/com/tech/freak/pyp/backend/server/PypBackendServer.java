// Small working replacement for the app's backend server (a Google Cloud Endpoints service that is
// not on these machines). It serves, on 127.0.0.1, the city restrictions held in its own data file
// (stubs/pyp-backend.json) and keeps the change requests it receives in memory:
//   GET  /_ah/api/pyp/v2/all          {"cityRestrictions": [...]}            (PypBackend)
//   GET  /_ah/api/pyp/v1/all          the same, ids as strings               (backend/pyp/Pyp)
//   POST /_ah/api/pyp/v2/infoRequest  stores the request, answers it with id and date
// Anything else is 404. Run alone: PypBackendServer [port [data file]] (port 0 = any free one).
package com.tech.freak.pyp.backend.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicLong;

public class PypBackendServer {

    /**
     * This is a relative path, so it resolves against the working directory of the process that
     * starts the server.
     */
    public static final String DEFAULT_DATA_FILE = "stubs/pyp-backend.json";

    private final HttpServer server;
    /**
     * This array is read once, at construction, and never changed afterwards; each GET builds its
     * answer from deep copies of it.
     */
    private final JsonArray cityRestrictions;
    /**
     * The store and getInfoRequests methods are synchronized, so this list is only touched under
     * this object's monitor.
     */
    private final List<JsonObject> infoRequests = new ArrayList<>();
    /**
     * Ids start at 1 and rise by one per stored request, so the third accepted request gets id 3.
     */
    private final AtomicLong nextId = new AtomicLong(1);

    /**
     * The data file must hold a JSON object; if reading or parsing fails, the constructor throws
     * and no socket is bound.
     */
    private PypBackendServer(int port, String dataFile) throws IOException {
        try (Reader reader = Files.newBufferedReader(Paths.get(dataFile), StandardCharsets.UTF_8)) {
            cityRestrictions = JsonParser.parseReader(reader).getAsJsonObject().getAsJsonArray("cityRestrictions");
        }
        // The server listens only on the loopback address. Port 0 lets the system pick a free
        // port, and a backlog of 0 means the system default.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        // A single context on "/" sends every path to handle, which does its own routing and
        // answers 404 for anything it does not know.
        server.createContext("/", this::handle);
    }

    public static PypBackendServer start(int port) throws IOException {
        return start(port, DEFAULT_DATA_FILE);
    }

    /**
     * The constructor only binds the socket; requests are served once start is called here.
     */
    public static PypBackendServer start(int port, String dataFile) throws IOException {
        PypBackendServer backend = new PypBackendServer(port, dataFile);
        backend.server.start();
        return backend;
    }

    public static void main(String[] args) throws IOException {
        // With no arguments the server uses port 8080 and the default data file; a non-numeric
        // port makes parseInt throw before anything is bound.
        PypBackendServer backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080,
                args.length > 1 ? args[1] : DEFAULT_DATA_FILE);
        System.out.println("Pyp backend on " + backend.getRootUrl());
    }

    /** The URL the app's endpoint setting takes: http://127.0.0.1:PORT */
    public String getRootUrl() {
        // This reads the port that was actually bound, so after starting on port 0 it gives the
        // port the system chose.
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        // A delay of 0 closes the server at once, without waiting for exchanges still in progress.
        server.stop(0);
    }

    /** The change requests received so far, as stored. */
    public synchronized List<JsonObject> getInfoRequests() {
        // The list is copied, so callers cannot add to or remove from the stored list, but they
        // get the same JsonObject instances.
        return new ArrayList<>(infoRequests);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        // getPath leaves out the query string, so a GET to /_ah/api/pyp/v2/all?x=1 still gets the
        // v2 answer.
        String path = exchange.getRequestURI().getPath();
        if (method.equals("GET") && path.equals("/_ah/api/pyp/v2/all")) {
            send(exchange, 200, allCities(false));
        } else if (method.equals("GET") && path.equals("/_ah/api/pyp/v1/all")) {
            send(exchange, 200, allCities(true));
        } else if (method.equals("POST") && path.equals("/_ah/api/pyp/v2/infoRequest")) {
            JsonObject request = parseObject(exchange);
            // The body must be a JSON object whose type and subject are both non-empty primitives;
            // anything else gets a 400 and nothing is stored.
            if (request == null || !hasText(request, "type") || !hasText(request, "subject")) {
                send(exchange, 400, error("an info request needs a type and a subject"));
            } else {
                send(exchange, 200, store(request));
            }
        } else {
            send(exchange, 404, error("not found: " + method + " " + path));
        }
    }

    /**
     * With idsAsStrings, a numeric id 5 is sent as "5". The deep copy keeps that change out of
     * cityRestrictions, so later v2 answers still send the number.
     */
    private JsonObject allCities(boolean idsAsStrings) {
        JsonArray cities = new JsonArray();
        for (JsonElement element : cityRestrictions) {
            JsonObject city = element.getAsJsonObject().deepCopy();
            if (idsAsStrings && city.has("id")) {
                city.addProperty("id", city.get("id").getAsString());
            }
            cities.add(city);
        }
        JsonObject answer = new JsonObject();
        answer.add("cityRestrictions", cities);
        return answer;
    }

    /**
     * The stored copy always gets a server-assigned id and date, replacing any id or date the
     * client sent; the same object is returned as the response body.
     */
    private synchronized JsonObject store(JsonObject request) {
        JsonObject stored = request.deepCopy();
        stored.addProperty("id", nextId.getAndIncrement());
        // A new formatter is built on each call because SimpleDateFormat is not thread-safe. Its
        // time zone is set to UTC so that the literal Z suffix is correct.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        stored.addProperty("date", format.format(new Date()));
        infoRequests.add(stored);
        return stored;
    }

    private static JsonObject parseObject(HttpExchange exchange) {
        // An empty or malformed body, or one that is not a JSON object, gives null here, and
        // handle answers that with 400.
        try (Reader reader = new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)) {
            JsonElement body = JsonParser.parseReader(reader);
            return body.isJsonObject() ? body.getAsJsonObject() : null;
        } catch (RuntimeException | IOException e) {
            return null;
        }
    }

    private static boolean hasText(JsonObject object, String member) {
        JsonElement value = object.get(member);
        // Numbers and booleans pass, because getAsString turns them into text; objects, arrays and
        // JSON null fail.
        return value != null && value.isJsonPrimitive() && !value.getAsString().isEmpty();
    }

    private static JsonObject error(String message) {
        JsonObject error = new JsonObject();
        error.addProperty("message", message);
        return error;
    }

    private static void send(HttpExchange exchange, int status, JsonObject body) throws IOException {
        // The body is fully encoded first so that sendResponseHeaders gets its exact length;
        // closing the output stream then ends the exchange.
        byte[] bytes = new Gson().toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
