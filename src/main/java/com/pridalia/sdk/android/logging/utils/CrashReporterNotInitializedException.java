/*
 * Subtype of CrashReporterException that adds no state or behaviour. Its constructors pass
 * straight to the parent, and it has no formatting constructor, so messages are used exactly as
 * given.
 */
package com.pridalia.sdk.android.logging.utils;

public class CrashReporterNotInitializedException extends CrashReporterException {

    static final long serialVersionUID = 1;

    public CrashReporterNotInitializedException() {
    }

    public CrashReporterNotInitializedException(String message) {
        super(message);
    }

    public CrashReporterNotInitializedException(String message,
                                                Throwable throwable) {
        super(message, throwable);
    }

    public CrashReporterNotInitializedException(Throwable throwable) {
        super(throwable);
    }

}
