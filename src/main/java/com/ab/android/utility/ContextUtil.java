package com.ab.android.utility;

import android.app.Application;

/**
 * Context Util
 */

public final class ContextUtil {
    /**
     * Holds null until setApplicationContext is called, and callers get that null back.
     */
    private static Application applicationContext = null;

    private ContextUtil() {
    }

    /**
     * Get Application Context
     *
     * @return the application context
     */
    public static Application getApplicationContext() {

        return applicationContext;
    }

    /**
     * Set Application Context.
     *
     * @param context Application Context
     */
    public static void setApplicationContext(Application context) {
        // The last call wins, and passing null clears the stored application.
        applicationContext = context;

    }
}
