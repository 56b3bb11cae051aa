/*
 * Compares doubles with a fixed tolerance of 0.005, so values closer than that count as equal.
 */
package com.obrelia.mplframework.utils;

import java.text.DecimalFormat;

public final class FloatUtils {
  private static final double THRESHOLD = 0.005;
  private static final DecimalFormat DEC_FORMAT=new DecimalFormat("0.00");

  private FloatUtils() {
    // This constructor is intentionally empty. Nothing special is needed here.
  }

  public static boolean isEqual(double double1, double double2){
    // Both differences must be below 0.005: 1.004 and 1.000 are equal, 1.006 and 1.000 are not.
    return ((double1-double2) < THRESHOLD) && ((double2-double1) < THRESHOLD);
  }

	public static boolean isGreater(double double1, double double2) {
		return (double1 > double2) && (!isEqual(double1, double2));
	}
}
