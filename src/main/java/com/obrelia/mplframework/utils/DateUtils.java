/*
 * Works out how many days remain until a coupon's dd-MM-yyyy expiry date and returns the count as
 * text, or null when parsing fails.
 */
package com.obrelia.mplframework.utils;

import com.obrelia.framework.logger.AppLog;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class DateUtils {

    private static String TAG = "DateUtils";

    public static String getCouponExpiryDays(String expiryDate) {
        try {
            DateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
            Calendar cal = Calendar.getInstance();
            // Formatting today and parsing it back drops the time of day, so both dates sit at
            // midnight and the difference is in whole days. An expiry of tomorrow gives 1, today
            // gives 0 and yesterday gives -1.
            String todayDate = dateFormat.format(cal.getTime());
            Date d1 = dateFormat.parse(todayDate);
            Date d2 = dateFormat.parse(expiryDate);

            if(d1 != null && d2 != null) {
                long diffInMilliSec = d2.getTime() - d1.getTime();
                long diffInDays = TimeUnit.DAYS.convert(diffInMilliSec, TimeUnit.MILLISECONDS);
                return String.valueOf((int) diffInDays);
            }
        } catch (Exception e) {
            AppLog.printLog("Exception", AppLog.getClassName(), AppLog.getMethodName(), AppLog.getLineNumber(), e);
        }
        return null;
    }
}
