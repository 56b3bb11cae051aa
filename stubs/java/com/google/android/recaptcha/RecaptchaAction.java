/*
 * Stand-in for the reCAPTCHA client (com.google.android.recaptcha), which no registry serves.
 * Written from the app's calls (MplRegistrationActivity). There is no reCAPTCHA service here:
 * each token is an opaque random string of this stand-in's making, which the stand-in backend
 * takes.
 */
package com.google.android.recaptcha;

public final class RecaptchaAction {
    private final String action;

    private RecaptchaAction(String action) {
        this.action = action;
    }

    public static RecaptchaAction custom(String action) {
        return new RecaptchaAction(action);
    }
}
