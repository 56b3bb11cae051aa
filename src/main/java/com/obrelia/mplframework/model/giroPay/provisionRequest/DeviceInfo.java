/*
 * Carries one device id string, set only through the constructor.
 */
package com.obrelia.mplframework.model.giroPay.provisionRequest;

public class DeviceInfo {
    protected String id;
    public DeviceInfo(String id) {
        this.id = id;
    }
}
