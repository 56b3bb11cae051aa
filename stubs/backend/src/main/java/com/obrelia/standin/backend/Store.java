package com.obrelia.standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/** The stand-in backend's in-memory state: consumers, tokens, cards, transactions, sent mails. */
final class Store {

    /** One registered consumer. */
    static final class Consumer {
        final String id;
        String email;
        /** The password exactly as the app sent it at registration (it may be a hash). */
        String password;
        /** firstName, lastName, phoneNumber, language, consent flags, preferences ... */
        final JsonObject profile = new JsonObject();
        boolean emailValidated;
        String verifyCode = UUID.randomUUID().toString();
        String ssoType;
        /** The PIN exactly as the app sent it at enrolment (it may be encrypted), or null. */
        String pin;
        int wrongPins;
        /** Base64 X.509 RSA public key sent at biometric enrolment, or null. */
        String biometricKey;
        String deviceIdentifier;
        String deviceToken;
        final List<JsonObject> cards = new ArrayList<>();
        final Set<String> favourites = new LinkedHashSet<>();
        final Set<String> profileTasks = new LinkedHashSet<>();
        final Map<String, String> optIns = new LinkedHashMap<>();
        /** Partners the consumer agreed to share the loyalty card with (offers needing consent). */
        final Set<String> consents = new LinkedHashSet<>();
        final List<Transaction> receipts = new ArrayList<>();
        final List<JsonObject> washCodes = new ArrayList<>();
        /** feedback surveys the consumer sent (UpdateSurveyDetailsRequest bodies) */
        final List<JsonObject> feedback = new ArrayList<>();
        final List<JsonObject> events = new ArrayList<>();
        double points;

        Consumer(String id) {
            this.id = id;
        }

        JsonObject card(String cardId) {
            for (JsonObject c : cards) {
                if (c.get("cardId").getAsString().equals(cardId)) {
                    return c;
                }
            }
            return null;
        }
    }

    /** One payment at a pump, from authorisation to receipt. */
    static final class Transaction {
        final String globalTransactionId = "GT" + UUID.randomUUID().toString().replace("-", "").substring(0, 16).toUpperCase();
        final long created = System.nanoTime();
        String consumerId;
        String guestDeviceId;
        Stations.Station station;
        int pump;
        String[] grade;
        double amount;
        JsonObject paidWith;
        String status;
        String threeDsTransactionId;
        JsonObject receipt;
        String memo;
        boolean driving;
        /** euros paid with DeutschlandCard points (a redeem offer the authorisation named) */
        int redeemed;
    }

    /** A mail the backend "sent" (verification, receipt, password reset). */
    record Mail(String to, String subject, String body) {
    }

    final Map<String, Consumer> consumers = new ConcurrentHashMap<>();
    /** session token -> consumer id */
    final Map<String, String> sessions = new ConcurrentHashMap<>();
    /** preference token (for preference and password changes) -> consumer id */
    final Map<String, String> preferenceTokens = new ConcurrentHashMap<>();
    /** E-mail addresses (lower case) whose consumers the profile-completion programme is run for. */
    final Set<String> profileProgramme = ConcurrentHashMap.newKeySet();
    /** refresh (temp) token -> consumer id, after a session was invalidated */
    final Map<String, String> tempTokens = new ConcurrentHashMap<>();
    /** temp token -> the plain challenge sent for biometric sign-in */
    final Map<String, String> challenges = new ConcurrentHashMap<>();
    /** card-vault session token id (from cards/tokens) -> owner (consumer id or "guest") */
    final Map<String, String> vaultSessions = new ConcurrentHashMap<>();
    /** nonce issued by the tokeniser -> card data (number, expiry, name, type) */
    final Map<String, JsonObject> nonces = new ConcurrentHashMap<>();
    /** 3-D Secure transaction id of a card waiting for its challenge -> [consumer id, card id] */
    final Map<String, String[]> pendingCardChallenges = new ConcurrentHashMap<>();
    /** GiroPay provision id -> provision (consumer, status, return URLs) */
    final Map<String, JsonObject> provisions = new ConcurrentHashMap<>();
    final Map<String, Transaction> transactions = new ConcurrentHashMap<>();
    final List<Mail> outbox = new ArrayList<>();
    final List<JsonObject> logs = new ArrayList<>();

    static String newId(String prefix) {
        return prefix + UUID.randomUUID().toString().replace("-", "").substring(0, 12);
    }

    Consumer byEmail(String email) {
        for (Consumer c : consumers.values()) {
            if (c.email != null && c.email.equalsIgnoreCase(email)) {
                return c;
            }
        }
        return null;
    }

    String newSession(Consumer c) {
        String token = "ST-" + UUID.randomUUID();
        sessions.put(token, c.id);
        return token;
    }

    void endSessions(Consumer c) {
        sessions.values().removeIf(c.id::equals);
        preferenceTokens.values().removeIf(c.id::equals);
        tempTokens.values().removeIf(c.id::equals);
    }

    Consumer bySession(String token) {
        String id = token == null ? null : sessions.get(token);
        return id == null ? null : consumers.get(id);
    }

    synchronized void mail(String to, String subject, String body) {
        outbox.add(new Mail(to, subject, body));
    }

    /** Letters of the linked payment/loyalty types, as validate's paymentType list. */
    static JsonArray paymentTypes(Consumer c) {
        Set<String> letters = new LinkedHashSet<>();
        for (JsonObject card : c.cards) {
            switch (card.get("accountType").getAsString()) {
                case "PAYPAL" -> letters.add("p");
                case "LOYALTY" -> letters.add("l");
                case "GOOGLE_PAY" -> letters.add("g");
                case "GIROPAY" -> letters.add("gp");
                default -> letters.add("c");
            }
        }
        JsonArray a = new JsonArray();
        letters.forEach(a::add);
        return a;
    }
}
