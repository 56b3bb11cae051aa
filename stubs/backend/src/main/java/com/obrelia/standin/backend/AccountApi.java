package com.obrelia.standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.MGF1ParameterSpec;
import java.security.spec.PSSParameterSpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.Arrays;
import java.util.Base64;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.spec.OAEPParameterSpec;
import javax.crypto.spec.PSource;

import okhttp3.mockwebserver.MockResponse;

/**
 * Stand-in for the consumer account endpoints: registration, login (e-mail/password and social),
 * e-mail verification, sessions and tokens, preferences, password, PIN and biometric sign-in,
 * profile completion, logout and account deletion.
 */
final class AccountApi {

    private static final String C = "/api/consumers/(?<id>[^/]+)";
    private static final String[] PREFERENCE_FIELDS = {"firstName", "lastName", "emailPreference", "receiptPreference",
            "marketingEmailEnabled", "preAuthAmount", "fuelType", "tncAcceptanceStatus",
            "locationPermission", "communicationUse", "analyticsUse", "phoneNumber"};
    private static final int MAX_WRONG_PINS = 3;
    /** The tasks of the remote config's profileCompletionConfigDetailsList. */
    private static final String[] CONFIG_PROFILE_TASKS = {"termsandconditions", "emailverified", "firstnameandlastname",
            "paymentmethod", "adddeutschlandcard", "locationservices", "notifications", "emailpreferences"};

    private final StandInBackend backend;
    private final Store store;

    private AccountApi(StandInBackend backend) {
        this.backend = backend;
        this.store = backend.store;
    }

    static void register(StandInBackend b) {
        AccountApi a = new AccountApi(b);
        b.route("POST", "/api/consumers", false, a::signUp);
        b.route("PUT", "/api/login", false, a::login);
        b.route("POST", "/api/consumers/sociallogin", false, a::socialLogin);
        b.route("POST", "/api/consumers/registerdeviceidentifier", false, a::registerDevice);
        b.route("POST", "/api/password/forgot", false, a::forgotPassword);
        b.route("GET", "/api/verify-email", false, a::verifyEmail);
        b.route("POST", C + "/resendemail", true, a::resendEmail);
        b.route("GET", C + "/validate", true, c -> Json.ok(200, a.consumerData(c.consumer, c.token)));
        b.route("GET", C + "/generatetoken", true, a::generateToken);
        b.route("GET", C + "/preferencetoken", true, a::preferenceToken);
        b.route("GET", C + "/preferences", true, c -> Json.ok(200, a.consumerData(c.consumer, c.token)));
        b.route("PUT", C + "/preferences", true, a::updatePreferences);
        b.route("PUT", C + "/changepassword", true, a::changePassword);
        b.route("POST", C + "/authorize", true, a::authorizePassword);
        b.route("PUT", C + "/logout", true, a::logout);
        b.route("DELETE", C + "/?", true, a::deleteAccount);
        b.route("GET", C + "/", true, a::accountDetails);
        b.route("GET", "/api/v2/profile-complete/consumer/(?<id>[^/]+)", true, a::profileStatus);
        b.route("POST", "/api/consumer/(?<id>[^/]+)/category/profile/?", true, a::saveProfileTask);
        b.route("POST", C + "/devicetokens", true, a::deviceToken);
        b.route("POST", C + "/auth/enrollment", true, a::enrol);
        b.route("POST", C + "/pin", true, a::addPin);
        b.route("PUT", C + "/pin", true, a::verifyPin);
        b.route("GET", C + "/pin/forgot", true, a::forgotPin);
        b.route("POST", C + "/invalidate/session", false, a::invalidateSession);
        b.route("GET", C + "/auth/challenge/([^/]+)", false, a::challenge);
        b.route("POST", C + "/v2/authorize", false, a::authorizeSession);
        b.route("POST", C + "/event", true, c -> {
            c.consumer.events.add(c.body);
            return Json.ok(201, null);
        });
    }

    // ---- registration and login ----

    private MockResponse signUp(StandInBackend.Call c) {
        String email = c.str("email");
        String password = c.str("password");
        if (email == null || !email.contains("@") || password == null || password.isEmpty()) {
            return Json.fail(400, "400", "E-mail address and password are required.", "1202", false);
        }
        if (store.byEmail(email) != null) {
            return Json.fail(409, "409", "An account with this e-mail address already exists.", "1203", false);
        }
        Store.Consumer consumer = new Store.Consumer(Store.newId("C"));
        consumer.email = email.trim();
        consumer.password = password;
        consumer.deviceIdentifier = c.str("deviceIdentifier");
        for (String f : new String[]{"firstName", "lastName", "phoneNumber", "language", "consumerCountry",
                "marketingEmailEnabled", "analyticsUse", "communicationUse", "locationPermission", "tncAcceptanceStatus"}) {
            if (c.body.has(f)) {
                consumer.profile.add(f, c.body.get(f));
            }
        }
        consumer.profile.add("acceptances", c.body.has("acceptances") ? c.body.get("acceptances") : new JsonArray());
        store.consumers.put(consumer.id, consumer);
        sendVerification(consumer);
        return Json.ok(201, "Your account has been created.", consumerData(consumer, store.newSession(consumer)));
    }

    private MockResponse login(StandInBackend.Call c) {
        Store.Consumer consumer = store.byEmail(String.valueOf(c.str("email")).trim());
        if (consumer == null || consumer.password == null || !consumer.password.equals(c.str("password"))) {
            return Json.fail(400, "400", "The e-mail address or password is incorrect.", "1201", true);
        }
        consumer.deviceIdentifier = c.str("deviceIdentifier");
        consumer.deviceToken = c.str("deviceToken");
        return Json.ok(200, consumerData(consumer, store.newSession(consumer)));
    }

    /** The provider's token can't be checked here; it must be present. Unknown e-mails get an account. */
    private MockResponse socialLogin(StandInBackend.Call c) {
        String email = c.str("email");
        String ssoType = c.str("ssoType");
        boolean hasToken = c.str("accessToken") != null && !c.str("accessToken").isEmpty()
                || c.str("appleUid") != null && !c.str("appleUid").isEmpty();
        if (email == null || !email.contains("@") || ssoType == null || !hasToken) {
            return Json.fail(400, "400", "The sign-in with this provider could not be verified.", "1202", false);
        }
        Store.Consumer consumer = store.byEmail(email);
        if (consumer == null) {
            consumer = new Store.Consumer(Store.newId("C"));
            consumer.email = email;
            consumer.emailValidated = true;
            for (String f : new String[]{"firstName", "lastName", "phoneNumber", "marketingEmailEnabled"}) {
                if (c.body.has(f)) {
                    consumer.profile.add(f, c.body.get(f));
                }
            }
            consumer.profile.add("acceptances", c.body.has("acceptances") ? c.body.get("acceptances") : new JsonArray());
            store.consumers.put(consumer.id, consumer);
        }
        consumer.ssoType = ssoType;
        consumer.deviceIdentifier = c.str("deviceIdentifier");
        return Json.ok(201, consumerData(consumer, store.newSession(consumer)));
    }

    private MockResponse registerDevice(StandInBackend.Call c) {
        String token = c.header("X-User-Auth-Token");
        Store.Consumer consumer = store.bySession(token);
        if (consumer == null || !consumer.id.equals(c.str("consumerId"))) {
            return Json.fail(401, "401", "Your session has expired. Please log in again.", "1101", true);
        }
        consumer.deviceIdentifier = c.str("deviceId");
        if (!"true".equals(c.query("excludeLogout"))) {
            // Signing in on this device signs the consumer out everywhere else.
            store.sessions.entrySet().removeIf(e -> e.getValue().equals(consumer.id) && !e.getKey().equals(token));
        }
        if (Json.isTrue(c.body, "resendEmailRequired") && !consumer.emailValidated) {
            sendVerification(consumer);
        }
        return Json.ok(200, Json.obj("consumerId", consumer.id, "deviceIdentifier", consumer.deviceIdentifier));
    }

    private MockResponse forgotPassword(StandInBackend.Call c) {
        Store.Consumer consumer = store.byEmail(String.valueOf(c.str("email")));
        if (consumer == null) {
            return Json.fail(400, "400", "There is no account for this e-mail address.", "1204", false);
        }
        store.mail(consumer.email, "Reset your password", "Use the link in this mail to choose a new password.");
        return Json.ok(201, "We have sent you an e-mail to reset your password.", null);
    }

    private void sendVerification(Store.Consumer consumer) {
        consumer.verifyCode = UUID.randomUUID().toString();
        store.mail(consumer.email, "Verify your e-mail address",
                backend.url() + "/api/verify-email?consumerId=" + consumer.id + "&code=" + consumer.verifyCode);
    }

    /** The link of the verification mail. */
    private MockResponse verifyEmail(StandInBackend.Call c) {
        Store.Consumer consumer = store.consumers.get(String.valueOf(c.query("consumerId")));
        if (consumer == null || !consumer.verifyCode.equals(c.query("code"))) {
            return new MockResponse().setResponseCode(400).setBody("<html><body>This link is not valid.</body></html>");
        }
        consumer.emailValidated = true;
        return new MockResponse().setHeader("Content-Type", "text/html").setBody("<html><body>E-mail address verified.</body></html>");
    }

    private MockResponse resendEmail(StandInBackend.Call c) {
        if (c.consumer.emailValidated) {
            return Json.fail(400, "400", "Your e-mail address is already verified.", "1205", false);
        }
        sendVerification(c.consumer);
        return Json.ok(200, "We have sent you a new verification e-mail.", null);
    }

    // ---- tokens and preferences ----

    private MockResponse generateToken(StandInBackend.Call c) {
        store.sessions.remove(c.token);
        return Json.ok(200, Json.obj("sessionToken", store.newSession(c.consumer), "consumerId", c.consumer.id));
    }

    private MockResponse preferenceToken(StandInBackend.Call c) {
        String token = "PT-" + UUID.randomUUID();
        store.preferenceTokens.put(token, c.consumer.id);
        return Json.ok(200, Json.obj("sessionToken", token));
    }

    /** A body's sessionToken, where sent, must be this consumer's preference or session token. */
    private boolean bodyTokenValid(StandInBackend.Call c) {
        String token = c.str("sessionToken");
        return token == null || c.consumer.id.equals(store.preferenceTokens.get(token))
                || c.consumer.id.equals(store.sessions.get(token));
    }

    private MockResponse updatePreferences(StandInBackend.Call c) {
        if (!bodyTokenValid(c)) {
            return Json.fail(401, "401", "Your session has expired. Please log in again.", "1101", true);
        }
        for (String f : PREFERENCE_FIELDS) {
            if (c.body.has(f) && !c.body.get(f).isJsonNull()) {
                c.consumer.profile.add(f, c.body.get(f));
            }
        }
        if (c.body.has("acceptances") && c.body.get("acceptances").isJsonArray()) {
            JsonArray accepted = c.consumer.profile.has("acceptances") ? c.consumer.profile.getAsJsonArray("acceptances") : new JsonArray();
            for (var e : c.body.getAsJsonArray("acceptances")) {
                String type = Json.str(e.getAsJsonObject(), "acceptanceType");
                for (int i = accepted.size() - 1; i >= 0; i--) {
                    if (String.valueOf(type).equals(Json.str(accepted.get(i).getAsJsonObject(), "acceptanceType"))) {
                        accepted.remove(i);
                    }
                }
                accepted.add(e);
            }
            c.consumer.profile.add("acceptances", accepted);
            c.consumer.profile.addProperty("tncAcceptanceStatus", true);
        }
        if (Json.isTrue(c.body, "profileCompletion")) {
            // sent by the profile's e-mail preference task
            c.consumer.profileTasks.add("emailpreferences");
        }
        if (c.str("pin") != null) {
            c.consumer.pin = c.str("pin");
            c.consumer.wrongPins = 0;
        }
        return Json.ok(200, consumerData(c.consumer, c.token));
    }

    private MockResponse changePassword(StandInBackend.Call c) {
        if (!bodyTokenValid(c)) {
            return Json.fail(401, "401", "Your session has expired. Please log in again.", "1101", true);
        }
        if (c.consumer.password == null || !c.consumer.password.equals(c.str("password"))) {
            return Json.fail(400, "400", "The current password is incorrect.", "1206", false);
        }
        String newPassword = c.str("newPassword");
        if (newPassword == null || newPassword.isEmpty() || newPassword.equals(c.consumer.password)) {
            return Json.fail(400, "400", "Please choose a new password.", "1208", false);
        }
        c.consumer.password = newPassword;
        store.endSessions(c.consumer);
        return Json.ok(200, "Your password has been changed.", null);
    }

    private MockResponse authorizePassword(StandInBackend.Call c) {
        if (c.consumer.password == null || !c.consumer.password.equals(c.str("password"))) {
            return Json.fail(400, "400", "The password is incorrect.", "1206", false);
        }
        c.consumer.wrongPins = 0;
        return Json.ok(200, Json.obj("sessionToken", c.token));
    }

    private MockResponse logout(StandInBackend.Call c) {
        store.sessions.remove(c.token);
        return Json.ok(200, "You have been logged out.", null);
    }

    /** The app treats the deletion as done only when the body says 204. */
    private MockResponse deleteAccount(StandInBackend.Call c) {
        store.endSessions(c.consumer);
        store.consumers.remove(c.consumer.id);
        return Json.response(200, Json.envelope(204, "SUCCESS", "Your account has been deleted.", null));
    }

    private MockResponse accountDetails(StandInBackend.Call c) {
        JsonObject d = consumerData(c.consumer, null);
        d.addProperty("pwdSet", c.consumer.password != null);
        d.addProperty("socialLogin", c.consumer.ssoType != null);
        d.addProperty("phoneNumer", Json.str(c.consumer.profile, "phoneNumber"));
        d.addProperty("receiptPreferenceEnabled", Json.isTrue(c.consumer.profile, "receiptPreference"));
        return Json.ok(200, d);
    }

    private MockResponse profileStatus(StandInBackend.Call c) {
        return Json.ok(200, profileTasks(c.consumer));
    }

    /** Which profile-completion tasks the consumer has done. */
    private static JsonObject profileTasks(Store.Consumer k) {
        JsonObject d = new JsonObject();
        d.addProperty("firstnameandlastname", Json.str(k.profile, "firstName") != null && Json.str(k.profile, "lastName") != null);
        d.addProperty("emailverified", k.emailValidated);
        d.addProperty("termsandconditions", Json.isTrue(k.profile, "tncAcceptanceStatus"));
        d.addProperty("paymentmethod", k.cards.stream().anyMatch(card -> !"LOYALTY".equals(Json.str(card, "accountType"))));
        d.addProperty("adddeutschlandcard", k.cards.stream().anyMatch(card -> "LOYALTY".equals(Json.str(card, "accountType"))));
        d.addProperty("savedstations", !k.favourites.isEmpty());
        d.addProperty("maximumfuelingamount", Json.str(k.profile, "preAuthAmount") != null);
        for (String task : new String[]{"locationservices", "notifications", "emailpreferences", "addnectarcard"}) {
            d.addProperty(task, k.profileTasks.contains(task));
        }
        return d;
    }

    private MockResponse saveProfileTask(StandInBackend.Call c) {
        String key = c.str("profileKey");
        if (key == null) {
            return Json.fail(400, "400", "profileKey is required.", "1000", false);
        }
        if ("false".equalsIgnoreCase(c.str("status"))) {
            c.consumer.profileTasks.remove(key);
        } else {
            c.consumer.profileTasks.add(key);
        }
        return Json.ok(201, null);
    }

    private MockResponse deviceToken(StandInBackend.Call c) {
        c.consumer.deviceToken = c.str("deviceToken");
        return Json.ok(200, null);
    }

    // ---- PIN and biometric sign-in ----

    private MockResponse enrol(StandInBackend.Call c) throws Exception {
        if ("BIOMETRIC".equalsIgnoreCase(c.str("enrollmentType"))) {
            publicKey(c.str("biometricPublicKey"));
            c.consumer.biometricKey = c.str("biometricPublicKey");
            return Json.response(201, Json.obj("statusCode", "201", "message", "Fingerprint sign-in is set up."));
        }
        if (c.str("pin") == null || c.str("pin").isEmpty()) {
            return Json.fail(400, "400", "A PIN is required.", "1000", false);
        }
        c.consumer.pin = c.str("pin");
        c.consumer.wrongPins = 0;
        return Json.response(201, Json.obj("statusCode", "201", "message", "Your PIN has been set."));
    }

    private MockResponse addPin(StandInBackend.Call c) {
        if (c.str("pin") == null) {
            return Json.fail(400, "400", "A PIN is required.", "1000", false);
        }
        c.consumer.pin = c.str("pin");
        c.consumer.wrongPins = 0;
        return Json.ok(201, "Your PIN has been set.", null);
    }

    /** Checks a PIN; counts wrong ones; at three the PIN is locked until the password or a PIN reset. */
    private MockResponse checkPin(Store.Consumer consumer, String pin, int successCode, JsonObject successData) {
        if (consumer.pin == null) {
            return Json.fail(400, "400", "No PIN is set for this account.", "1000", false);
        }
        if (consumer.wrongPins < MAX_WRONG_PINS && consumer.pin.equals(pin)) {
            consumer.wrongPins = 0;
            return Json.ok(successCode, successData);
        }
        if (consumer.wrongPins < MAX_WRONG_PINS) {
            consumer.wrongPins++;
        }
        int left = MAX_WRONG_PINS - consumer.wrongPins;
        JsonObject data = Json.obj("wrongPinCount", String.valueOf(consumer.wrongPins),
                "inlineError", left > 0 ? "Incorrect PIN. " + left + " attempt(s) left." : "Your PIN is locked.");
        return Json.response(400, Json.failure("400", "Incorrect PIN.", "1209", false, data));
    }

    private MockResponse verifyPin(StandInBackend.Call c) {
        return checkPin(c.consumer, c.str("pin"), 200, Json.obj("sessionToken", c.token, "wrongPinCount", "0"));
    }

    private MockResponse forgotPin(StandInBackend.Call c) {
        c.consumer.pin = null;
        c.consumer.wrongPins = 0;
        store.mail(c.consumer.email, "Your PIN has been reset", "Please set a new PIN in the app.");
        return Json.ok(200, "We have reset your PIN. Please set a new one.", null);
    }

    /** Ends a (timed-out) session and hands out a refresh token to sign in again with PIN or fingerprint. */
    private MockResponse invalidateSession(StandInBackend.Call c) {
        String token = c.str("sessionToken") != null ? c.str("sessionToken") : c.header("X-User-Auth-Token");
        Store.Consumer consumer = store.bySession(token);
        if (consumer == null || !consumer.id.equals(c.group(1))) {
            return Json.fail(401, "401", "Your session has expired. Please log in again.", "1101", true);
        }
        store.sessions.remove(token);
        String temp = "TT-" + UUID.randomUUID();
        store.tempTokens.put(temp, consumer.id);
        return Json.ok(201, Json.obj("tempToken", temp));
    }

    private Store.Consumer byTempToken(String consumerId, String temp) {
        String id = temp == null ? null : store.tempTokens.get(temp);
        return id != null && id.equals(consumerId) ? store.consumers.get(id) : null;
    }

    /** A random challenge, encrypted to the enrolled device key (RSA OAEP SHA-512), Base64. */
    private MockResponse challenge(StandInBackend.Call c) throws Exception {
        Store.Consumer consumer = byTempToken(c.group(1), c.group(2));
        if (consumer == null) {
            return Json.fail(401, "401", "Your session has expired. Please log in again.", "1101", true);
        }
        if (consumer.biometricKey == null) {
            return Json.fail(400, "400", "Fingerprint sign-in is not set up.", "1000", false);
        }
        String plain = UUID.randomUUID().toString();
        store.challenges.put(c.group(2), plain);
        Cipher cipher = Cipher.getInstance("RSA/ECB/OAEPPadding");
        cipher.init(Cipher.ENCRYPT_MODE, publicKey(consumer.biometricKey), new OAEPParameterSpec("SHA-512", "MGF1",
                MGF1ParameterSpec.SHA512, PSource.PSpecified.DEFAULT));
        String encrypted = Base64.getEncoder().encodeToString(cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8)));
        return Json.ok(200, Json.obj("pin", encrypted));
    }

    private MockResponse authorizeSession(StandInBackend.Call c) throws Exception {
        String temp = c.str("refreshToken");
        Store.Consumer consumer = byTempToken(c.group(1), temp);
        if (consumer == null) {
            return Json.fail(401, "401", "Your session has expired. Please log in again.", "1101", true);
        }
        if ("BIOMETRIC".equalsIgnoreCase(c.str("enrollmentType"))) {
            String challenge = store.challenges.remove(temp);
            if (challenge == null || consumer.biometricKey == null || !signatureValid(consumer.biometricKey, challenge, c.str("signature"))) {
                return Json.fail(400, "400", "Fingerprint sign-in failed.", "1210", false);
            }
            store.tempTokens.remove(temp);
            return Json.ok(201, Json.obj("sessionToken", store.newSession(consumer)));
        }
        MockResponse checked = checkPin(consumer, c.str("pin"), 201, null);
        if (checked.getStatus().contains(" 201")) {
            store.tempTokens.remove(temp);
            return Json.ok(201, Json.obj("sessionToken", store.newSession(consumer)));
        }
        return checked;
    }

    private static PublicKey publicKey(String base64) throws Exception {
        return KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.getDecoder().decode(base64)));
    }

    /** SHA512withRSA/PSS (MGF1 SHA-512, 64-byte salt) over the challenge's bytes. */
    private static boolean signatureValid(String key, String challenge, String signature) {
        try {
            Signature verifier = Signature.getInstance("RSASSA-PSS");
            verifier.setParameter(new PSSParameterSpec("SHA-512", "MGF1", MGF1ParameterSpec.SHA512, 64, 1));
            verifier.initVerify(publicKey(key));
            verifier.update(challenge.getBytes(StandardCharsets.UTF_8));
            return verifier.verify(Base64.getDecoder().decode(String.valueOf(signature)));
        } catch (Exception e) {
            return false;
        }
    }

    // ---- the consumer as the app reads it (CustomerDetailsResponseData) ----

    JsonObject consumerData(Store.Consumer k, String token) {
        JsonObject d = new JsonObject();
        d.addProperty("consumerId", k.id);
        if (token != null) {
            d.addProperty("sessionToken", token);
        }
        d.addProperty("email", k.email);
        String first = Json.str(k.profile, "firstName");
        String last = Json.str(k.profile, "lastName");
        d.addProperty("firstName", first);
        d.addProperty("lastName", last);
        d.addProperty("displayName", first);
        d.addProperty("fullName", ((first == null ? "" : first) + " " + (last == null ? "" : last)).trim());
        d.addProperty("emailValidated", k.emailValidated ? "1" : "0");
        d.addProperty("isLoggedIn", 1);
        d.addProperty("language", Json.str(k.profile, "language"));
        d.addProperty("consumerCountry", Json.str(k.profile, "consumerCountry"));
        d.addProperty("deviceIdentifier", k.deviceIdentifier);
        d.addProperty("deviceToken", k.deviceToken);
        d.add("acceptances", k.profile.has("acceptances") ? k.profile.get("acceptances") : new JsonArray());
        d.addProperty("tncAcceptanceStatus", Json.isTrue(k.profile, "tncAcceptanceStatus"));
        d.addProperty("marketingEmailEnabled", Json.isTrue(k.profile, "marketingEmailEnabled"));
        d.addProperty("analyticsUse", Json.isTrue(k.profile, "analyticsUse"));
        d.addProperty("communicationUse", Json.isTrue(k.profile, "communicationUse"));
        d.addProperty("locationPermission", Json.isTrue(k.profile, "locationPermission"));
        d.addProperty("preAuthAmount", Json.str(k.profile, "preAuthAmount"));
        d.addProperty("mpin", k.pin);
        // for a consumer in the profile-completion programme: true while one of its tasks is open
        // (the app then shows the checklist's progress)
        JsonObject tasks = profileTasks(k);
        d.addProperty("profileCompletion", store.profileProgramme.contains(String.valueOf(k.email).toLowerCase())
                && Arrays.stream(CONFIG_PROFILE_TASKS).anyMatch(t -> !tasks.get(t).getAsBoolean()));
        d.addProperty("contextualTipsShown", true);
        d.add("loyaltyNumReplaceMap", new JsonObject());
        d.add("offerURLs", StationApi.offerPages(backend.url()));
        JsonObject preference = new JsonObject();
        preference.addProperty("email", k.email);
        preference.addProperty("emailPreference", Json.isTrue(k.profile, "emailPreference"));
        preference.addProperty("fuelType", Json.str(k.profile, "fuelType"));
        d.add("userPreference", preference);
        JsonObject alerts = new JsonObject();
        alerts.addProperty("showAlert", false);
        alerts.add("alertDialogDetails", new JsonArray());
        d.add("alertDetails", alerts);
        PaymentApi.addWallet(d, k, null);
        return d;
    }
}
