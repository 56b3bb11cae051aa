/*
 * Carries a single device id, which may be null.
 */
package com.obrelia.mplframework.features.pinauth.model

data class DeviceInfo(val id: String?)
