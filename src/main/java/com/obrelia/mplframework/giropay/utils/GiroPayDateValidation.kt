package com.obrelia.mplframework.giropay.utils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Checks a date of birth typed or picked on the GiroPay set-up form.
 */
object GiroPayDateValidation {

    /**
     * The form's pattern; getDayMonthYear of the set-up screen splits the text on "/" in this
     * order.
     */
    private const val DATE_PATTERN = "dd/MM/yyyy"

    /**
     * True only for a real calendar date in dd/MM/yyyy form that is not in the future, e.g.
     * "07/03/1990"; "31/02/1990", "7/3/90" and tomorrow's date are refused.
     */
    fun isValid(date: String): Boolean {
        val text = date.trim()
        // It must be exactly ten characters. The parser alone would accept "7/3/1990", or read
        // "07/03/90" as the year 90.
        if (text.length != DATE_PATTERN.length) {
            return false
        }
        // Locale.ROOT makes parsing independent of the device locale.
        val format = SimpleDateFormat(DATE_PATTERN, Locale.ROOT)
        // Not lenient, so a day or month out of range fails instead of rolling over.
        format.isLenient = false
        return try {
            val parsed = format.parse(text)
            // Today's date parses to midnight, which is not after now, so it passes.
            parsed != null && !parsed.after(Date())
        } catch (e: ParseException) {
            false
        }
    }
}
