/*
 * Wraps one non-null deep link string, used as GiroPayResponseData's giropay field.
 */
package com.obrelia.mplframework.features.pinauth.model

data class GiroPayDeeplink(
    val deepLink: String
)
