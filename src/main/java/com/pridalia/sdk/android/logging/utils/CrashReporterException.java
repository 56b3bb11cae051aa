/*
 * Unchecked exception for the crash reporter, with a constructor that formats its message.
 */
package com.pridalia.sdk.android.logging.utils;

public class CrashReporterException extends RuntimeException {
    static final long serialVersionUID = 1;

    public CrashReporterException() {
    }

    public CrashReporterException(String message) {
        super(message);
    }

    public CrashReporterException(String message, Throwable t) {
        super(message, t);
    }

    /**
     * Formats with String.format, so ("%d logs lost", 3) gives "3 logs lost".
     */
    public CrashReporterException(String message, Object... args) {
        this(String.format(message, args));
    }

    public CrashReporterException(Throwable t) {
        super(t);
    }

    /**
     * Returns only the message, without the class name, and null when no message was given.
     */
    @Override
    public String toString() {
        return getMessage();
    }
}
