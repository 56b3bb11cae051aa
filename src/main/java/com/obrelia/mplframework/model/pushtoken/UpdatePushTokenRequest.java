package com.obrelia.mplframework.model.pushtoken;

/**
 * Registers the push token of this device for the consumer.
 */
public class UpdatePushTokenRequest {

    private String deviceToken;

    public String getDeviceToken() {
        return deviceToken;
    }

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }
}
