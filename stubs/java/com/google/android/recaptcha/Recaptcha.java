/*
 * Stand-in for the reCAPTCHA client (com.google.android.recaptcha), which no registry serves.
 * Written from the app's calls (MplRegistrationActivity). There is no reCAPTCHA service here:
 * each token is an opaque random string of this stand-in's making, which the stand-in backend
 * takes.
 */
package com.google.android.recaptcha;

import android.app.Application;
import android.text.TextUtils;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class Recaptcha {

    private Recaptcha() {
    }

    /** A client for siteKey; a missing site key fails. */
    public static Task<RecaptchaTasksClient> getTasksClient(Application application, String siteKey, long timeout) {
        // The timeout is ignored and the client is returned at once.
        if (TextUtils.isEmpty(siteKey)) {
            return Tasks.forException(new IllegalArgumentException("reCAPTCHA site key missing"));
        }
        return Tasks.forResult(new RecaptchaTasksClient());
    }
}
