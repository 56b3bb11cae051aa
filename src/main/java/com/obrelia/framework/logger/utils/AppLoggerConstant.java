/*
 * Shared strings for logging: the tag used for exception entries and the log file's name.
 */
package com.obrelia.framework.logger.utils;

public class AppLoggerConstant {
    public static final String EXCPTN_TAG = "Exception";
    public static final String LOGS_FILE_NAME = "logcat.txt";

}
