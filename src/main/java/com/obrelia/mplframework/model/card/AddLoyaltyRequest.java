/*
 * Request body for adding a loyalty account. It carries the user's muid, the payment type, device
 * details, a LoyaltyAccountRequest with the account data, and a first-time registration flag.
 */
package com.obrelia.mplframework.model.card;

import com.obrelia.mplframework.model.customerdetails.requests.DeviceDetails;

/**
 * \class AddLoyaltyRequest \brief This class help for request add loyalty
 **/
public class AddLoyaltyRequest {

  /**
   * Device info of user
   */
  private DeviceDetails deviceInfo;

  /**
   * isFirstTimeRegistration
   */
  private boolean firstTimeRegistration;

  /**
   * Account info of loyalty
   */
  private LoyaltyAccountRequest loyaltyAccountRequest;

  /**
   * MuId of user
   */
  private String muid;

  /**
   * paymentType of request
   */
  private String paymentType;

  public DeviceDetails getDeviceInfo() {
    return deviceInfo;
  }

  public LoyaltyAccountRequest getLoyaltyAccountRequest() {
    return loyaltyAccountRequest;
  }

  public String getMuid() {
    return muid;
  }

  public String getPaymentType() {
    return paymentType;
  }

  /**
   * The boolean getter uses the is prefix. The field defaults to false, so it reads false unless
   * setFirstTimeRegistration(true) has been called.
   */
  public boolean isFirstTimeRegistration() {
    return firstTimeRegistration;
  }

  public void setDeviceInfo( DeviceDetails deviceInfo) {
    this.deviceInfo = deviceInfo;
  }

  public void setFirstTimeRegistration(boolean firstTimeRegistration) {
    this.firstTimeRegistration = firstTimeRegistration;
  }

  /**
   * Takes the account data as a separate LoyaltyAccountRequest object, which the request holds by
   * reference rather than by copying its fields.
   */
  public void setLoyaltyAccountRequest(
      LoyaltyAccountRequest loyaltyAccountRequest) {
    this.loyaltyAccountRequest = loyaltyAccountRequest;
  }

  public void setMuid(String muid) {
    this.muid = muid;
  }

  public void setPaymentType(String paymentType) {
    this.paymentType = paymentType;
  }
}
