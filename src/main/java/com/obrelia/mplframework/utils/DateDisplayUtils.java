package com.obrelia.mplframework.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public final class DateDisplayUtils {

   private static final String MONTH_YEAR_DISPLAY_PATTERN = "MM/yyyy";

   private DateDisplayUtils() {
   }

   /**
    * @param year  - year
    * @param month - zero based index, for example January is 0
    * @return formatted date
    */
   public static String formatMonthYear(final int year, final int month) {
      // clear() resets the day and time fields, so only year and month shape the output. For
      // example, year 2024 with month 0 formats as "01/2024".
      final Calendar cal = Calendar.getInstance(Locale.getDefault());
      cal.clear();
      cal.set(Calendar.YEAR, year);
      cal.set(Calendar.MONTH, month);

      return new SimpleDateFormat(MONTH_YEAR_DISPLAY_PATTERN, Locale.getDefault()).format(cal.getTime());
   }
}
