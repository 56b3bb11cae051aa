/*
 * Bundles return URLs, device info and a payment type for one provisioning request; all three are
 * fixed at construction and have no getters.
 */
package com.obrelia.mplframework.model.giroPay.provisionRequest;

public class AddProvisionRequest {

    protected DeviceInfo deviceInfo;
    protected String paymentType;
    protected GiroPayReturnUrl giropay;


    public AddProvisionRequest(GiroPayReturnUrl giropay, DeviceInfo deviceInfo, String paymentType ){
        this.giropay = giropay;
        this.deviceInfo = deviceInfo;
        this.paymentType = paymentType;
    }

}
