/*
 * Stand-in for Medallia's feedback SDK (com.medallia.digital.mobilesdk), which no registry
 * serves. Written from the app's calls (MplPaymentConfirmationActivity); it shows no form.
 */
package com.medallia.digital.mobilesdk;

/** Intercept (survey invitation) events; each does nothing unless overridden. */
public class MDInterceptListener {
    public void onInterceptAccepted(MDInterceptListenerData data) {
    }

    public void onInterceptDeclined(MDInterceptListenerData data) {
    }

    public void onInterceptDeferred(MDInterceptListenerData data) {
    }

    public void onInterceptDisplayed(MDInterceptListenerData data) {
    }

    public void onInterceptClosed(MDInterceptListenerData data) {
    }

    public void onInterceptTriggerInAppReview(MDInterceptListenerData data) {
    }
}
