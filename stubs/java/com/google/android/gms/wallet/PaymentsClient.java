/*
 * Stand-in for Google Wallet's payments client (com.google.android.gms.wallet), which no registry
 * serves. Written from the app's calls (GoogleWalletPaymentUtils, MplAddPaymentMethodActivity): the
 * client takes no payment, and answers that Google Pay is not ready on this device unless a test
 * has set the next answer with PaymentsClient.setNextReadyToPay.
 */
package com.google.android.gms.wallet;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/** A payments client for the given environment; it offers no way to pay. */
public class PaymentsClient {
    private static boolean nextReadyToPay;

    PaymentsClient() {
    }

    /** For tests only: whether the next check finds Google Pay ready (a card in the wallet). */
    public static void setNextReadyToPay(boolean ready) {
        nextReadyToPay = ready;
    }

    /** Whether the user can pay with Google Pay as the request asks; false unless a test said otherwise. */
    public Task<Boolean> isReadyToPay(IsReadyToPayRequest request) {
        boolean ready = nextReadyToPay && request != null;
        nextReadyToPay = false;
        // The task is already complete here, unlike Google Play services' client, which answers
        // later.
        return Tasks.forResult(ready);
    }
}
