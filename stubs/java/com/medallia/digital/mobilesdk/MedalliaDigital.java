/*
 * Stand-in for Medallia's feedback SDK (com.medallia.digital.mobilesdk), which no registry
 * serves. Written from the app's calls (MplPaymentConfirmationActivity); it shows no form.
 */
package com.medallia.digital.mobilesdk;

import java.util.HashMap;

/**
 * The feedback service is not part of this build: no intercept or form is ever shown, so the
 * listeners set here are never called and the app's own timeout moves on.
 */
public final class MedalliaDigital {

    private MedalliaDigital() {
    }

    /** The survey locale is taken as given. */
    public static void updateCustomLocale(String locale, MDCallback callback) {
        callback.onSuccess(locale);
    }

    public static void setCustomParameters(HashMap<String, Object> parameters) {
    }

    public static void setFormListener(MDFormListener listener) {
    }

    public static void setCustomInterceptListener(MDCustomInterceptListener listener) {
    }

    public static void setInterceptListener(MDInterceptListener listener) {
    }

    /** No engagement is ever shown, so triggering one fails. */
    public static void customInterceptTrigger(String engagementId, MDInterceptActionType actionType,
                                              MDInterceptTriggerCallback callback) {
        callback.onError(new MDExternalError("No engagement " + engagementId + " is shown"));
    }
}
