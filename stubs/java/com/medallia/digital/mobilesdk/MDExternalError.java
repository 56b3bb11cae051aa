/*
 * Stand-in for Medallia's feedback SDK (com.medallia.digital.mobilesdk), which no registry
 * serves. Written from the app's calls (MplPaymentConfirmationActivity); it shows no form.
 */
package com.medallia.digital.mobilesdk;

public class MDExternalError {
    private final String message;

    public MDExternalError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return message;
    }
}
