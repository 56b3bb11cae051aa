/*
 * Account block of a get-nonce request: a Credit card block, 3-D Secure info and an account type,
 * plus device details.
 */
package com.obrelia.mplframework.model.card.getnounce;

import com.obrelia.mplframework.model.customerdetails.requests.DeviceDetails;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Account {
  @Expose
  @SerializedName("credit")
  private Credit credit;

  private DeviceDetails deviceInfo;

  @Expose
  @SerializedName("threeDSecureInfo")
  private ThreeDSecureInfo threeDSecureInfo;

  @Expose
  @SerializedName("type")
  private String type;

  public Credit getCredit() {
    return credit;
  }

  public DeviceDetails getDeviceInfo() {
    return deviceInfo;
  }

  public String getType() {
    return type;
  }

  public void setCredit(Credit credit) {
    this.credit = credit;
  }

  public void setDeviceInfo( DeviceDetails deviceInfo) {
    this.deviceInfo = deviceInfo;
  }

  public void setThreeDSecureInfo(ThreeDSecureInfo threeDSecureInfo) {
    this.threeDSecureInfo = threeDSecureInfo;
  }

  public void setType(String type) {
    this.type = type;
  }
}
