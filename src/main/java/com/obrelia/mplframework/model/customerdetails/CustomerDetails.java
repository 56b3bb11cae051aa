/*
 * Pairs a DeviceDetails object from the requests package, stored as deviceInfo, with a UcCustomer;
 * both are plain references that stay null until set.
 */
package com.obrelia.mplframework.model.customerdetails;

import com.obrelia.mplframework.model.customerdetails.requests.DeviceDetails;

public class CustomerDetails {

    public DeviceDetails getDeviceInfo() {
        return deviceInfo;
    }

    public void setDeviceInfo(DeviceDetails deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    private DeviceDetails deviceInfo;

    public UcCustomer getUcCustomer() {
        return ucCustomer;
    }

    public void setUcCustomer(UcCustomer ucCustomer) {
        this.ucCustomer = ucCustomer;
    }

    private UcCustomer ucCustomer;

}
