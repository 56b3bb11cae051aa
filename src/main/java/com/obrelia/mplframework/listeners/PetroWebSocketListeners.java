/*
 * Web socket events: open, a message delivered as two JSON objects, a failure described in JSON,
 * and a connection error.
 */
package com.obrelia.mplframework.listeners;

import org.json.JSONObject;

public interface PetroWebSocketListeners {
    void onWebSocketMessageReceived(JSONObject jsonObject, JSONObject infoObject);

    void onWebSocketOpen();

    void onWebSocketFailure(JSONObject error);

    void onWebSocketConnectionError();
}
