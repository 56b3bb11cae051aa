/*
 * Card request carrying the user's muid and payment type, plus two separate device descriptions: a
 * pump DeviceDetail and a customer DeviceDetails.
 */
package com.obrelia.mplframework.model.card.cardAuth;

import com.obrelia.mplframework.model.customerdetails.requests.DeviceDetails;
import com.obrelia.mplframework.model.pump.DeviceDetail;

public class CardRequest {
  /**
   * The two device fields are set independently. Nothing here keeps them in step or requires
   * either one to be present.
   */
  private DeviceDetail deviceDetail;
  private DeviceDetails deviceInfo;
  private String muid;
  private String paymentType;

  public DeviceDetail getDeviceDetail() {
    return deviceDetail;
  }

  public DeviceDetails getDeviceInfo() {
    return deviceInfo;
  }

  public String getMuid() {
    return muid;
  }

  public String getPaymentType() {
    return paymentType;
  }

  public void setDeviceDetail(
      DeviceDetail deviceDetail) {
    this.deviceDetail = deviceDetail;
  }

  public void setDeviceInfo( DeviceDetails deviceInfo) {
    this.deviceInfo = deviceInfo;
  }

  public void setMuid(String muid) {
    this.muid = muid;
  }

  public void setPaymentType(String paymentType) {
    this.paymentType = paymentType;
  }
}
