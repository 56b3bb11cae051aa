/*
 * Bundles nullable GiroPayReturnUrl and DeviceInfo objects with a nullable payment type string.
 */
package com.obrelia.mplframework.features.pinauth.model

data class AddProvisionRequest(
        val giropay: GiroPayReturnUrl?,
        val deviceInfo: DeviceInfo?,
        val paymentType: String?)
