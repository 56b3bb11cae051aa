package com.pridalia.sdk.android.logging.utils;

/**
 * Records the crash, then hands it to the handler that was the default when this instance was
 * built.
 */
public class CrashReporterExceptionHandler implements Thread.UncaughtExceptionHandler {
    private Thread.UncaughtExceptionHandler exceptionHandler;

    /**
     * Must be created before being installed as the default handler, or it would capture itself
     * and recurse.
     */
    public CrashReporterExceptionHandler() {
        this.exceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        // logCrash posts work to a new thread, so the chained handler may end the process before
        // it finishes storing.
        CrashUtil.logCrashReport(e);
        exceptionHandler.uncaughtException(t, e);
    }
}
