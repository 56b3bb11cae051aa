/*
 * Stand-in for Google Wallet's ready-to-pay request (com.google.android.gms.wallet), which no
 * registry serves. Written from the app's calls (MplAddPaymentMethodActivity): the request JSON
 * that GoogleWalletPaymentUtils builds.
 */
package com.google.android.gms.wallet;

public final class IsReadyToPayRequest {
    private final String json;

    private IsReadyToPayRequest(String json) {
        this.json = json;
    }

    public static IsReadyToPayRequest fromJson(String json) {
        return new IsReadyToPayRequest(json);
    }
}
