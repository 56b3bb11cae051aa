/*
 * Wraps one Loyalty value; requests carry these wrappers as a list.
 */
package com.obrelia.mplframework.authorization.model

data class LoyaltySource(val loyalty: Loyalty)
