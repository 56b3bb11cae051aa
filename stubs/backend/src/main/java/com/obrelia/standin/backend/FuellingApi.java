/*
 * Serves a fuel-payment backend on an OkHttp MockWebServer, with routes for pump authorisation,
 * payment changes, transaction status, receipts, memos, e-mail and a hand-built VAT PDF.
 * Authorisation checks the station, the pump number, an amount above 0 and up to 300, and the card
 * or guest token, then stores the transaction as AUTHORISED or CHALLENGED. Opening the consumer's
 * or guest's web socket, or polling an authorised transaction, schedules three timed status steps
 * on the backend timer. The second step computes litres and total and writes the receipt, and each
 * step returns early once the transaction is TRANSACTION_CANCELED, checked under the store lock.
 */
package com.obrelia.standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.MockResponse;
import okio.Buffer;

/**
 * Stand-in for payment authorisation at the pump, the pump itself and its status web socket,
 * transaction status, receipts (list, e-mail, memo) and the VAT receipt PDF.
 *
 * <p>After an authorisation the pump is driven once the app's web socket for that consumer (or
 * guest device) is open: {@code STARTED_FUELING}, then {@code TRANSACTION_COMPLETE_SUCCESS} and
 * {@code RECEIPT_AVAILABLE} with the receipt, each {@code standin.pump.delayMs} (default 1000 ms)
 * apart (a status poll of an authorised transaction starts the pump too). The pump dispenses the pre-authorised amount of the grade asked for at the station's
 * price. A socket opened again later is told the transaction's latest state.
 */
final class FuellingApi {

    private static final String C = "/api/consumers/(?<id>[^/]+)";
    private static final double MAX_AUTH_AMOUNT = 300;
    private static final String CANCELLED = "The transaction has been cancelled.";

    private final StandInBackend backend;
    private final Store store;
    /** "C:consumerId" or "G:deviceId" -> the open pump-status socket */
    private final Map<String, WebSocket> sockets = new ConcurrentHashMap<>();

    private FuellingApi(StandInBackend backend) {
        this.backend = backend;
        this.store = backend.store;
    }

    static void register(StandInBackend b) {
        FuellingApi f = new FuellingApi(b);
        b.fuelling = f;
        b.route("POST", "/api/payments/authorization", false, f::authorise);
        b.route("PATCH", "/api/payments/authorization", false, f::changePayment);
        b.route("GET", C + "/transactions/([^/]+)", true, f::transactionStatus);
        b.route("GET", C + "/receipts/history", true, f::receipts);
        b.route("PUT", C + "/receipts/sendEmail", true, f::mailReceipts);
        b.route("PUT", C + "/transactions/memo", true, f::memo);
        b.route("POST", "/api/guest/receipts/sendEmail", false, f::mailGuestReceipt);
        b.route("GET", "/api/guest/receipt/vat/([^/]+)", false, c -> f.vatPdf(f.store.transactions.get(c.group(1)), null));
        b.route("GET", C + "/receipt/vat/([^/]+)", true, c -> f.vatPdf(f.store.transactions.get(c.group(2)), c.consumer));
        b.route("GET", "/api/websocket/consumers/([^/]+)/pumpauth", false, f::consumerSocket);
        b.route("GET", "/api/websocket/guest/([^/]+)/pumpauth", false, f::guestSocket);
    }

    private static MockResponse failure(int http, String message) {
        // The authorisation screen compares status with "Failure" exactly.
        JsonObject o = Json.obj("status", "Failure", "statusCode", String.valueOf(http), "message", message,
                "uComstatusCode", String.valueOf(http), "errorCode", String.valueOf(http));
        return Json.response(http, o);
    }

    /** The logged-in consumer named in the body, or null for a guest; throws a 401 reply on a bad token. */
    private Store.Consumer payer(StandInBackend.Call c) throws Refused {
        String consumerId = c.str("consumerId");
        if (consumerId == null) {
            return null;
        }
        Store.Consumer k = store.bySession(c.header("X-User-Auth-Token"));
        if (k == null || !k.id.equals(consumerId)) {
            throw new Refused(Json.fail(401, "401", "Your session has expired. Please log in again.", "1101", true));
        }
        return k;
    }

    private static final class Refused extends Exception {
        final MockResponse reply;

        Refused(MockResponse reply) {
            this.reply = reply;
        }
    }

    private MockResponse authorise(StandInBackend.Call c) {
        Store.Consumer k;
        try {
            k = payer(c);
        } catch (Refused r) {
            return r.reply;
        }
        JsonObject site = Json.child(c.body, "siteInfo");
        Stations.Station station = Stations.byId(String.valueOf(Json.str(site, "locationId")));
        if (station == null || !station.mobilePay()) {
            return failure(400, "Mobile payment is not available at this station.");
        }
        JsonObject purchase = Json.child(site, "fuelPurchaseInfo");
        int pump;
        try {
            pump = Integer.parseInt(String.valueOf(Json.str(purchase, "pumpNumber")).trim());
        } catch (NumberFormatException e) {
            pump = 0;
        }
        if (pump < 1 || pump > station.pumps()) {
            return failure(400, "There is no pump " + Json.str(purchase, "pumpNumber") + " at this station.");
        }
        JsonObject item = Json.first(purchase, "items");
        String[] grade = Stations.grade(station, String.valueOf(first(Json.str(item, "id"), Json.str(item, "itemDescription"))));
        JsonObject source = Json.first(c.body, "paymentSource");
        double amount;
        try {
            amount = Double.parseDouble(String.valueOf(Json.str(source, "requestedAuthAmount")).replace(',', '.'));
        } catch (NumberFormatException e) {
            amount = 0;
        }
        if (amount <= 0 || amount > MAX_AUTH_AMOUNT) {
            return failure(400, "The amount must be between 0 and " + (int) MAX_AUTH_AMOUNT + " EUR.");
        }
        JsonObject payment = Json.child(source, "payment");
        JsonObject paidWith;
        String number;
        if (k != null) {
            paidWith = k.card(String.valueOf(Json.str(payment, "cardId")));
            if (paidWith == null) {
                String type = String.valueOf(Json.str(payment, "type")).toUpperCase(Locale.ROOT).replace("G_PAY", "GOOGLE_PAY");
                paidWith = k.cards.stream().filter(x -> type.equals(Json.str(x, "accountType"))).findFirst().orElse(null);
            }
            if (paidWith == null || "LOYALTY".equals(Json.str(paidWith, "accountType")) || !"ACTIVE".equals(Json.str(paidWith, "status"))) {
                return failure(400, "This payment method can't be used.");
            }
            number = Json.str(paidWith, "cardNumber");
        } else {
            JsonObject data = store.nonces.remove(String.valueOf(Json.str(Json.child(payment, "token"), "tokenId")));
            String deviceId = Json.str(Json.child(c.body, "deviceInfo"), "id");
            if (data == null || !"guest".equals(store.vaultSessions.get(Json.str(data, "session"))) || deviceId == null) {
                return failure(400, "The card token is not valid.");
            }
            number = Json.str(data, "cardNumber");
            paidWith = Json.obj("accountType", "CREDIT", "cardType", PaymentApi.cardType(number),
                    "cardAlias", number.substring(number.length() - 4), "challengeOnPay", String.valueOf(number.startsWith(PaymentApi.CHALLENGE_ON_PAY)));
        }
        if (PaymentApi.DECLINED.equals(number)) {
            return failure(400, "Your card was declined. Please use another payment method.");
        }
        Store.Transaction t = new Store.Transaction();
        t.consumerId = k == null ? null : k.id;
        t.guestDeviceId = k == null ? Json.str(Json.child(c.body, "deviceInfo"), "id") : null;
        t.station = station;
        t.pump = pump;
        t.grade = grade;
        t.amount = amount;
        t.paidWith = paidWith;
        // a redeem offer ("REDEEM-<euros>", offers/{location}/redeem) the loyalty source names, if the points cover it
        String offer = String.valueOf(Json.str(Json.first(Json.child(Json.first(c.body, "loyaltySource"), "loyalty"), "offers"), "offerReferenceId"));
        if (k != null && offer.matches("REDEEM-\\d+")) {
            int euros = Integer.parseInt(offer.substring(7));
            t.redeemed = euros <= amount && euros * StationApi.POINTS_PER_EURO <= k.points ? euros : 0;
        }
        t.status = Json.isTrue(paidWith, "challengeOnPay") ? "CHALLENGED" : "AUTHORISED";
        store.transactions.put(t.globalTransactionId, t);
        JsonObject threeDs = new JsonObject();
        if ("CHALLENGED".equals(t.status)) {
            t.threeDsTransactionId = PaymentApi.threeDs(threeDs);
            threeDs.addProperty("cardType", Json.str(paidWith, "cardType"));
            threeDs.addProperty("challengeResponse", "");
        }
        return Json.ok(201, authorisationData(t, threeDs));
    }

    private static String first(String a, String b) {
        return a != null ? a : b;
    }

    private static JsonObject authorisationData(Store.Transaction t, JsonObject threeDs) {
        JsonObject d = new JsonObject();
        d.addProperty("globalTransactionId", t.globalTransactionId);
        d.addProperty("status", t.status);
        d.addProperty("currencyNumericCode", 978);
        d.addProperty("preAuthAmount", t.amount);
        d.addProperty("pumpTimeOut", "90");
        d.addProperty("nowFuelTimeOut", "300");
        d.addProperty("pollingTimeOut", 5);
        d.addProperty("pollingTrigger", 5);
        d.addProperty("fuelTtrigger", 5);
        d.addProperty("receiptTrigger", 5);
        d.addProperty("receiptTimeout", 60);
        d.addProperty("pushEnabled", false);
        d.add("threeDSecureInfo", threeDs);
        return d;
    }

    /** PATCH payments/authorization: RESUME_TRANSACTION after a 3-D Secure challenge, or CANCEL_TRANSACTION. */
    private MockResponse changePayment(StandInBackend.Call c) {
        Store.Consumer k;
        try {
            k = payer(c);
        } catch (Refused r) {
            return r.reply;
        }
        Store.Transaction t = store.transactions.get(String.valueOf(c.str("globalTransactionId")));
        if (t == null || (k == null ? t.consumerId != null : !k.id.equals(t.consumerId))) {
            return failure(404, "No such transaction.");
        }
        String action = String.valueOf(c.str("action"));
        if (action.equals("RESUME_TRANSACTION")) {
            if (!"CHALLENGED".equals(t.status)) {
                return failure(400, "This transaction is not waiting for a 3-D Secure challenge.");
            }
            String cres = Json.str(Json.child(c.body, "threedSecureInfo"), "challengeResponse");
            if (cres == null || !PaymentApi.challengePassed(cres)) {
                t.status = "TRANSACTION_FAILED";
                return failure(400, "The payment could not be verified with 3-D Secure.");
            }
            t.status = "AUTHORISED";
            return Json.ok(200, authorisationData(t, new JsonObject()));
        }
        if (action.equals("CANCEL_TRANSACTION")) {
            if (!"AUTHORISED".equals(t.status) && !"CHALLENGED".equals(t.status)) {
                return failure(400, "Fuelling has already started and can't be cancelled.");
            }
            t.status = "TRANSACTION_CANCELED";
            send(t, statusMessage(t));
            JsonObject d = authorisationData(t, new JsonObject());
            d.remove("threeDSecureInfo");
            return Json.ok(200, CANCELLED, d);
        }
        return failure(400, "Unknown action " + action + ".");
    }

    private MockResponse transactionStatus(StandInBackend.Call c) {
        Store.Transaction t = store.transactions.get(c.group(2));
        if (t == null || !c.consumer.id.equals(t.consumerId)) {
            return Json.fail(404, "404", "No such transaction.", "1000", false);
        }
        if ("AUTHORISED".equals(t.status)) {
            drive(t); // polling without a socket also runs the pump
        }
        JsonObject d = Json.obj("globalTransactionId", t.globalTransactionId, "status", t.status);
        d.addProperty("messagePushEnabled", false);
        if (t.receipt != null) {
            d.add("receipt", t.receipt);
        }
        return Json.ok(200, d);
    }

    // ---- the pump and its web socket ----

    private MockResponse consumerSocket(StandInBackend.Call c) {
        Store.Consumer k = store.bySession(c.header("X-User-Auth-Token"));
        if (k == null || !k.id.equals(c.group(1))) {
            return Json.fail(401, "401", "Your session has expired. Please log in again.", "1101", true);
        }
        return upgrade("C:" + k.id);
    }

    private MockResponse guestSocket(StandInBackend.Call c) {
        if (latest("G:" + c.group(1)) == null) {
            return Json.fail(404, "404", "No payment for this device.", "1000", false);
        }
        return upgrade("G:" + c.group(1));
    }

    /** The consumer's (or guest device's) latest transaction. */
    private Store.Transaction latest(String key) {
        Store.Transaction found = null;
        for (Store.Transaction t : store.transactions.values()) {
            if (key.equals(keyOf(t)) && (found == null || t.created > found.created)) {
                found = t;
            }
        }
        return found;
    }

    private static String keyOf(Store.Transaction t) {
        return t.consumerId != null ? "C:" + t.consumerId : "G:" + t.guestDeviceId;
    }

    private MockResponse upgrade(String key) {
        return new MockResponse().withWebSocketUpgrade(new WebSocketListener() {
            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                sockets.put(key, webSocket);
                synchronized (store) {
                    Store.Transaction t = latest(key);
                    if (t != null) {
                        drive(t);
                    }
                }
            }

            @Override
            public void onClosing(WebSocket webSocket, int code, String reason) {
                sockets.remove(key, webSocket);
                webSocket.close(1000, null);
            }

            @Override
            public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                sockets.remove(key, webSocket);
            }
        });
    }

    /** Runs the pump for an authorised transaction, or repeats where a finished one stands. */
    private void drive(Store.Transaction t) {
        long delay = Long.getLong("standin.pump.delayMs", 1000L);
        switch (t.status) {
            case "AUTHORISED" -> {
                if (!t.driving) {
                    t.driving = true;
                    backend.timer.schedule(() -> step(t, "STARTED_FUELING"), delay, TimeUnit.MILLISECONDS);
                    backend.timer.schedule(() -> step(t, "TRANSACTION_COMPLETE_SUCCESS"), 2 * delay, TimeUnit.MILLISECONDS);
                    backend.timer.schedule(() -> step(t, "RECEIPT_AVAILABLE"), 3 * delay, TimeUnit.MILLISECONDS);
                }
            }
            case "STARTED_FUELING", "TRANSACTION_CANCELED", "TRANSACTION_COMPLETE_SUCCESS", "RECEIPT_AVAILABLE" ->
                    send(t, statusMessage(t));
            default -> {
            }
        }
    }

    private void step(Store.Transaction t, String status) {
        synchronized (store) {
            if ("TRANSACTION_CANCELED".equals(t.status)) {
                return;
            }
            if (status.equals("TRANSACTION_COMPLETE_SUCCESS")) {
                complete(t);
            }
            t.status = status;
            send(t, statusMessage(t));
        }
    }

    private JsonObject statusMessage(Store.Transaction t) {
        JsonObject data = Json.obj("status", t.status, "globalTransactionId", t.globalTransactionId,
                "pumpNumber", String.valueOf(t.pump), "siteName", t.station.siteName());
        if (t.receipt != null) {
            data.add("receipt", t.receipt);
        }
        boolean cancelled = "TRANSACTION_CANCELED".equals(t.status);
        if (cancelled) {
            data.addProperty("message", CANCELLED);
        }
        // the app shows the top-level message of a cancellation
        JsonObject msg = Json.envelope(200, "success", cancelled ? CANCELLED : "SUCCESS", data);
        msg.addProperty("statusCode", "200");
        return msg;
    }

    private void send(Store.Transaction t, JsonObject message) {
        WebSocket socket = sockets.get(keyOf(t));
        if (socket != null) {
            socket.send(message.toString());
        }
    }

    /** Dispenses the authorised amount and writes the receipt (DeutschlandCard points earned, and those redeemed off the total). */
    private void complete(Store.Transaction t) {
        double price = Double.parseDouble(t.grade[2]);
        double litres = Math.floor(t.amount / price * 100) / 100;
        double total = Math.round(litres * price * 100) / 100.0;
        ZonedDateTime now = ZonedDateTime.now(ZoneId.of("Europe/Berlin"));
        Store.Consumer k = t.consumerId == null ? null : store.consumers.get(t.consumerId);
        JsonObject r = new JsonObject();
        r.addProperty("receiptNo", String.valueOf(1000 + store.transactions.size()) + t.pump);
        // in UTC, as the app's utcTimeFormat reads it
        r.addProperty("dateAndTime", now.withZoneSameInstant(ZoneId.of("UTC")).format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")));
        r.addProperty("transactionDate", now.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME));
        r.addProperty("vatNumber", "DE123456789");
        r.addProperty("salePosition", "OUTSIDE_STORE");
        r.addProperty("siteId", t.station.siteId());
        r.addProperty("siteName", t.station.siteName());
        r.addProperty("latitude", String.valueOf(t.station.lat()));
        r.addProperty("longitude", String.valueOf(t.station.lng()));
        r.add("address", Stations.address(t.station));
        r.addProperty("pumpNumber", String.valueOf(t.pump));
        r.addProperty("fuelProductInfo", t.grade[1]);
        r.addProperty("fuelUnits", String.format(Locale.ROOT, "%.2f", litres));
        r.addProperty("fuelUnitPrice", t.grade[2]);
        r.addProperty("fuelUnitDesc", "L");
        r.addProperty("fuelUnitMeasurement", "Litre");
        r.addProperty("fuelTotalAmount", String.format(Locale.ROOT, "%.2f", total));
        r.addProperty("totalTransactionAmount", String.format(Locale.ROOT, "%.2f", total - t.redeemed));
        r.addProperty("vatAmount", String.format(Locale.ROOT, "%.2f", total * 19 / 119));
        r.addProperty("currency", "EUR");
        r.addProperty("zeroAmountTransaction", total <= 0);
        r.addProperty("receiptAvailable", true);
        r.addProperty("sourceType", Json.str(t.paidWith, "accountType"));
        JsonArray cards = new JsonArray();
        cards.add(Json.obj("cardType", Json.str(t.paidWith, "cardType"), "cardAlias", Json.str(t.paidWith, "cardAlias"),
                "accountType", Json.str(t.paidWith, "accountType"), "email", Json.str(t.paidWith, "email"),
                "sourceType", Json.str(t.paidWith, "accountType")));
        r.add("cardDetails", cards);
        if (k != null) {
            JsonObject loyalty = k.cards.stream().filter(x -> "LOYALTY".equals(Json.str(x, "accountType"))).findFirst().orElse(null);
            r.addProperty("loyaltyAdded", loyalty != null);
            if (loyalty != null) {
                int points = (int) Math.floor(total);
                k.points += points;
                r.addProperty("loyaltyPoints", String.valueOf(points));
                r.addProperty("loyaltyBalance", String.valueOf((int) k.points));
                r.addProperty("loyaltyProgramName", "DeutschlandCard");
                r.addProperty("loyaltyAlias", Json.str(loyalty, "cardAlias"));
                r.addProperty("loyaltyPointUnitDesc", "Punkte");
            }
            if (t.redeemed > 0) {
                k.points -= t.redeemed * StationApi.POINTS_PER_EURO;
                r.add("reddemLoyalty", Json.obj("amount", String.format(Locale.ROOT, "%d.00", t.redeemed), "currencyCode", "EUR",
                        "rewardPoints", String.valueOf(t.redeemed * StationApi.POINTS_PER_EURO)));
            }
            k.receipts.add(0, t);
            r.addProperty("transactionSuccessCount", String.valueOf(k.receipts.size()));
        }
        t.receipt = r;
    }

    /** A fuelling the consumer paid by Visa at the first station's pump 1, completed with its receipt. */
    Store.Transaction finished(Store.Consumer k, double amount) {
        Store.Transaction t = new Store.Transaction();
        t.consumerId = k.id;
        return finishedByVisa(t, amount);
    }

    private Store.Transaction finishedByVisa(Store.Transaction t, double amount) {
        t.station = Stations.ALL.get(0);
        t.pump = 1;
        t.grade = t.station.grades()[0].split(":");
        t.amount = amount;
        t.paidWith = Json.obj("accountType", "CREDIT", "cardType", "VISA", "cardAlias", "1111");
        t.status = "RECEIPT_AVAILABLE";
        store.transactions.put(t.globalTransactionId, t);
        complete(t);
        return t;
    }

    /**
     * A fuelling a guest paid by Visa at the first station's pump 1, completed with its receipt;
     * returns the pump socket's last message data (status, globalTransactionId, receipt).
     */
    JsonObject finishedByGuest(double amount) {
        Store.Transaction t = new Store.Transaction();
        t.guestDeviceId = "guest-device";
        return statusMessage(finishedByVisa(t, amount)).getAsJsonObject("responseData");
    }

    // ---- receipts ----

    private MockResponse receipts(StandInBackend.Call c) {
        int page = Math.max(1, parse(c.query("page"), 1));
        int size = Math.max(1, parse(c.query("resultsPerPage"), 25));
        List<Store.Transaction> all = c.consumer.receipts;
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) {
            Store.Transaction t = all.get(i);
            JsonObject entry = Json.obj("globalTransactionId", t.globalTransactionId, "status", "COMPLETED");
            JsonObject receipt = t.receipt.deepCopy();
            if (t.memo != null) {
                receipt.addProperty("memo", t.memo);
            }
            entry.add("receipt", receipt);
            list.add(entry);
        }
        JsonObject d = new JsonObject();
        d.add("receipts", list);
        return Json.ok(200, d);
    }

    private static int parse(String s, int fallback) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private MockResponse mailReceipts(StandInBackend.Call c) {
        List<String> lines = new ArrayList<>();
        if (c.body.has("receiptDetails") && c.body.get("receiptDetails").isJsonArray()) {
            for (var e : c.body.getAsJsonArray("receiptDetails")) {
                Store.Transaction t = store.transactions.get(String.valueOf(Json.str(e.getAsJsonObject(), "globalTransactionId")));
                if (t == null || !c.consumer.id.equals(t.consumerId) || t.receipt == null) {
                    return Json.fail(404, "404", "No such receipt.", "1000", false);
                }
                lines.add(receiptLine(t));
            }
        }
        if (lines.isEmpty()) {
            return Json.fail(400, "400", "No receipts selected.", "1000", false);
        }
        store.mail(c.consumer.email, "Your receipts", String.join("\n", lines));
        return Json.ok(200, "Your receipts have been sent.", null);
    }

    private static String receiptLine(Store.Transaction t) {
        return Json.str(t.receipt, "dateAndTime") + " " + t.station.siteName() + " pump " + t.pump + ": "
                + Json.str(t.receipt, "fuelUnits") + " L " + t.grade[1] + " " + Json.str(t.receipt, "totalTransactionAmount") + " EUR";
    }

    private MockResponse memo(StandInBackend.Call c) {
        Store.Transaction t = store.transactions.get(String.valueOf(c.str("globalTransactionId")));
        if (t == null || !c.consumer.id.equals(t.consumerId)) {
            return Json.fail(404, "404", "No such transaction.", "1000", false);
        }
        t.memo = c.str("note");
        return Json.ok(200, "Your note has been saved.", Json.obj("globalTransactionId", t.globalTransactionId, "note", t.memo));
    }

    private MockResponse mailGuestReceipt(StandInBackend.Call c) {
        Store.Transaction t = store.transactions.get(String.valueOf(c.str("globalTransactionId")));
        String email = c.str("email");
        if (t == null || t.consumerId != null || t.receipt == null || email == null || !email.contains("@")) {
            return Json.fail(400, "400", "The receipt could not be sent.", "1000", false);
        }
        store.mail(email, "Your receipt", receiptLine(t));
        JsonObject out = Json.obj("email", email, "globalTransactionId", t.globalTransactionId, "status", "SUCCESS", "statusCode", "200");
        out.addProperty("marketingEmail", Json.isTrue(c.body, "marketingEmail"));
        return Json.response(200, out);
    }

    /** A one-page PDF with the receipt's lines. */
    private MockResponse vatPdf(Store.Transaction t, Store.Consumer owner) {
        if (t == null || t.receipt == null || (owner == null ? t.consumerId != null : !owner.id.equals(t.consumerId))) {
            return Json.fail(404, "404", "No VAT receipt for this transaction.", "1000", false);
        }
        String[] lines = {"VAT receipt " + Json.str(t.receipt, "receiptNo"), t.station.siteName() + ", " + t.station.street(),
                "Date: " + Json.str(t.receipt, "dateAndTime"), "Pump " + t.pump + ": " + Json.str(t.receipt, "fuelUnits") + " L "
                + t.grade[1] + " at " + t.grade[2] + " EUR/L", "Total: " + Json.str(t.receipt, "totalTransactionAmount") + " EUR",
                "incl. 19% VAT: " + Json.str(t.receipt, "vatAmount") + " EUR", "VAT no. " + Json.str(t.receipt, "vatNumber")};
        StringBuilder text = new StringBuilder("BT /F1 12 Tf 50 780 Td 16 TL");
        for (String line : lines) {
            text.append(" (").append(line.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")).append(") Tj T*");
        }
        text.append(" ET");
        String[] objects = {"<</Type/Catalog/Pages 2 0 R>>", "<</Type/Pages/Kids[3 0 R]/Count 1>>",
                "<</Type/Page/Parent 2 0 R/MediaBox[0 0 595 842]/Contents 4 0 R/Resources<</Font<</F1 5 0 R>>>>>>",
                "<</Length " + text.length() + ">>\nstream\n" + text + "\nendstream", "<</Type/Font/Subtype/Type1/BaseFont/Helvetica>>"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        int[] offsets = new int[objects.length];
        for (int i = 0; i < objects.length; i++) {
            offsets[i] = pdf.length();
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) {
            pdf.append(String.format(Locale.ROOT, "%010d 00000 n \n", offset));
        }
        pdf.append("trailer\n<</Size ").append(objects.length + 1).append("/Root 1 0 R>>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return new MockResponse().setHeader("Content-Type", "application/pdf")
                .setBody(new Buffer().write(pdf.toString().getBytes(StandardCharsets.ISO_8859_1)));
    }
}
