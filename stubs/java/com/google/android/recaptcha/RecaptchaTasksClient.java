/*
 * Stand-in for the reCAPTCHA client (com.google.android.recaptcha), which no registry serves.
 * Written from the app's calls (MplRegistrationActivity). There is no reCAPTCHA service here:
 * each token is an opaque random string of this stand-in's making, which the stand-in backend
 * takes.
 */
package com.google.android.recaptcha;

import android.util.Base64;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.security.SecureRandom;

public class RecaptchaTasksClient {
    private static final SecureRandom RANDOM = new SecureRandom();

    RecaptchaTasksClient() {
    }

    /** A fresh opaque token for the action. */
    public Task<String> executeTask(RecaptchaAction action, long timeout) {
        // The action and timeout are ignored, unlike in the real client.
        byte[] bytes = new byte[32];
        RANDOM.nextBytes(bytes);
        return Tasks.forResult(Base64.encodeToString(bytes, Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP));
    }
}
