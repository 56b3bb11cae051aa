/*
 * Stand-in for Medallia's feedback SDK (com.medallia.digital.mobilesdk), which no registry
 * serves. Written from the app's calls (MplPaymentConfirmationActivity); it shows no form.
 */
package com.medallia.digital.mobilesdk;

public enum MDInterceptActionType {
    accepted,
    declined
}
