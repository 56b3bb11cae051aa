/*
 * Answers the station, pump, geofence, DeutschlandCard offer, FAQ and assistant requests. register
 * creates one instance and adds each regex route, and the handlers read the shared Store state
 * (favourites, optIns, consents, points, cards) and the static Stations data to build Gson
 * replies. Routes marked true get their consumer from the dispatcher's session check. search
 * checks the token itself, and only when a consumerId other than the text "null" is sent. The
 * earn-offer, opt-in and redeem calls are refused unless the consumer has a card whose accountType
 * is LOYALTY, while the offers list shows a teaser instead; opting in to a partner's offer without
 * stored consent returns an alert and leaves the status unchanged. Redemption offers each of 1, 2,
 * 5, 10 and 20 euros whose cost at POINTS_PER_EURO fits within both the points and the authorised
 * amount, so 730 points and an amount of 12,50 give 1, 2 and 5.
 */
package com.obrelia.standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import okhttp3.mockwebserver.MockResponse;

/**
 * Stand-in for the station finder (search, details, favourites, filters), pump information,
 * geofence triggers, DeutschlandCard offers and points redemption, the FAQ and the app assistant.
 */
final class StationApi {

    private static final String C = "/api/consumers/(?<id>[^/]+)";
    /** DeutschlandCard offers: id, name, description, days valid, partner needing the user's consent (or ""). */
    private static final String[][] OFFERS = {
            {"DC-OFFER-E10", "Double points on Super E10", "Collect twice the points for every litre of Super E10.", "30", ""},
            {"DC-OFFER-WASH", "Car wash bonus", "500 extra points with every car wash.", "14", ""},
            {"DC-OFFER-SHOP", "Coffee to go", "Five times the points on hot drinks in the shop.", "7", "COFFEE-PARTNER"}};
    static final int POINTS_PER_EURO = 100;

    private final Store store;
    private final StandInBackend backend;

    private StationApi(StandInBackend backend) {
        this.backend = backend;
        this.store = backend.store;
    }

    static void register(StandInBackend b) {
        StationApi s = new StationApi(b);
        b.route("GET", "/api/v1/fuelfinder/stations/lat/([^/]+)/lng/([^/]+)/radius/([^/]+)", false, s::search);
        b.route("GET", "/api/v1/fuelfinder/stationdetails/([^/]+)", false, s::details);
        b.route("POST", "/api/saveuserpreferredstation/([^/]+)", true, s::favourite);
        b.route("GET", "/api/fuelfinder/filters", true, c -> s.filters());
        b.route("GET", "/api/v3" + C.substring(4) + "/sitelocations/([^/]+)(?:/pumpNumber/([^/]+)|/qrcode)?", true,
                c -> pumpInfo(c.group(2), c.group(3)));
        b.route("GET", "/api/guest/sitelocations/([^/]+)(?:/pumpNumber/([^/]+)|/qrcode)?", false,
                c -> pumpInfo(c.group(1), c.group(2)));
        b.route("GET", "/api/armTriggers", false, c -> s.armTriggers());
        b.route("GET", C + "/offers", true, s::offers);
        b.route("GET", C + "/earnoffers", true, s::earnOffers);
        b.route("GET", C + "/offers/optin", true, s::optIn);
        b.route("POST", C + "/offers/([^/]+)/redeem/([^/]+)", true, s::redeem);
        b.route("GET", "/api/icons/([A-Z_]+)\\.png", false, c -> icon(c.group(1)));
        b.route("GET", "/api/faqnew", false, c -> faq());
        b.route("GET", "/api/app-assist", false, c -> assistant());
    }

    private Set<String> favouritesOf(Store.Consumer k) {
        return k == null ? Set.of() : k.favourites;
    }

    private static MockResponse stations(JsonObject responseData, String message) {
        JsonObject o = Json.envelope(200, "SUCCESS", message, responseData);
        return Json.response(200, o);
    }

    private MockResponse search(StandInBackend.Call c) {
        Store.Consumer k = null;
        // a guest's app sends the unset id as the text "null"
        if (c.query("consumerId") != null && !"null".equals(c.query("consumerId"))) {
            k = store.bySession(c.header("X-User-Auth-Token"));
            if (k == null || !k.id.equals(c.query("consumerId"))) {
                return Json.fail(401, "401", "Your session has expired. Please log in again.", "1101", true);
            }
        }
        double lat;
        double lng;
        double radius;
        try {
            lat = Double.parseDouble(c.group(1));
            lng = Double.parseDouble(c.group(2));
            radius = Double.parseDouble(c.group(3));
        } catch (NumberFormatException e) {
            return Json.fail(400, "400", "Latitude, longitude and radius must be numbers.", "1000", false);
        }
        List<String> filters = new ArrayList<>();
        if (c.query("filters") != null) {
            for (String f : c.query("filters").split(",")) {
                if (!f.isBlank()) {
                    filters.add(f.trim());
                }
            }
        }
        JsonArray list = new JsonArray();
        for (Stations.Station st : Stations.search(lat, lng, radius, filters)) {
            JsonObject o = Stations.toJson(st, lat, lng, favouritesOf(k));
            o.addProperty("radius", (int) radius);
            list.add(o);
        }
        JsonObject d = new JsonObject();
        d.add("stations", list);
        return stations(d, list.size() == 0 ? "No stations found in this area." : "SUCCESS");
    }

    private MockResponse details(StandInBackend.Call c) {
        Stations.Station st = Stations.byId(c.group(1));
        if (st == null) {
            return Json.fail(404, "404", "No such station.", "1000", false);
        }
        Double lat = null;
        Double lng = null;
        try {
            lat = Double.valueOf(c.query("latitude"));
            lng = Double.valueOf(c.query("longitude"));
        } catch (RuntimeException e) {
            // without a position the distance is left out
        }
        JsonObject station = Stations.toJson(st, lat, lng, favouritesOf(store.bySession(c.header("X-User-Auth-Token"))));
        for (var service : station.getAsJsonArray("services")) {
            service.getAsJsonObject().addProperty("iconUrl", "http://" + c.header("Host") + "/api/icons/"
                    + Json.str(service.getAsJsonObject(), "key") + ".png");
        }
        station.add("associatedOffers", Stations.associatedOffers(st));
        JsonObject d = new JsonObject();
        d.add("stationDetails", station);
        return stations(d, "SUCCESS");
    }

    /** The path names the consumer (the app sends its user id there); the body is the station. */
    private MockResponse favourite(StandInBackend.Call c) {
        if (!c.consumer.id.equals(c.group(1))) {
            return Json.fail(401, "401", "Your session has expired. Please log in again.", "1101", true);
        }
        Stations.Station st = Stations.byId(Json.str(c.body, "siteId"));
        if (st == null) {
            return Json.fail(404, "404", "No such station.", "1000", false);
        }
        boolean preferred = !c.body.has("preferred") || Json.isTrue(c.body, "preferred");
        if (preferred) {
            c.consumer.favourites.add(st.siteId());
        } else {
            c.consumer.favourites.remove(st.siteId());
        }
        return Json.response(200, Json.obj("statusCode", "200", "status", "SUCCESS", "uComstatusCode", "200", "errorCode", "",
                "message", preferred ? "The station has been saved." : "The station has been removed from your saved stations."));
    }

    private MockResponse filters() {
        JsonArray list = new JsonArray();
        for (int i = 0; i < Stations.SERVICE_KEYS.length; i++) {
            JsonObject f = Stations.keyValue(Stations.SERVICE_KEYS[i], Stations.SERVICE_NAMES[i]);
            f.addProperty("iconUrl", "");
            list.add(f);
        }
        JsonObject d = new JsonObject();
        d.add("filters", list);
        d.add("premiumFiletrs", new JsonArray());
        return Json.ok(200, d);
    }

    private static MockResponse pumpInfo(String siteId, String pumpNumber) {
        Stations.Station st = Stations.byId(siteId);
        if (st == null) {
            return Json.fail(404, "404", "This station is not known. Please scan the QR code again.", "1000", false);
        }
        Integer pump = null;
        if (pumpNumber != null) {
            try {
                pump = Integer.valueOf(pumpNumber);
            } catch (NumberFormatException e) {
                pump = -1;
            }
            if (pump < 1 || pump > st.pumps()) {
                return Json.fail(404, "404", "There is no pump " + pumpNumber + " at this station.", "1000", false);
            }
        }
        return Json.ok(200, Stations.pumpInfo(st, pump));
    }

    private MockResponse armTriggers() {
        JsonArray triggers = new JsonArray();
        for (Stations.Station st : Stations.ALL) {
            if (!st.mobilePay()) {
                continue;
            }
            JsonObject fence = new JsonObject();
            JsonArray transitions = new JsonArray();
            transitions.add("ENTER");
            fence.add("transitionTypes", transitions);
            fence.addProperty("radis", 60);
            fence.addProperty("expirationDuration", -1);
            fence.addProperty("latitude", st.lat());
            fence.addProperty("longitude", st.lng());
            JsonObject t = Json.obj("armTriggerId", "AT-" + st.siteId(), "eventName", "Geofence_" + st.siteId(),
                    "eventDescription", "Arrived at " + st.siteName(), "eventType", "GEOFENCE");
            t.add("geoFence", fence);
            triggers.add(t);
        }
        JsonObject o = new JsonObject();
        o.add("armTriggers", triggers);
        return Json.response(200, o);
    }

    // ---- DeutschlandCard offers ----

    private static JsonObject loyaltyCard(Store.Consumer k) {
        return k.cards.stream().filter(x -> "LOYALTY".equals(Json.str(x, "accountType"))).findFirst().orElse(null);
    }

    private static JsonArray offerList(Store.Consumer k) {
        JsonArray list = new JsonArray();
        LocalDate today = LocalDate.now();
        for (String[] offer : OFFERS) {
            LocalDate end = today.plusDays(Long.parseLong(offer[3]));
            JsonObject o = Json.obj("offerReferenceId", offer[0], "offerName", offer[1], "title", offer[1],
                    "offerDescription", offer[2], "description", offer[2],
                    "effectiveDateTime", today + "T00:00:00Z", "expiryDateTime", end + "T23:59:59Z",
                    "visibleFrom", today + "T00:00:00Z", "visibleTo", end + "T23:59:59Z",
                    "registrationFrom", today + "T00:00:00Z", "registrationTo", end + "T23:59:59Z");
            o.addProperty("isUserAcceptanceRequired", true);
            o.addProperty("remainingDays", ChronoUnit.DAYS.between(today, end));
            String status = k == null ? null : k.optIns.get(offer[0]);
            o.add("offerStatus", Json.obj("code", status == null ? "NOT_ACTIVATED" : status));
            o.add("metadata", metadata(offer, status));
            JsonArray partners = new JsonArray();
            partners.add("DEUTSCHLANDCARD");
            o.add("partnerGroup", partners);
            list.add(o);
        }
        return list;
    }

    /**
     * The offer texts the app reads by name, in the order its screens index them: the long
     * description second, the partner logo seventh.
     */
    private static JsonArray metadata(String[] offer, String status) {
        JsonArray m = new JsonArray();
        m.add(Json.obj("name", "shortDescription", "value", offer[1]));
        m.add(Json.obj("name", "longDescription", "value", "<p>" + offer[2] + "</p>"));
        JsonObject message = Json.obj("name", "offerMessage", "value", offer[1]);
        JsonArray steps = new JsonArray();
        steps.add(offer[1]);
        steps.add(offer[2]);
        steps.add("Activate the offer\\nPay with the app at the pump");
        message.add("valueAsList", steps);
        m.add(message);
        m.add(Json.obj("name", "showEndDate", "value", "true"));
        m.add(Json.obj("name", "optInMessage", "value", "Activate"));
        m.add(Json.obj("name", "optedInMessage", "value", "Activated"));
        m.add(Json.obj("name", "imgPartnerLogo", "value", ""));
        m.add(Json.obj("name", "termsConditions", "value", "Valid once per visit while the offer runs."));
        m.add(Json.obj("name", "optedIn", "value", String.valueOf("ACTIVATED".equals(status))));
        return m;
    }

    /** The station offer pages the dashboard's offers tile shows, one a page. */
    static JsonArray offerPages(String base) {
        JsonArray urls = new JsonArray();
        for (String[] offer : OFFERS) {
            urls.add(base + "/styleguideresources/html/GERMANY/offer-" + offer[0] + ".html");
        }
        return urls;
    }

    private MockResponse offers(StandInBackend.Call c) {
        JsonObject card = loyaltyCard(c.consumer);
        JsonObject details = new JsonObject();
        if (card != null) {
            details.add("offers", offerList(c.consumer));
        } else {
            JsonArray teaser = new JsonArray();
            teaser.add(Json.obj("title", "Add your DeutschlandCard", "description", "Collect points with every fuelling."));
            details.add("nonLoyaltyOffers", teaser);
        }
        details.add("offerFooter", Json.obj("title", "DeutschlandCard", "description", (int) c.consumer.points + " points",
                "visitCount", card == null ? "-1" : String.valueOf(Math.min(5, c.consumer.receipts.size())), "cardAlias", card == null ? "" : Json.str(card, "cardAlias")));
        details.addProperty("pointsValue", String.valueOf((int) c.consumer.points));
        JsonObject d = PaymentApi.addWallet(new JsonObject(), c.consumer, null);
        d.add("offerDetails", details);
        return Json.ok(200, d);
    }

    private MockResponse redemptionReply(Store.Consumer k, JsonArray redeemOffers) {
        JsonObject card = loyaltyCard(k);
        JsonObject d = new JsonObject();
        d.add("offers", offerList(k));
        d.addProperty("pointsBalance", k.points);
        d.addProperty("loyaltyCardStatus", Json.str(card, "loyaltyCardStatus"));
        d.addProperty("digitalCardEnabled", false);
        d.addProperty("loyaltyAlias", Json.str(card, "cardAlias"));
        d.addProperty("cardNumber", Json.str(card, "cardNumber"));
        d.add("redeemOffers", redeemOffers);
        return Json.ok(200, d);
    }

    private MockResponse earnOffers(StandInBackend.Call c) {
        if (loyaltyCard(c.consumer) == null) {
            return Json.fail(404, "404", "No DeutschlandCard is linked to your account.", "1000", false);
        }
        return redemptionReply(c.consumer, new JsonArray());
    }

    /**
     * Opts in or out of an offer. A partner's offer first needs the user's consent to share the
     * card with the partner: without it the answer asks for it (alertDetails); consentStatus
     * ACCEPT gives it and opts in.
     */
    private MockResponse optIn(StandInBackend.Call c) {
        String ref = c.query("offerReferenceId");
        String[] found = null;
        for (String[] offer : OFFERS) {
            found = offer[0].equals(ref) ? offer : found;
        }
        if (found == null || loyaltyCard(c.consumer) == null) {
            return Json.fail(404, "404", "This offer is not available.", "1000", false);
        }
        boolean activate = "true".equalsIgnoreCase(c.query("isOfferActivated"));
        String consent = c.query("consentStatus");
        String partner = found[4];
        if (consent != null && !partner.isEmpty()) {
            if ("ACCEPT".equalsIgnoreCase(consent)) {
                c.consumer.consents.add(partner);
            } else {
                c.consumer.consents.remove(partner);
            }
        }
        JsonObject d = Json.obj("offerReferenceId", ref);
        if (activate && !partner.isEmpty() && !c.consumer.consents.contains(partner)) {
            JsonObject alert = new JsonObject();
            alert.addProperty("showAlert", true);
            JsonArray dialogs = new JsonArray();
            dialogs.add(Json.obj("screenTitle", "Share your DeutschlandCard with our partner", "negativeValue", "Decline",
                    "positiveValue", "Accept", "isEnabled", "true",
                    "url", backend.url() + "/styleguideresources/html/GERMANY/consent-" + partner + ".html"));
            alert.add("alertDialogDetails", dialogs);
            d.add("alertDetails", alert);
            return Json.ok(200, "Your consent is needed first.", d);
        }
        c.consumer.optIns.put(ref, activate ? "ACTIVATED" : "NOT_ACTIVATED");
        d.addProperty("offerStatus", c.consumer.optIns.get(ref));
        return Json.ok(200, activate ? "The offer has been activated." : "The offer has been deactivated.", d);
    }

    /** Redemption choices at a station: whole euros covered by the points, up to the authorised amount. */
    private MockResponse redeem(StandInBackend.Call c) {
        if (loyaltyCard(c.consumer) == null || Stations.byId(c.group(2)) == null) {
            return Json.fail(404, "404", "Points can't be redeemed here.", "1000", false);
        }
        double authAmount;
        try {
            authAmount = Double.parseDouble(c.group(3).replace(',', '.'));
        } catch (NumberFormatException e) {
            return Json.fail(400, "400", "The amount is not valid.", "1000", false);
        }
        JsonArray choices = new JsonArray();
        for (int euros : new int[]{1, 2, 5, 10, 20}) {
            if (euros * POINTS_PER_EURO <= c.consumer.points && euros <= authAmount) {
                JsonObject o = Json.obj("offerId", "REDEEM-" + euros, "curreny", "EUR", "amount", String.valueOf(euros));
                o.addProperty("points", euros * POINTS_PER_EURO);
                choices.add(o);
            }
        }
        return redemptionReply(c.consumer, choices);
    }

    /** A service's icon: a plain square, its colour taken from the service key. */
    private static MockResponse icon(String key) {
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(24, 24, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = image.createGraphics();
        g.setColor(java.awt.Color.getHSBColor((key.hashCode() & 0xff) / 255f, 0.7f, 0.8f));
        g.fillRect(0, 0, 24, 24);
        g.dispose();
        okio.Buffer png = new okio.Buffer();
        try {
            javax.imageio.ImageIO.write(image, "png", png.outputStream());
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        return new MockResponse().setHeader("Content-Type", "image/png").setBody(png);
    }

    // ---- FAQ and assistant (fixed content) ----

    private static MockResponse faq() {
        JsonArray categories = new JsonArray();
        String[][] entries = {
                {"Paying at the pump", "How do I pay at the pump?", "Choose your station and pump, confirm the amount and start fuelling."},
                {"Paying at the pump", "When is my card charged?", "Only the amount you fuel is charged after fuelling."},
                {"Account", "How do I change my PIN?", "Open Account, then Security, then Change PIN."}};
        for (String[] e : entries) {
            JsonObject category = null;
            for (var existing : categories) {
                if (e[0].equals(Json.str(existing.getAsJsonObject(), "title"))) {
                    category = existing.getAsJsonObject();
                }
            }
            if (category == null) {
                category = Json.obj("title", e[0], "categorysequence", String.valueOf(categories.size() + 1));
                category.add("faqSubList", new JsonArray());
                categories.add(category);
            }
            JsonArray sub = category.getAsJsonArray("faqSubList");
            sub.add(Json.obj("sequence", String.valueOf(sub.size() + 1), "question", e[1], "answer", e[2]));
        }
        JsonObject o = Json.envelope(200, "SUCCESS", "SUCCESS", null);
        o.add("responseData", categories);
        return Json.response(200, o);
    }

    private static MockResponse assistant() {
        JsonArray cards = new JsonArray();
        String[][] texts = {{"1", "Hello! What can I help you with?"}, {"2", "Open the fuel finder to see stations near you."},
                {"3", "Tap Start fuelling, scan the QR code at the pump and confirm with your PIN."}};
        for (String[] t : texts) {
            JsonObject card = Json.obj("contentType", "TEXT", "type", "MESSAGE", "value", t[1]);
            card.addProperty("cardId", Integer.parseInt(t[0]));
            JsonArray buttons = new JsonArray();
            if (t[0].equals("1")) {
                buttons.add(button("Find a station", 2));
                buttons.add(button("Pay at the pump", 3));
            }
            card.add("buttons", buttons);
            cards.add(card);
        }
        JsonObject d = new JsonObject();
        d.add("cards", cards);
        d.addProperty("message", "SUCCESS");
        return Json.ok(200, d);
    }

    private static JsonObject button(String name, int next) {
        JsonObject b = Json.obj("name", name);
        JsonArray responses = new JsonArray();
        JsonObject r = new JsonObject();
        r.addProperty("cardId", next);
        responses.add(r);
        b.add("responseCards", responses);
        return b;
    }
}
