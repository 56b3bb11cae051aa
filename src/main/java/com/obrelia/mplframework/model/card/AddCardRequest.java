package com.obrelia.mplframework.model.card;

import com.obrelia.mplframework.model.customerdetails.PaymentCard;
import com.obrelia.mplframework.model.customerdetails.BillingIntlAddress;
import com.obrelia.mplframework.model.customerdetails.requests.DeviceDetails;

/**
 * \class  AddCardRequest
 * \brief This class help for request of add card
 **/
public class AddCardRequest {

  /**
   * This field  billing address of user
   */
  private BillingIntlAddress billingIntlAddress;

  /**
   * This field  device info for user
   */
  private DeviceDetails deviceInfo;

  /**
   * This field  payment Card detail
   */
  private PaymentCard paymentCard;

  /**
   * Carries billing address, device details and the card itself; any of the three may be null if
   * never set.
   */
  public BillingIntlAddress getBillingIntlAddress() {
    return billingIntlAddress;
  }

  public DeviceDetails getDeviceInfo() {
    return deviceInfo;
  }

  public PaymentCard getPaymentCard() {
    return paymentCard;
  }

  public void setBillingIntlAddress(
      BillingIntlAddress billingIntlAddress) {
    this.billingIntlAddress = billingIntlAddress;
  }

  /**
   * The device type here is DeviceDetails; the pump package's similarly named DeviceDetail is a
   * different class.
   */
  public void setDeviceInfo( DeviceDetails deviceInfo) {
    this.deviceInfo = deviceInfo;
  }

  public void setPaymentCard(PaymentCard paymentCard) {
    this.paymentCard = paymentCard;
  }
}
