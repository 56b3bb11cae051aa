/*
 * Mutable device record of id, token, kind and details, with a second constructor that also sets
 * extra info.
 */
package com.obrelia.mplframework.authorization.model

class DeviceInfo(
        var id: String, var deviceToken: String, var kind: String, var details: ArrayList<DeviceDetails>) {

    /**
     * Stays null unless the second constructor supplies it; it is private and has no accessor.
     */
    private var additionalInfo: ArrayList<AdditionalInfo?>? = null
    constructor(id: String, deviceToken: String, kind: String, details: ArrayList<DeviceDetails>, additionalInfo: ArrayList<AdditionalInfo?>?)
            : this(id, deviceToken, kind, details) {
        this.additionalInfo = additionalInfo
    }
}
