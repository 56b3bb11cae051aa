package com.braintreepayments.api

/**
 * Result of starting a browser switch.
 */
sealed class BrowserSwitchStartResult private constructor() {

    /**
     * Indicates that a pending request has successfully been initiated.
     *
     * @property pendingRequest that can be serialized and stored until after browser switch
     */
    class Started(val pendingRequest: String) : com.braintreepayments.api.BrowserSwitchStartResult()

    /**
     * Indicates that a pending request could not be initiated.
     *
     * @property error an error that caused the request to fail
     */
    class Failure(val error: Exception) : com.braintreepayments.api.BrowserSwitchStartResult()
}
