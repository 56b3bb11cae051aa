package com.obrelia.standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Locale;

import okhttp3.mockwebserver.MockResponse;

/**
 * Stand-in for the backend's car wash codes (list, mark used/unused) and prepaid gift cards
 * (listed by type; a merge moves one card's balance onto another; a gift card is one of the
 * consumer's cards, so the card delete removes it), and
 * the feedback survey (its questions; the answers are kept).
 */
final class ServicesApi {

    private static final String C = "/api/consumers/(?<id>[^/]+)";

    private static final String[] QUESTIONS = {"Finding a station", "Paying at the pump", "The receipt"};

    private ServicesApi() {
    }

    static void register(StandInBackend b) {
        b.route("GET", C + "/washcodes", true, ServicesApi::washCodes);
        b.route("PUT", C + "/washcodes/([^/]+)", true, ServicesApi::updateWashCode);
        b.route("GET", C + "/giftcards", true, ServicesApi::giftCards);
        b.route("POST", C + "/giftcards/merge", true, ServicesApi::mergeGiftCards);
        b.route("GET", C + "/surveys", true, c -> {
            JsonArray questions = new JsonArray();
            for (String q : QUESTIONS) {
                questions.add(Json.obj("description", q));
            }
            JsonObject d = new JsonObject();
            d.add("survey", questions);
            return Json.ok(200, d);
        });
        b.route("POST", C + "/surveys", true, c -> {
            c.consumer.feedback.add(c.body);
            return Json.ok(200, "Thank you for your feedback.", null);
        });
    }

    static JsonObject newWashCode(Store.Consumer k) {
        Stations.Station s = Stations.ALL.get(0);
        JsonObject w = Json.obj("voucherId", Store.newId("WV"), "washCode", String.valueOf(482913 + k.washCodes.size()),
                "siteId", s.siteId(), "siteName", s.siteName(), "latitude", String.valueOf(s.lat()), "longitude", String.valueOf(s.lng()),
                "daysToExpire", "30", "washCodeExpireDate", LocalDate.now().plusDays(30).format(DateTimeFormatter.ISO_LOCAL_DATE),
                "washCodeMessage", "Show this code at the car wash.");
        w.add("address", Json.obj("address1", s.street(), "cityOrTown", s.city(), "zip", s.zip(), "country", "Germany"));
        w.addProperty("used", false);
        k.washCodes.add(w);
        return w;
    }

    static String newGiftCard(Store.Consumer k, double balance) {
        String id = Store.newId("GC");
        JsonObject card = Json.obj("cardId", id, "accountType", "PREPAID", "paymentType", "PREPAID", "cardType", "GIFT_CARD",
                "cardAlias", id.substring(id.length() - 4).toUpperCase(Locale.ROOT), "status", "ACTIVE",
                "currentBalance", String.format(Locale.ROOT, "%.2f", balance));
        card.addProperty("isDefault", false);
        k.cards.add(card);
        return id;
    }

    /** Unused codes, then used ones. */
    private static MockResponse washCodes(StandInBackend.Call c) {
        JsonArray active = new JsonArray();
        JsonArray used = new JsonArray();
        for (JsonObject w : c.consumer.washCodes) {
            (w.get("used").getAsBoolean() ? used : active).add(w);
        }
        JsonObject d = new JsonObject();
        d.add("washCodes", active);
        d.add("washCodesUsedOrExpired", used);
        return Json.ok(200, d);
    }

    private static MockResponse updateWashCode(StandInBackend.Call c) {
        for (JsonObject w : c.consumer.washCodes) {
            if (w.get("voucherId").getAsString().equals(c.str("voucherId")) && w.get("siteId").getAsString().equals(c.group(2))) {
                boolean used = Json.isTrue(c.body, "used");
                w.addProperty("used", used);
                w.addProperty("washCodeUsedDate", used ? LocalDate.now().format(DateTimeFormatter.ISO_LOCAL_DATE) : "");
                return Json.ok(200, "Your wash code has been updated.", null);
            }
        }
        return Json.fail(404, "404", "No such wash code.", "1000", false);
    }

    private static MockResponse giftCards(StandInBackend.Call c) {
        JsonArray cards = new JsonArray();
        for (JsonObject card : c.consumer.cards) {
            if (String.valueOf(c.query("cardType")).equalsIgnoreCase(Json.str(card, "accountType"))) {
                cards.add(card);
            }
        }
        JsonObject d = new JsonObject();
        d.add("cards", cards);
        return Json.ok(200, d);
    }

    /** Moves the whole balance of the funding card onto the destination card; answers 201. */
    private static MockResponse mergeGiftCards(StandInBackend.Call c) {
        JsonObject from = giftCard(c.consumer, c.str("fundingcardId"));
        JsonObject to = giftCard(c.consumer, c.str("destinationCardId"));
        if (from == null || to == null || from == to) {
            return Json.fail(404, "404", "Please choose two of your gift cards.", "1000", false);
        }
        double sum = Double.parseDouble(Json.str(to, "currentBalance")) + Double.parseDouble(Json.str(from, "currentBalance"));
        to.addProperty("currentBalance", String.format(Locale.ROOT, "%.2f", sum));
        from.addProperty("currentBalance", "0.00");
        return Json.ok(201, "The funds have been merged.", null);
    }

    private static JsonObject giftCard(Store.Consumer k, String cardId) {
        return k.cards.stream().filter(card -> "GIFT_CARD".equals(Json.str(card, "cardType"))
                && Json.str(card, "cardId").equals(cardId)).findFirst().orElse(null);
    }
}
