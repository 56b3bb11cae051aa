/*
 * Stand-in for Braintree's PayPal client (com.braintreepayments.api.paypal), the billing host that
 * vaults a PayPal account: the real one switches to the browser, where the user approves, and
 * hands back the account's nonce. Written from the app's calls (MplAddPaymentMethodActivity). No
 * browser or PayPal is reached here: the flow answers as cancelled (no nonce) unless a test has set
 * the next account with PayPalClient.setNextResult.
 */
package com.braintreepayments.api.paypal;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public class PayPalClient {

    /** The vault flow's answer: the approved account's nonce, or null when it was cancelled or unavailable. */
    public interface PayPalVaultCallback {
        void onPayPalVaultResult(PayPalAccountNonce nonce);
    }

    private static PayPalAccountNonce nextResult;

    private final String authorization;

    public PayPalClient(Context context, String authorization) {
        this.authorization = authorization;
    }

    /** For tests only: the account the user approves in the next vault flow (null: cancelled). */
    public static void setNextResult(PayPalAccountNonce nonce) {
        nextResult = nonce;
    }

    /** Starts the vault flow; the answer comes back on the main thread, as after the browser switch. */
    public void vault(Activity activity, PayPalVaultCallback callback) {
        PayPalAccountNonce nonce = TextUtils.isEmpty(authorization) ? null : nextResult;
        nextResult = null;
        new Handler(Looper.getMainLooper()).post(() -> callback.onPayPalVaultResult(nonce));
    }
}
