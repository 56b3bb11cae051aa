/*
 * Stand-in for Medallia's feedback SDK (com.medallia.digital.mobilesdk), which no registry
 * serves. Written from the app's calls (MplPaymentConfirmationActivity); it shows no form.
 */
package com.medallia.digital.mobilesdk;

/** Form events; each does nothing unless overridden. */
public class MDFormListener {
    public void onFormClosed(MDFormListenerData data) {
    }

    public void onFormDismissed(MDFormListenerData data) {
    }

    public void onFormDisplayed(MDFormListenerData data) {
    }

    public void onFormLinkSelected(MDFormListenerData data) {
    }

    public void onFormSubmitted(MDFormListenerData data) {
    }

    public void onFormThankYouPrompt(MDFormListenerData data) {
    }
}
