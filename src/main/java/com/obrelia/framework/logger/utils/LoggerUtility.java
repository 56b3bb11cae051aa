package com.obrelia.framework.logger.utils;

import android.content.Context;

import com.obrelia.framework.logger.AppLog;
import com.obrelia.mpl.common.IOUtils;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.sql.Timestamp;
import java.util.Calendar;
import java.util.Date;

/**
 * This class is used to handle app logs
 */
public class LoggerUtility {

    /**
     * This method is used to delete the logger file from storage
     *
     * @param context        context of activity
     * @param purgingMinutes purging interval in days.
     */
    public static void deleteLoggerFile(Context context, int purgingMinutes) {
        // Any failure, including a null cache directory, is logged and never thrown to the caller.
        try {
            File file = new File(context.getExternalCacheDir(), AppLoggerConstant.LOGS_FILE_NAME);
            if (file.exists()) {
                Calendar calendar = Calendar.getInstance();
                // The parameter is subtracted in days, not minutes, so 3 means three days before
                // now.
                calendar.add(Calendar.DAY_OF_YEAR, -purgingMinutes);
                Date date = new Date(file.lastModified());

                // remove the file if lastModified is before the purgingMinutes day
                if (date.before(calendar.getTime()))
                    file.delete();
            }
        } catch (Exception e) {
            AppLog.printLog(AppLoggerConstant.EXCPTN_TAG, AppLog.getClassName(), AppLog.getMethodName(), AppLog.getLineNumber(), e);
        }
    }

    /**
     * This method appends a timestamped message to a log file
     *
     * @param externalCacheDir directory of the log file
     * @param logFileName      name of the log file
     * @param message          message to write
     */
    public static void writeLogger(File externalCacheDir, String logFileName, String message) {
        BufferedWriter bf = null;
        try {
            File file = new File(externalCacheDir, logFileName);

            if (!file.exists()) file.createNewFile();

            // Each entry is prefixed with a JDBC-style timestamp, such as "2020-01-02
            // 10:00:00.123: message".
            String logData = new Timestamp(new Date().getTime()).toString() + ": " + message;

            bf = new BufferedWriter(new FileWriter(file, true));

            // append log data to the file
            bf.write(logData + "\r\n");
            // Together with the "\r\n" above, every entry is followed by a blank line.
            bf.newLine();
            bf.flush();
            // The writer is closed here and again in finally, so the helper there must tolerate an
            // already closed writer.
            bf.close();
        } catch (Exception e) {
            AppLog.printLog(AppLoggerConstant.EXCPTN_TAG, AppLog.getClassName(), AppLog.getMethodName(), AppLog.getLineNumber(), e);
        } finally {
            // Runs on both paths so a failed write does not leave the file handle open.
            IOUtils.closeBufferedWriter(bf);
        }
    }
}
