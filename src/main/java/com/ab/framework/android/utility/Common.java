package com.ab.framework.android.utility;

import android.util.Log;

/**
 * Common helpers of the framework.
 */
public final class Common {

    private Common() {
    }

    /**
     * Logs the exception with its stack trace under the given tag instead of throwing it.
     *
     * @param exception <code>Exception</code> the caught exception
     * @param tag       <code>String</code> log tag of the caller
     */
    public static void printStackTrace(Exception exception, String tag) {
        // valueOf logs a message-less exception as "null" instead of passing null; the stack trace
        // comes from the exception itself.
        Log.e(tag, String.valueOf(exception.getMessage()), exception);
    }
}
