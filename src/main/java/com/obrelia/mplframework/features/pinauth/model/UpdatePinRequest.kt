/*
 * Pairs a pin with a sessionToken; both fields are nullable and read-only.
 */
package com.obrelia.mplframework.features.pinauth.model

data class UpdatePinRequest(val pin: String?,
                            val sessionToken: String?)
