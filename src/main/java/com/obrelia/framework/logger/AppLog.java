/*
 * Logs each message to logcat and appends it to a log file in the external cache directory through
 * LoggerUtility. A Throwable message is logged at error level with its stack trace; anything else
 * is logged at debug level. getClassName, getMethodName and getLineNumber read the stack so a call
 * site can pass its own location to printLog. They find the right frame only when called directly
 * from that call site.
 */
package com.obrelia.framework.logger;

import android.content.Context;
import android.util.Log;

import com.obrelia.framework.logger.utils.AppLoggerConstant;
import com.obrelia.framework.logger.utils.LoggerUtility;
import com.obrelia.mpl.common.ContextUtils;

import java.io.File;

/**
 * The app's logger: each entry goes to logcat and is appended to the log file that the more menu
 * shares ("share logs").
 */
public class AppLog {

    /** Stack depth of the code that calls getClassName/getMethodName/getLineNumber. */
    private static final int CALLER_DEPTH = 4;

    private AppLog() {
    }

    public static void printLog(String tag, String className, String methodName, int lineNumber, Object message) {
        String text = className + "." + methodName + ":" + lineNumber + " " + message;
        if (message instanceof Throwable) {
            Log.e(tag, text, (Throwable) message);
        } else {
            Log.d(tag, text);
        }
        Context context = ContextUtils.getApplicationContext();
        // With no context or no external cache directory, the entry goes only to logcat.
        File cacheDir = context == null ? null : context.getExternalCacheDir();
        if (cacheDir != null) {
            LoggerUtility.writeLogger(cacheDir, AppLoggerConstant.LOGS_FILE_NAME, tag + " " + text);
        }
    }

    public static String getClassName() {
        return caller().getClassName();
    }

    public static String getMethodName() {
        return caller().getMethodName();
    }

    public static int getLineNumber() {
        return caller().getLineNumber();
    }

    private static StackTraceElement caller() {
        StackTraceElement[] trace = Thread.currentThread().getStackTrace();
        // The fixed index skips the frames of the stack-trace call, caller() and the getter.
        // Math.min keeps a shorter trace from going out of bounds and returns its last frame
        // instead.
        return trace[Math.min(CALLER_DEPTH, trace.length - 1)];
    }
}
