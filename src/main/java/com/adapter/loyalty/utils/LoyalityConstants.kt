/*
 * Holds the header names, header values and URL fragments that the loyalty tasks join together to
 * build requests.
 */
package com.adapter.loyalty.utils

/**
 * Every member is const, so its value is inlined into the code that uses it.
 */
object LoyalityConstants {

        /** Headers for API.*/

        const val KEY_API_KEY: String = "X-Api-Key"
        const val KEY_APP_ID: String = "X-App-Id"
        const val KEY_APP_VERSION: String = "X-App-Version"
        const val CONTENT_TYPE: String = "Content-Type"
        const val APP_LOCALE = "X-App-Locale"
        const val DEVICE_TYPE: String = "X-App-DeviceType"
        const val DEVICE_TYPE_ANDROID: String = "android"
        const val DEVICE_LANGUAGE: String = "X-App-DeviceLanguage"
        /**
         * These are the values sent under the DEVICE_LANGUAGE header.
         */
        const val DEVICE_LANGUAGE_US: String = "en-US"
        const val DEVICE_LANGUAGE_DE: String = "de-De"
        const val DEVICE_LANGUAGE_NB: String = "nb-NO"
        const val CONSUMERS: String = "consumers"
        const val AUTHORIZATION: String = "authorization"
        const val APPCONFIG_BASEURL_KEY: String = "appBaseUrl"
        const val APPCONFIG_TIMEOUT_KEY: String = "timeout"
        const val CARDS: String = "cards"
        const val REDEEM: String = "redeem"
        const val OFFERS: String = "offers"
        const val EARNOFFERS: String = "earnoffers"
        /**
         * OPTIN_OFFERS ends in "?" and the next fragments start with "&", so they must be joined
         * in order, each followed by its value after the "=".
         */
        const val OPTIN_OFFERS: String = "optin?"
        const val OFFER_ACTIVETED:String = "isOfferActivated="
        const val OFFER_REFERNCEID:String = "&offerReferenceId="
        const val CONSENT_STATUS:String = "&consentStatus="
        /**
         * SLASH separates path segments, for example CONSUMERS+SLASH+id+SLASH+CARDS in the verify
         * task.
         */
        const val SLASH: String = "/"
        const val URL: String = "URL"
        const val HEADER_TEXT: String = "HEADER_TEXT"
        /**
         * This is the four-letter text "null", not a null reference, so comparing against it
         * matches only that literal string.
         */
        const val NULL: String = "null"
}
