package com.obrelia.standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.spec.MGF1ParameterSpec;
import java.security.spec.X509EncodedKeySpec;
import java.time.YearMonth;
import java.util.Base64;
import java.util.Locale;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.spec.OAEPParameterSpec;
import javax.crypto.spec.PSource;

import okhttp3.mockwebserver.MockResponse;

/**
 * Stand-in for the wallet and payment endpoints: card vault sessions, the card tokeniser (the
 * {@code addCardUrl} it hands out points back here), cards with 3-D Secure, loyalty
 * (DeutschlandCard), PayPal, GiroPay, payment authorisation at the pump, transaction status.
 *
 * <p>Test card numbers: prefix {@value #CHALLENGE_ON_ADD} needs a 3-D Secure challenge when the
 * card is added ({@code challengeIndicator "Y"}; the card stays pending until
 * {@code vaultChallengecard} brings a CRes with {@code transStatus "Y"}); prefix
 * {@value #CHALLENGE_ON_PAY} makes every payment {@code CHALLENGED} until
 * {@code PATCH payments/authorization} (RESUME_TRANSACTION) brings such a CRes;
 * {@value #DECLINED} is declined at authorisation; numbers failing the Luhn check, or with a past
 * expiry date, are refused by the tokeniser. Any other valid number is authorised.
 */
final class PaymentApi {

    static final String CHALLENGE_ON_ADD = "4000002";
    static final String CHALLENGE_ON_PAY = "4000003";
    static final String DECLINED = "4000000000000002";
    private static final String C = "/api/consumers/(?<id>[^/]+)";

    private final StandInBackend backend;
    private final Store store;
    /** The add-loyalty screen encrypts the card number to this key (RSA, PKCS#1), from cardsessions. */
    private final KeyPair loyaltyKeys;

    private PaymentApi(StandInBackend backend) {
        this.backend = backend;
        this.store = backend.store;
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(2048);
            loyaltyKeys = generator.generateKeyPair();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    static void register(StandInBackend b) {
        PaymentApi p = new PaymentApi(b);
        b.route("GET", C + "/cards/tokens", true, c -> p.vaultSession(c.consumer.id));
        b.route("GET", "/api/guest/cards/tokens", false, c -> p.vaultSession("guest"));
        b.route("POST", "/api/tokeniser/cards", false, p::tokenise);
        b.route("GET", C + "/cards", true, c -> Json.ok(200, addWallet(new JsonObject(), c.consumer, c.header("X-Encryption-Key"))));
        b.route("POST", C + "/cards", true, p::addCard);
        b.route("POST", C + "/cards/addLoyaltyCard", true, p::addLoyaltyAccount);
        b.route("POST", C + "/cards/vaultChallengecard", true, p::challengeCard);
        b.route("PUT", C + "/cards/([^/]+)/preference", true, p::makeDefault);
        b.route("PUT", C + "/cards/([^/]+)", true, p::updateCard);
        b.route("DELETE", C + "/cards/([^/]+)/?", true, c -> p.removeCard(c, c.group(2)));
        b.route("GET", C + "/cardsessions/([^/]+)", true, c -> {
            String token = Store.newId("CS");
            b.store.vaultSessions.put(token, c.consumer.id);
            JsonObject d = Json.obj("sessionToken", token, "tokenId", token, "type", c.group(2),
                    "publicKey", Base64.getEncoder().encodeToString(p.loyaltyKeys.getPublic().getEncoded()));
            d.add("loyaltyProgram", Json.obj("programId", "LP-STANDIN", "programName", "Stand-in loyalty"));
            return Json.ok(200, d);
        });
        b.route("GET", C + "/accounts/checkEligibility", true, c -> c.consumer.cards.stream()
                .anyMatch(card -> "PAYPAL".equals(Json.str(card, "accountType")))
                ? Json.fail(409, "409", "A PayPal account is already linked.", "1000", false)
                : Json.ok(200, "SUCCESS", null));
        b.route("POST", C + "/accounts", true, p::addPayPal);
        b.route("PUT", C + "/accounts/([^/]+)", true, p::nickName);
        b.route("DELETE", C + "/accounts/([^/]+)", true, c -> p.removeCard(c, c.group(2)));
        b.route("POST", C + "/provisions", true, p::giroPayProvision);
        b.route("GET", "/api/giropay/bank/([^/]+)", false, p::giroPayBank);
        b.route("PATCH", C + "/provisions/([^/]+)", true, p::giroPayComplete);
    }

    // ---- the wallet as validate / cards return it ----

    /** Adds cards[], paymentType[], defaults and loyalty fields of the consumer to d. */
    static JsonObject addWallet(JsonObject d, Store.Consumer k, String encryptionKey) {
        JsonArray cards = new JsonArray();
        JsonObject def = null;
        JsonObject loyalty = null;
        for (JsonObject card : k.cards) {
            JsonObject out = card.deepCopy();
            out.remove("cardNumber");
            out.remove("challengeOnPay");
            if ("LOYALTY".equals(Json.str(card, "accountType"))) {
                loyalty = card;
                out.addProperty("cardNumber", mask(Json.str(card, "cardNumber"), encryptionKey));
                out.addProperty("currentBalance", String.valueOf(k.points));
            }
            if (card.get("isDefault").getAsBoolean()) {
                def = card;
            }
            cards.add(out);
        }
        d.add("cards", cards);
        d.add("paymentType", Store.paymentTypes(k));
        d.addProperty("paymentCardCount", (int) k.cards.stream().filter(c -> !"LOYALTY".equals(Json.str(c, "accountType"))).count());
        d.addProperty("isPaymentCardAdded", def != null ? 1 : 0);
        d.addProperty("defaultPaymentType", def == null ? null : Json.str(def, "accountType"));
        d.addProperty("defaultCardType", def == null ? null : Json.str(def, "cardType"));
        d.addProperty("loyaltyadded", loyalty != null);
        d.addProperty("loyaltyCardCount", loyalty != null ? 1 : 0);
        d.addProperty("loyaltyCardStatus", loyalty == null ? null : Json.str(loyalty, "loyaltyCardStatus"));
        d.addProperty("pointsBalance", k.points);
        return d;
    }

    /** A card number for the app: RSA-OAEP(SHA-512) to the app's X-Encryption-Key, Base64; plain without one. */
    private static String mask(String number, String encryptionKey) {
        if (encryptionKey == null || encryptionKey.isEmpty()) {
            return number;
        }
        try {
            Cipher cipher = Cipher.getInstance("RSA/ECB/OAEPPadding");
            cipher.init(Cipher.ENCRYPT_MODE, KeyFactory.getInstance("RSA").generatePublic(
                    new X509EncodedKeySpec(Base64.getDecoder().decode(encryptionKey))),
                    new OAEPParameterSpec("SHA-512", "MGF1", MGF1ParameterSpec.SHA512, PSource.PSpecified.DEFAULT));
            return Base64.getEncoder().encodeToString(cipher.doFinal(number.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            return number;
        }
    }

    private JsonObject newCard(Store.Consumer k, String accountType, String cardType, String alias) {
        JsonObject card = new JsonObject();
        card.addProperty("cardId", Store.newId("V"));
        card.addProperty("accountType", accountType);
        card.addProperty("cardType", cardType);
        card.addProperty("cardAlias", alias);
        card.addProperty("nickName", "");
        card.addProperty("status", "ACTIVE");
        boolean payment = !"LOYALTY".equals(accountType);
        card.addProperty("isDefault", payment && k.cards.stream().noneMatch(c -> c.get("isDefault").getAsBoolean()));
        k.cards.add(card);
        return card;
    }

    // ---- card vault and tokeniser ----

    private MockResponse vaultSession(String owner) {
        String tokenId = Store.newId("VS");
        store.vaultSessions.put(tokenId, owner);
        JsonObject d = Json.obj("tokenId", tokenId, "apiKey", "stand-in-vault", "tokenProvider", "STANDIN",
                "tokenType", "CLIENT_TOKEN", "fdCustomerId", tokenId, "publicKey", "");
        d.addProperty("addCardUrl", backend.url() + "/api/tokeniser/cards");
        return Json.ok(200, d);
    }

    /** The card tokeniser: checks the card and answers a one-time nonce for it. */
    private MockResponse tokenise(StandInBackend.Call c) {
        String session = c.str("fdCustomerId");
        JsonObject credit = Json.child(Json.child(c.body, "account"), "credit");
        String number = String.valueOf(Json.str(credit, "cardNumber")).replaceAll("[ -]", "");
        if (session == null || !store.vaultSessions.containsKey(session)) {
            return Json.fail(401, "401", "Unknown card vault session.", "1000", false);
        }
        if (!number.matches("\\d{12,19}") || !luhn(number)) {
            return Json.fail(400, "400", "The card number is not valid.", "1301", false);
        }
        JsonObject expiry = Json.child(credit, "expiryDate");
        String month = first(Json.str(expiry, "month"), Json.str(expiry, "expMonth"));
        String year = first(Json.str(expiry, "year"), Json.str(expiry, "expYear"));
        try {
            int y = Integer.parseInt(year);
            if (YearMonth.of(y < 100 ? 2000 + y : y, Integer.parseInt(month)).isBefore(YearMonth.now())) {
                return Json.fail(400, "400", "The card has expired.", "1302", false);
            }
        } catch (RuntimeException e) {
            return Json.fail(400, "400", "The expiry date is not valid.", "1302", false);
        }
        JsonObject data = Json.obj("cardNumber", number, "expMonth", month, "expYear", year,
                "nameOnCard", Json.str(credit, "nameOnCard"), "session", session);
        String nonce = Store.newId("N");
        store.nonces.put(nonce, data);
        JsonObject token = Json.obj("tokenId", nonce, "tokenProvider", "STANDIN", "tokenType", "NONCE", "tokensTokenId", nonce);
        JsonObject out = new JsonObject();
        out.add("token", token);
        out.addProperty("type", cardType(number));
        return Json.response(201, out);
    }

    private static String first(String a, String b) {
        return a != null ? a : b;
    }

    static boolean luhn(String digits) {
        int sum = 0;
        for (int i = 0; i < digits.length(); i++) {
            int d = digits.charAt(digits.length() - 1 - i) - '0';
            sum += i % 2 == 1 ? (d * 2 > 9 ? d * 2 - 9 : d * 2) : d;
        }
        return sum % 10 == 0;
    }

    static String cardType(String number) {
        if (number.startsWith("4")) {
            return "VISA";
        }
        if (number.matches("(5[1-5]|2[2-7]).*")) {
            return "MASTERCARD";
        }
        return number.matches("3[47].*") ? "AMEX" : "CARD";
    }

    /** POST consumers/{id}/cards: a tokenised card ("c"), a loyalty card ("l") or a wallet method. */
    private MockResponse addCard(StandInBackend.Call c) {
        Store.Consumer k = c.consumer;
        String type = String.valueOf(c.str("paymentType"));
        JsonObject token = Json.child(c.body, "token");
        if (type.equalsIgnoreCase("l")) {
            String number = first(c.str("muid"), Json.str(token, "accountNonce"));
            if (number == null || !number.matches("\\d{8,20}")) {
                return loyaltyReply(c, 400, "The DeutschlandCard number is not valid.");
            }
            if (k.cards.stream().anyMatch(card -> "LOYALTY".equals(Json.str(card, "accountType")))) {
                return loyaltyReply(c, 409, "A DeutschlandCard is already linked to your account.");
            }
            JsonObject card = newCard(k, "LOYALTY", "DEUTSCHLANDCARD", number.substring(number.length() - 4));
            card.addProperty("cardNumber", number);
            card.addProperty("loyaltyCardStatus", "ACTIVE");
            card.addProperty("loyaltyAccId", Store.newId("LA"));
            return loyaltyReply(c, 201, "Your DeutschlandCard has been added.");
        }
        String nonce = Json.str(token, "accountNonce");
        JsonObject data = nonce == null ? null : store.nonces.remove(nonce);
        if (data != null) {
            if (!k.id.equals(store.vaultSessions.get(Json.str(data, "session")))) {
                return Json.fail(401, "401", "The card was not tokenised for this account.", "1000", false);
            }
            String number = Json.str(data, "cardNumber");
            JsonObject card = newCard(k, "CREDIT", cardType(number), number.substring(number.length() - 4));
            card.addProperty("expMonth", Json.str(data, "expMonth"));
            card.addProperty("expYear", Json.str(data, "expYear"));
            card.addProperty("nickName", Json.str(data, "nameOnCard")); // the edit-card screen shows it as the holder's name
            card.addProperty("cardNumber", number);
            card.addProperty("challengeOnPay", number.startsWith(CHALLENGE_ON_PAY));
            JsonObject d = Json.obj("cardId", Json.str(card, "cardId"), "challengeIndicator", "N");
            if (number.startsWith(CHALLENGE_ON_ADD)) {
                card.addProperty("status", "PENDING_CHALLENGE");
                card.addProperty("isDefault", false);
                String txn = threeDs(d);
                store.pendingCardChallenges.put(txn, new String[]{k.id, Json.str(card, "cardId")});
                d.addProperty("challengeIndicator", "Y");
            }
            return Json.ok(201, d);
        }
        if (nonce != null || type.equalsIgnoreCase("c")) {
            return Json.fail(400, "400", "Unknown or used card token.", "1303", false);
        }
        // Wallet and local payment methods (Google Pay, iDEAL, Bancontact): the provider holds the card.
        String accountType = type.toUpperCase(Locale.ROOT).matches("G|GPAY|G_PAY|GOOGLE_PAY") ? "GOOGLE_PAY" : type.toUpperCase(Locale.ROOT);
        JsonObject card = newCard(k, accountType, accountType, "");
        return Json.ok(201, Json.obj("cardId", Json.str(card, "cardId"), "challengeIndicator", "N"));
    }

    /** The DC adapter reads a CardResponse, the app's add-loyalty screen a CommonResponse: both fit this. */
    private MockResponse loyaltyReply(StandInBackend.Call c, int code, String message) {
        JsonObject body = code < 300 ? Json.envelope(code, "SUCCESS", message, addWallet(new JsonObject(), c.consumer, null))
                : Json.failure(String.valueOf(code), message, "1304", false, null);
        return Json.response(code, body);
    }

    /**
     * POST consumers/{id}/cards/addLoyaltyCard: a club card typed or scanned on the add-loyalty
     * screen, its number RSA-encrypted to the card session's key; up to three, each once.
     */
    private MockResponse addLoyaltyAccount(StandInBackend.Call c) {
        JsonObject account = Json.child(c.body, "loyaltyAccountRequest");
        String number = null;
        try {
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, loyaltyKeys.getPrivate());
            number = new String(cipher.doFinal(Base64.getDecoder().decode(String.valueOf(Json.str(account, "cardNumber")))),
                    StandardCharsets.UTF_8).trim();
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            // not encrypted to this backend's key: refused below
        }
        if (number == null || !number.matches("\\d{8,19}")) {
            return Json.fail(400, "400", "The loyalty card number is not valid.", "1304", false);
        }
        String given = number;
        long held = c.consumer.cards.stream().filter(x -> "LOYALTY".equals(Json.str(x, "accountType"))).count();
        if (c.consumer.cards.stream().anyMatch(x -> given.equals(Json.str(x, "cardNumber")))) {
            return Json.fail(409, "409", "This loyalty card is already linked to your account.", "1304", false);
        }
        if (held >= 3) {
            return Json.fail(409, "409", "You can link at most three loyalty cards.", "1304", false);
        }
        String type = Json.str(account, "cardType");
        JsonObject card = newCard(c.consumer, "LOYALTY", type == null ? "LOYALTY" : type, number.substring(number.length() - 4));
        card.addProperty("cardNumber", number);
        card.addProperty("nickName", String.valueOf(Json.str(account, "nickName")));
        card.addProperty("loyaltyCardStatus", "ACTIVE");
        return Json.ok(201, "Your loyalty card has been added.", Json.obj("accountId", Json.str(card, "cardId")));
    }

    /** Fills the 3-D Secure fields of a challenge into d; returns its transaction id. */
    static String threeDs(JsonObject d) {
        String txn = UUID.randomUUID().toString();
        d.addProperty("transactionId", txn);
        d.addProperty("serverTransactionId", UUID.randomUUID().toString());
        d.addProperty("acsTransactionId", UUID.randomUUID().toString());
        d.addProperty("dsTransactionId", UUID.randomUUID().toString());
        d.addProperty("acsReferenceNumber", "STANDIN-ACS");
        // The ACS of a real issuer signs this; the stand-in has no directory-server key, so it is unsigned.
        String enc = Base64.getUrlEncoder().withoutPadding().encodeToString(
                ("{\"acsURL\":\"\",\"acsTransID\":\"" + txn + "\"}").getBytes(StandardCharsets.UTF_8));
        d.addProperty("acsSignedContent", "eyJhbGciOiJub25lIn0." + enc + ".");
        return txn;
    }

    /** A Base64URL CRes passes when it is JSON with transStatus "Y". */
    static boolean challengePassed(String cresBase64Url) {
        try {
            JsonElement cres = JsonParser.parseString(new String(Base64.getUrlDecoder().decode(cresBase64Url.trim()), StandardCharsets.UTF_8));
            // Only transStatus is read here. An EMV 3-D Secure CRes also carries acsTransID and
            // threeDSServerTransID, which tie it to one transaction. This stub does not compare
            // them, so any decodable JSON with transStatus "Y" passes.
            return "Y".equals(Json.str(cres.getAsJsonObject(), "transStatus"));
        } catch (RuntimeException e) {
            return false;
        }
    }

    private MockResponse challengeCard(StandInBackend.Call c) {
        JsonObject token = Json.child(c.body, "token");
        String[] pending = store.pendingCardChallenges.get(String.valueOf(Json.str(token, "clientToken")));
        if (pending == null || !pending[0].equals(c.consumer.id)) {
            return Json.fail(400, "400", "No card is waiting for this 3-D Secure challenge.", "1305", false);
        }
        store.pendingCardChallenges.remove(Json.str(token, "clientToken"));
        JsonObject card = c.consumer.card(pending[1]);
        if (card == null || !challengePassed(String.valueOf(Json.str(token, "accountNonce")))) {
            c.consumer.cards.remove(card);
            return Json.fail(400, "400", "The card could not be verified with 3-D Secure.", "1305", false);
        }
        card.addProperty("status", "ACTIVE");
        card.addProperty("isDefault", c.consumer.cards.stream().noneMatch(x -> x.get("isDefault").getAsBoolean()));
        return Json.ok(201, Json.obj("cardId", pending[1], "challengeIndicator", "N"));
    }

    private MockResponse makeDefault(StandInBackend.Call c) {
        JsonObject card = c.consumer.card(c.group(2));
        if (card == null || "LOYALTY".equals(Json.str(card, "accountType")) || !"ACTIVE".equals(Json.str(card, "status"))) {
            return Json.fail(404, "404", "No such payment method.", "1000", false);
        }
        if (c.body.has("default") && !Json.isTrue(c.body, "default")) {
            card.addProperty("isDefault", false);
        } else {
            c.consumer.cards.forEach(x -> x.addProperty("isDefault", x == card));
        }
        return Json.ok(200, Json.obj("cardId", c.group(2)));
    }

    private MockResponse updateCard(StandInBackend.Call c) {
        JsonObject card = c.consumer.card(c.group(2));
        if (card == null) {
            return Json.fail(404, "404", "No such card.", "1000", false);
        }
        // The edit-card screen sends {paymentCard{nameOnCard, expMonth, expYear, ...}, billingIntlAddress}.
        JsonObject paymentCard = c.body.has("paymentCard") ? Json.child(c.body, "paymentCard") : c.body;
        if (Json.str(paymentCard, "nameOnCard") != null) {
            card.addProperty("nickName", Json.str(paymentCard, "nameOnCard"));
        }
        for (String field : new String[]{"expMonth", "expYear"}) {
            if (Json.str(paymentCard, field) != null) {
                card.addProperty(field, Json.str(paymentCard, field));
            }
        }
        if (c.body.has("billingIntlAddress")) {
            card.add("billingAddress", c.body.get("billingIntlAddress"));
        }
        return Json.ok(200, card);
    }

    private MockResponse removeCard(StandInBackend.Call c, String cardId) {
        JsonObject card = c.consumer.card(cardId);
        if (card == null) {
            return Json.fail(404, "404", "No such card.", "1000", false);
        }
        c.consumer.cards.remove(card);
        if (card.get("isDefault").getAsBoolean()) {
            c.consumer.cards.stream().filter(x -> !"LOYALTY".equals(Json.str(x, "accountType")) && "ACTIVE".equals(Json.str(x, "status")))
                    .findFirst().ifPresent(x -> x.addProperty("isDefault", true));
        }
        if ("LOYALTY".equals(Json.str(card, "accountType"))) {
            // the loyalty adapter reads a body; its statusCode tells the deletion
            return Json.response(200, Json.envelope(204, "SUCCESS", "Your loyalty card has been removed.", null));
        }
        // the app counts a delete as done on statusCode "204" in the body
        return Json.response(200, Json.envelope(204, "SUCCESS", "The card has been removed.", null));
    }

    // ---- PayPal and GiroPay ----

    private MockResponse addPayPal(StandInBackend.Call c) {
        String email = c.str("email");
        if (c.str("paymentMethodNonce") == null || email == null || !email.contains("@")) {
            return Json.fail(400, "400", "The PayPal account could not be linked.", "1306", false);
        }
        if (c.consumer.cards.stream().anyMatch(card -> "PAYPAL".equals(Json.str(card, "accountType")))) {
            return Json.fail(409, "409", "A PayPal account is already linked.", "1306", false);
        }
        JsonObject card = newCard(c.consumer, "PAYPAL", "PAYPAL", email);
        card.addProperty("email", email);
        return Json.ok(201, Json.obj("accountId", Json.str(card, "cardId"), "cardId", Json.str(card, "cardId")));
    }

    private MockResponse nickName(StandInBackend.Call c) {
        JsonObject card = c.consumer.card(c.group(2));
        if (card == null) {
            return Json.fail(404, "404", "No such account.", "1000", false);
        }
        card.addProperty("nickName", c.str("nickName"));
        return Json.ok(200, card);
    }

    private MockResponse giroPayProvision(StandInBackend.Call c) {
        String provisionId = Store.newId("GP");
        JsonObject urls = Json.child(c.body, "giropay");
        JsonObject provision = Json.obj("consumerId", c.consumer.id, "status", "PENDING",
                "returnUrlSuccess", Json.str(urls, "returnUrlSuccess"), "returnUrlError", Json.str(urls, "returnUrlError"));
        store.provisions.put(provisionId, provision);
        return Json.ok(201, giroPayData(provisionId, provision, null));
    }

    private JsonObject giroPayData(String provisionId, JsonObject provision, JsonObject card) {
        JsonObject d = Json.obj("provisionId", provisionId, "consumerId", Json.str(provision, "consumerId"));
        String now = java.time.OffsetDateTime.now().toString();
        JsonObject process = Json.obj("status", Json.str(provision, "status"), "createdTime", now,
                "lastUpdatedTime", now, "expiryTime", java.time.OffsetDateTime.now().plusMinutes(30).toString());
        d.add("process", process);
        d.add("giropay", Json.obj("deepLink", backend.url() + "/api/giropay/bank/" + provisionId));
        if (card != null) {
            d.add("card", card);
        }
        return d;
    }

    /** The bank's page (deep link): approves the provision and sends the browser back to the app. */
    private MockResponse giroPayBank(StandInBackend.Call c) {
        JsonObject provision = store.provisions.get(c.group(1));
        if (provision == null || !"PENDING".equals(Json.str(provision, "status"))) {
            return new MockResponse().setResponseCode(404).setBody("Unknown GiroPay request");
        }
        provision.addProperty("status", "APPROVED");
        return new MockResponse().setResponseCode(302).setHeader("Location", String.valueOf(Json.str(provision, "returnUrlSuccess")));
    }

    private MockResponse giroPayComplete(StandInBackend.Call c) {
        JsonObject provision = store.provisions.get(c.group(2));
        if (provision == null || !c.consumer.id.equals(Json.str(provision, "consumerId"))) {
            return Json.fail(404, "404", "No such GiroPay request.", "1000", false);
        }
        JsonObject card = null;
        if ("APPROVED".equals(Json.str(provision, "status"))) {
            card = newCard(c.consumer, "GIROPAY", "GIROPAY", "");
            provision.addProperty("status", "COMPLETED");
        }
        return Json.ok(200, giroPayData(c.group(2), provision, card));
    }
}
