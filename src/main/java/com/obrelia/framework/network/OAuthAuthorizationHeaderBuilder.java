/*
 * Builds a signed OAuth 1.0a Authorization header value. The with-methods collect the method, URL,
 * secrets, timestamp and oauth parameters. build() adds the signature method and timestamp and
 * builds the base string from those plus the URL's query. It signs that string with HMAC-SHA1,
 * adds oauth_signature and formats the header. A URL must be set before build; URI.create fails on
 * null. The TreeMap keeps the header's parameters sorted by name.
 */
package com.obrelia.framework.network;

import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Builds the OAuth 1.0a "Authorization" header value of a request, signed with HMAC-SHA1 as RFC
 * 5849 describes: the signature base string is the method, the base URL and the sorted,
 * percent-encoded parameters (the given oauth parameters plus the URL's query parameters), signed
 * with the consumer secret and the token secret.
 */
public class OAuthAuthorizationHeaderBuilder {

    private static final String SIGNATURE_METHOD = "HMAC-SHA1";
    private static final String MAC_ALGORITHM = "HmacSHA1";

    /**
     * Defaults to GET; build() upper-cases whatever is set.
     */
    private String method = "GET";
    private String url;
    private String consumerSecret;
    private String tokenSecret;
    private String timestamp;
    /**
     * A second value for the same name replaces the first.
     */
    private final Map<String, String> parameters = new TreeMap<>();

    public OAuthAuthorizationHeaderBuilder withMethod(String method) {
        this.method = method;
        return this;
    }

    public OAuthAuthorizationHeaderBuilder withURL(String url) {
        this.url = url;
        return this;
    }

    public OAuthAuthorizationHeaderBuilder withConsumerSecret(String consumerSecret) {
        this.consumerSecret = consumerSecret;
        return this;
    }

    public OAuthAuthorizationHeaderBuilder withTokenSecret(String tokenSecret) {
        this.tokenSecret = tokenSecret;
        return this;
    }

    /**
     * A null or empty value leaves the parameter out.
     */
    public OAuthAuthorizationHeaderBuilder withParameter(String name, String value) {
        // An omitted parameter appears in neither the header nor the signature base string.
        if (value != null && !value.isEmpty()) {
            parameters.put(name, value);
        }
        return this;
    }

    /**
     * Seconds since the epoch; the current time when not set.
     */
    public OAuthAuthorizationHeaderBuilder withTimestamp(String timestamp) {
        this.timestamp = timestamp;
        return this;
    }

    /**
     * The header value: {@code OAuth name="value", ..., oauth_signature="..."}.
     */
    public String build() {
        // build() works on a copy, so it can be called again without earlier signature entries.
        // The two fixed entries override same-named parameters given through withParameter.
        Map<String, String> oauthParameters = new TreeMap<>(parameters);
        oauthParameters.put("oauth_signature_method", SIGNATURE_METHOD);
        // The fallback is whole seconds, for example 1234567890123 ms gives "1234567890".
        oauthParameters.put("oauth_timestamp", timestamp != null ? timestamp : String.valueOf(System.currentTimeMillis() / 1000));
        // The signature is computed before oauth_signature is put in, so the base string never
        // contains it.
        oauthParameters.put("oauth_signature", sign(signatureBaseString(oauthParameters)));
        StringBuilder header = new StringBuilder("OAuth ");
        boolean first = true;
        for (Map.Entry<String, String> entry : oauthParameters.entrySet()) {
            if (!first) {
                header.append(", ");
            }
            first = false;
            // Names and values are percent-encoded again in the header, for example a signature
            // "ab+c=" appears as "ab%2Bc%3D".
            header.append(encodeURIComponent(entry.getKey())).append("=\"")
                    .append(encodeURIComponent(entry.getValue())).append('"');
        }
        return header.toString();
    }

    /**
     * METHOD&encoded(base URL)&encoded(normalized parameters), RFC 5849 section 3.4.1.
     */
    String signatureBaseString(Map<String, String> oauthParameters) {
        // The query is read from this URI. getRawQuery leaves out any fragment.
        URI uri = URI.create(url);
        List<String[]> pairs = new ArrayList<>();
        for (Map.Entry<String, String> entry : oauthParameters.entrySet()) {
            pairs.add(new String[]{encodeURIComponent(entry.getKey()), encodeURIComponent(entry.getValue())});
        }
        String query = uri.getRawQuery();
        if (query != null && !query.isEmpty()) {
            // Each query pair is decoded and then re-encoded. URLDecoder turns "+" into a space,
            // so "a+b" is signed as "a%20b". A part without "=" gets an empty value.
            for (String part : query.split("&")) {
                int eq = part.indexOf('=');
                String name = eq < 0 ? part : part.substring(0, eq);
                String value = eq < 0 ? "" : part.substring(eq + 1);
                pairs.add(new String[]{encodeURIComponent(decode(name)), encodeURIComponent(decode(value))});
            }
        }
        // Pairs are sorted by encoded name, then by encoded value, and duplicates are kept. The
        // encoded strings are ASCII, so String order equals byte order.
        pairs.sort((a, b) -> a[0].equals(b[0]) ? a[1].compareTo(b[1]) : a[0].compareTo(b[0]));
        StringBuilder normalized = new StringBuilder();
        for (String[] pair : pairs) {
            if (normalized.length() > 0) {
                normalized.append('&');
            }
            normalized.append(pair[0]).append('=').append(pair[1]);
        }
        // A URL without a scheme or host throws NullPointerException here.
        String scheme = uri.getScheme().toLowerCase();
        StringBuilder baseUrl = new StringBuilder(scheme).append("://").append(uri.getHost().toLowerCase());
        int port = uri.getPort();
        // Default ports are dropped and others kept, so https on port 443 adds nothing, while port
        // 8443 adds ":8443".
        if (port != -1 && !(port == 80 && "http".equals(scheme)) && !(port == 443 && "https".equals(scheme))) {
            baseUrl.append(':').append(port);
        }
        // An empty path is signed as "/".
        baseUrl.append(uri.getRawPath() == null || uri.getRawPath().isEmpty() ? "/" : uri.getRawPath());
        // The base URL and the joined parameters are encoded once more, so "&" and "=" inside them
        // become %26 and %3D and an earlier "%" becomes %25.
        return method.toUpperCase() + "&" + encodeURIComponent(baseUrl.toString()) + "&" + encodeURIComponent(normalized.toString());
    }

    private String sign(String baseString) {
        // A missing secret counts as empty, but the "&" is always there, for example consumer
        // secret "cs" with no token gives the key "cs&".
        String key = encodeURIComponent(consumerSecret == null ? "" : consumerSecret) + "&"
                + encodeURIComponent(tokenSecret == null ? "" : tokenSecret);
        try {
            Mac mac = Mac.getInstance(MAC_ALGORITHM);
            mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), MAC_ALGORITHM));
            return Base64.getEncoder().encodeToString(mac.doFinal(baseString.getBytes(StandardCharsets.UTF_8)));
        } catch (GeneralSecurityException e) {
            // A missing HmacSHA1 provider is rethrown unchecked, so build() declares no exception.
            throw new IllegalStateException(e);
        }
    }

    private static String decode(String value) {
        // A malformed percent escape in the query makes URLDecoder throw IllegalArgumentException.
        return java.net.URLDecoder.decode(value, StandardCharsets.UTF_8);
    }

    /**
     * Percent-encodes every character but the RFC 3986 unreserved ones (A-Z a-z 0-9 - . _ ~).
     */
    public static String encodeURIComponent(String value) {
        // Null encodes as an empty string, the same as an empty value.
        if (value == null) {
            return "";
        }
        StringBuilder encoded = new StringBuilder();
        for (byte b : value.getBytes(StandardCharsets.UTF_8)) {
            // Java bytes are signed, so the mask gives 0 to 255 for the hex digits. Multi-byte
            // UTF-8 characters become one escape per byte.
            int c = b & 0xFF;
            if ((c >= 'A' && c <= 'Z') || (c >= 'a' && c <= 'z') || (c >= '0' && c <= '9')
                    || c == '-' || c == '.' || c == '_' || c == '~') {
                encoded.append((char) c);
            } else {
                // Character.forDigit gives lowercase hex, so it is upper-cased; a space becomes
                // "%20".
                encoded.append('%').append(Character.toUpperCase(Character.forDigit(c >> 4, 16)))
                        .append(Character.toUpperCase(Character.forDigit(c & 0xF, 16)));
            }
        }
        return encoded.toString();
    }
}
