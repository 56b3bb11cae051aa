/*
 * Stand-in for Google Wallet's payments client (com.google.android.gms.wallet), which no registry
 * serves. Written from the app's calls (GoogleWalletPaymentUtils); the client takes no payment.
 */
package com.google.android.gms.wallet;

/** A payments client for the given environment; it offers no way to pay. */
public class PaymentsClient {
    PaymentsClient() {
    }
}
