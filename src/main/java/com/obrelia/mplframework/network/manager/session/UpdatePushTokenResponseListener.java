/*
 * Receives push token update outcomes; neither callback carries a response or an error.
 */
package com.obrelia.mplframework.network.manager.session;

public interface UpdatePushTokenResponseListener {

    void onUpdatePushTokenResponse();

    void onUpdatePushTokenFailure();
}
