package com.quavavio.threedsv2.core.io;

import com.quavavio.threedsv2.common.JSONError;
import com.quavavio.threedsv2.common.io.MessageRequest;

import org.json.JSONObject;

/**
 * An Erro message that the SDK posts to report a protocol error; it is sent as plain JSON and
 * awaits no reply.
 */
public class ErrorRequest extends MessageRequest {

    private final JSONError error;

    public ErrorRequest(JSONError error) {
        this.error = error;
    }

    @Override
    public JSONObject getJSON() {
        // The error's own JSON is the whole message.
        return error.asJSON();
    }

    @Override
    public String getContentType() {
        return "application/json;charset=UTF-8";
    }

    @Override
    public String getResponseType() {
        // No response type, as no reply to an Erro is expected.
        return null;
    }

    /**
     * An error message ends the exchange it reports on.
     */
    @Override
    public boolean isSessionActive() {
        // Returning false ends the session this error reports on.
        return false;
    }
}
