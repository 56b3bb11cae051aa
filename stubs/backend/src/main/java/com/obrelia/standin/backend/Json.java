package com.obrelia.standin.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import okhttp3.mockwebserver.MockResponse;

/** JSON helpers and the backend's response envelope ({@code CommonResponse}). */
final class Json {

    private Json() {
    }

    static String str(JsonObject o, String field) {
        if (o == null || !o.has(field) || o.get(field).isJsonNull()) {
            return null;
        }
        JsonElement e = o.get(field);
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static JsonObject child(JsonObject o, String field) {
        return o != null && o.has(field) && o.get(field).isJsonObject() ? o.getAsJsonObject(field) : new JsonObject();
    }

    /** The first object of an array field, or an empty object. */
    static JsonObject first(JsonObject o, String field) {
        if (o != null && o.has(field) && o.get(field).isJsonArray() && o.getAsJsonArray(field).size() > 0
                && o.getAsJsonArray(field).get(0).isJsonObject()) {
            return o.getAsJsonArray(field).get(0).getAsJsonObject();
        }
        return new JsonObject();
    }

    static boolean isTrue(JsonObject o, String field) {
        String v = str(o, field);
        return "true".equalsIgnoreCase(v) || "1".equals(v);
    }

    static JsonObject obj(String... keyValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < keyValues.length; i += 2) {
            o.addProperty(keyValues[i], keyValues[i + 1]);
        }
        return o;
    }

    static MockResponse response(int code, JsonElement body) {
        return new MockResponse().setResponseCode(code)
                .setHeader("Content-Type", "application/json; charset=utf-8")
                .setHeader("x-amzn-trace-id", "Root=stand-in-" + System.nanoTime())
                .setBody(body.toString());
    }

    /** The success envelope; {@code code} is both the HTTP status and {@code statusCode}. */
    static MockResponse ok(int code, JsonObject responseData) {
        return response(code, envelope(code, "SUCCESS", "SUCCESS", responseData));
    }

    static MockResponse ok(int code, String message, JsonObject responseData) {
        return response(code, envelope(code, "SUCCESS", message, responseData));
    }

    static JsonObject envelope(int code, String status, String message, JsonObject responseData) {
        JsonObject o = obj("status", status, "statusCode", String.valueOf(code), "message", message,
                "uComstatusCode", String.valueOf(code));
        if (responseData != null) {
            o.add("responseData", responseData);
        }
        return o;
    }

    /** The error envelope the app parses from the error body. */
    static MockResponse fail(int http, String statusCode, String message, String errorCode, boolean imsError) {
        return response(http, failure(statusCode, message, errorCode, imsError, null));
    }

    static JsonObject failure(String statusCode, String message, String errorCode, boolean imsError, JsonObject responseData) {
        JsonObject o = obj("status", "FAILURE", "statusCode", statusCode, "message", message,
                "errorCode", errorCode, "uComstatusCode", statusCode);
        if (imsError) {
            o.addProperty("imsErrorCode", errorCode);
        }
        if (responseData != null) {
            o.add("responseData", responseData);
        }
        return o;
    }
}
