/*
 * Picks the payment country code: the google_pay_country_code resource by default, or, for the
 * Bene product type, "NL" when the saved COUNTRY_NAME is "NLD" and "BE" otherwise.
 */
package com.obrelia.mplframework.utils;

import android.content.Context;

import com.sydalio.android.$InternalALPlugin;
import com.obrelia.mplframework.R;

public class GooglePayUtils {

    public static String getCountryCode(Context context) {
        String countryCode = $InternalALPlugin.getStringNoDefaultValue(context, R.string.google_pay_country_code);
        if (Utility.isProductTypeBene()) {
            if (PreferenceUtil.instance().getStringParam("COUNTRY_NAME").equalsIgnoreCase("NLD"))
                countryCode = "NL";
            else
                countryCode = "BE";
        }
        return countryCode;
    }
}
