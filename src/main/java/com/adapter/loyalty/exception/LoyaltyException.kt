/*
 * An Exception that carries an optional message and no cause.
 */
package com.adapter.loyalty.exception

class LoyaltyException(message: String?) : Exception(message)
