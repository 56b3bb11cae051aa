package com.obrelia.standin.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * STAND-IN for the app's servers (not part of the app).
 *
 * <p>The real backend (consumer accounts, sessions, PIN and biometric sign-in, card vault and
 * card tokeniser, 3-D Secure, payments at the pump, receipts, DeutschlandCard offers, station
 * finder), the remote app config host, the log host and the pump-status web socket can't be had.
 * This class is a small working replacement for all of them on one loopback port, built on
 * okhttp's MockWebServer (a {@link Dispatcher} routing by method and path) and Gson, with its own
 * in-memory state ({@link Store}, {@link Stations}): what it answers is computed from what it was
 * sent and what it holds.
 *
 * <p>Paths are those the app builds from its default config with scheme, host and port replaced
 * (see the {@code mpl.backend.url} contract): the API under {@code /api/}, the config JSON under
 * {@code /json/}, logs at {@code POST /api/log}, product pages under
 * {@code /styleguideresources/html/GERMANY/}, the pump web socket at
 * {@code /api/websocket/consumers/{id}/pumpauth} and {@code /api/websocket/guest/{deviceId}/pumpauth}.
 *
 * <p>Logged-in calls must carry a session token issued here in {@code X-User-Auth-Token}; a
 * missing or unknown token, or one of another consumer, is refused with HTTP 401 and the envelope
 * {@code statusCode "401", errorCode/imsErrorCode "1101"}. Other headers (API key, app id ...) are
 * not checked. Test cards (card number prefixes, see {@link PaymentApi}): {@code 4000002...} needs
 * a 3-D Secure challenge when the card is added, {@code 4000003...} at every payment,
 * {@code 4000000000000002} is declined; a number failing the Luhn check is refused by the tokeniser.
 *
 * <p>Start from a test: {@code StandInBackend b = StandInBackend.start();
 * System.setProperty("mpl.backend.url", b.url()); ... b.close();} or from a shell with
 * {@code mvn -B -o -q test-compile exec:java -Dexec.classpathScope=test
 * -Dexec.mainClass=com.obrelia.standin.backend.StandInBackend [-Dexec.args=PORT]}.
 */
public final class StandInBackend implements AutoCloseable {

    /** One request as the handlers see it. */
    static final class Call {
        final RecordedRequest request;
        final Matcher path;
        final JsonObject body;
        Store.Consumer consumer;
        String token;

        Call(RecordedRequest request, Matcher path, JsonObject body) {
            this.request = request;
            this.path = path;
            this.body = body;
        }

        String group(int i) {
            return path.group(i);
        }

        String query(String name) {
            return request.getRequestUrl().queryParameter(name);
        }

        String header(String name) {
            return request.getHeader(name);
        }

        String str(String field) {
            return Json.str(body, field);
        }
    }

    interface Handler {
        MockResponse handle(Call call) throws Exception;
    }

    private record Route(String method, Pattern path, boolean session, Handler handler) {
    }

    private final MockWebServer server = new MockWebServer();
    private final List<Route> routes = new ArrayList<>();
    final Store store = new Store();
    FuellingApi fuelling;
    private final RemoteConfig config = new RemoteConfig();
    private final List<String> received = new java.util.concurrent.CopyOnWriteArrayList<>();
    final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "stand-in pump");
        t.setDaemon(true);
        return t;
    });

    private StandInBackend() {
        route("GET", "/json/.*", false, c -> config.serve(url(), wsUrl()));
        route("POST", "/api/log", false, this::log);
        route("GET", "/styleguideresources/html/GERMANY/(.+)", false, c -> new MockResponse()
                .setHeader("Content-Type", "text/html; charset=utf-8")
                .setBody("<html><body><h1>Products &amp; information</h1><p>" + c.group(1) + "</p></body></html>"));
        AccountApi.register(this);
        PaymentApi.register(this);
        StationApi.register(this);
        FuellingApi.register(this);
        ServicesApi.register(this);
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return StandInBackend.this.dispatch(request);
            }
        });
    }

    public static StandInBackend start() throws IOException {
        return start(0);
    }

    /** Starts on 127.0.0.1 at this port (0: any free port). */
    public static StandInBackend start(int port) throws IOException {
        StandInBackend backend = new StandInBackend();
        backend.server.start(InetAddress.getByName("127.0.0.1"), port);
        return backend;
    }

    /** The base to put in {@code mpl.backend.url}, e.g. {@code http://127.0.0.1:8123}. */
    public String url() {
        return "http://127.0.0.1:" + server.getPort();
    }

    String wsUrl() {
        return "ws://127.0.0.1:" + server.getPort();
    }

    /** Mails the backend "sent" (e-mail verification links, receipts, PIN/password resets). */
    public List<String> mailsTo(String email) {
        List<String> bodies = new ArrayList<>();
        synchronized (store) {
            for (Store.Mail m : store.outbox) {
                if (m.to().equalsIgnoreCase(email)) {
                    bodies.add(m.subject() + "\n" + m.body());
                }
            }
        }
        return bodies;
    }

    /** The wallet (payment methods and loyalty cards) of the consumer with this e-mail, as stored: a test's read. */
    public List<JsonObject> cardsOf(String email) {
        List<JsonObject> cards = new ArrayList<>();
        Store.Consumer consumer = store.byEmail(email);
        if (consumer != null) {
            consumer.cards.forEach(card -> cards.add(card.deepCopy()));
        }
        return cards;
    }

    /** The account of the consumer with this e-mail as stored (profile fields, done profile tasks, password, PIN as sent), or null: a test's read. */
    public JsonObject accountOf(String email) {
        Store.Consumer consumer = store.byEmail(email);
        if (consumer == null) {
            return null;
        }
        JsonObject account = consumer.profile.deepCopy();
        com.google.gson.JsonArray tasks = new com.google.gson.JsonArray();
        consumer.profileTasks.forEach(tasks::add);
        account.add("profileTasks", tasks);
        account.addProperty("password", consumer.password);
        account.addProperty("pin", consumer.pin);
        return account;
    }

    /** Runs the profile-completion programme for the consumer with this e-mail (a test's own call, before or after sign-up). */
    public void offerProfileCompletion(String email) {
        store.profileProgramme.add(email.toLowerCase());
    }

    /** The site ids of the stations this user saved as favourites: a test's read. */
    public List<String> favouritesOf(String email) {
        synchronized (store) {
            return new ArrayList<>(store.byEmail(email).favourites);
        }
    }

    /** The logs posted to the log host so far, in order (JSON text). */
    public List<String> logs() {
        synchronized (store) {
            List<String> logs = new ArrayList<>();
            store.logs.forEach(log -> logs.add(log.toString()));
            return logs;
        }
    }

    /** "METHOD path" of each request received so far, in order. */
    public List<String> requests() {
        return new ArrayList<>(received);
    }

    /** Serves this value for group.key in the remote config from now on (a test's own call). */
    public void setConfig(String group, String key, String value) {
        config.set(group, key, value);
    }

    /** Has the config host answer with this HTTP status instead of the config. */
    public void refuseConfig(int httpStatus) {
        config.refuse(httpStatus);
    }

    /** Serves the config as written again. */
    public void resetConfig() {
        config.reset();
    }

    /**
     * Holds a finished fuelling for this user, as if they had paid {@code amount} EUR at a pump
     * (receipt written, in their history); returns its global transaction id.
     */
    public String finishedTransaction(String email, double amount) {
        return fuelling.finished(store.byEmail(email), amount).globalTransactionId;
    }

    /**
     * Holds a finished fuelling a guest paid ({@code amount} EUR, receipt written); returns what the
     * pump socket last told about it (JSON: status, globalTransactionId, receipt).
     */
    public String finishedGuestTransaction(double amount) {
        return fuelling.finishedByGuest(amount).toString();
    }

    /** Gives this user an unused car wash code for the first station; returns the code as the backend lists it (JSON). */
    public String carWashCode(String email) {
        return ServicesApi.newWashCode(store.byEmail(email)).toString();
    }

    /** The feedback surveys this user sent, as the app sent them (JSON). */
    public List<String> feedbackOf(String email) {
        synchronized (store) {
            return store.byEmail(email).feedback.stream().map(JsonObject::toString).toList();
        }
    }

    /** Gives this user a prepaid gift card with this balance (EUR); returns its card id. */
    public String giftCard(String email, double balance) {
        return ServicesApi.newGiftCard(store.byEmail(email), balance);
    }

    @Override
    public void close() throws IOException {
        timer.shutdownNow();
        server.shutdown();
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("standin.port", 8123);
        StandInBackend backend = start(port);
        System.out.println("Stand-in backend serving at " + backend.url() + " (set -Dmpl.backend.url=" + backend.url() + ")");
        Thread.currentThread().join();
    }

    void route(String method, String regex, boolean session, Handler handler) {
        routes.add(new Route(method, Pattern.compile(regex), session, handler));
    }

    private MockResponse dispatch(RecordedRequest request) {
        String path = request.getRequestUrl().encodedPath();
        received.add(request.getMethod() + " " + path);
        boolean pathKnown = false;
        for (Route route : routes) {
            Matcher m = route.path.matcher(path);
            if (!m.matches()) {
                continue;
            }
            pathKnown = true;
            if (!route.method.equals(request.getMethod())) {
                continue;
            }
            try {
                Call call = new Call(request, m, parse(request.getBody().readUtf8()));
                if (route.session) {
                    call.token = request.getHeader("X-User-Auth-Token");
                    call.consumer = store.bySession(call.token);
                    if (call.consumer == null || !ownsPath(call)) {
                        return Json.fail(401, "401", "Your session has expired. Please log in again.", "1101", true);
                    }
                }
                synchronized (store) {
                    return route.handler.handle(call);
                }
            } catch (Exception e) {
                return Json.fail(500, "500", "Stand-in backend error: " + e, "1000", false);
            }
        }
        return pathKnown ? Json.fail(405, "405", "Method not allowed", "1000", false)
                : Json.fail(404, "404", "No such endpoint: " + request.getMethod() + " " + path, "1000", false);
    }

    /** A path naming a consumer ({@code (?<id>...)}) must name the token's own consumer. */
    private static boolean ownsPath(Call call) {
        if (!call.path.pattern().pattern().contains("(?<id>")) {
            return true;
        }
        return call.consumer.id.equals(call.path.group("id"));
    }

    private static JsonObject parse(String text) {
        if (text == null || text.isBlank()) {
            return new JsonObject();
        }
        try {
            JsonElement e = JsonParser.parseString(text);
            return e.isJsonObject() ? e.getAsJsonObject() : Json.obj("raw", text);
        } catch (RuntimeException e) {
            return Json.obj("raw", text);
        }
    }

    private MockResponse log(Call c) {
        // The log body is newline-wrapped JSON; it is kept as received.
        store.logs.add(c.body);
        return Json.response(200, Json.obj("status", "success", "received", String.valueOf(store.logs.size())));
    }
}
