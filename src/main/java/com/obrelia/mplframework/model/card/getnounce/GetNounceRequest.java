/*
 * Top-level request for a get-nonce call. It wraps an Account, a customer id, a ReferenceToken and
 * device details, and card data reaches the JSON through Account, which holds Credit and
 * ThreeDSecureInfo.
 */
package com.obrelia.mplframework.model.card.getnounce;

import com.obrelia.mplframework.model.customerdetails.requests.DeviceDetails;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetNounceRequest {
  @Expose
  @SerializedName("account")
  private Account account;

  private DeviceDetails deviceInfo;

  @Expose
  @SerializedName("fdCustomerId")
  private String fdCustomerId;

  @Expose
  @SerializedName("referenceToken")
  private ReferenceToken referenceToken;

  public Account getAccount() {
    return this.account;
  }

  public DeviceDetails getDeviceInfo() {
    return this.deviceInfo;
  }

  public String getFdCustomerId() {
    return fdCustomerId;
  }

  public ReferenceToken getReferenceToken() {
    return this.referenceToken;
  }

  public void setAccount(Account account) {
    this.account = account;
  }

  public void setDeviceInfo(DeviceDetails deviceInfo) {
    this.deviceInfo = deviceInfo;
  }

  public void setFdCustomerId(String fdCustomerId) {
    this.fdCustomerId = fdCustomerId;
  }

  public void setReferenceToken(ReferenceToken referenceToken) {
    this.referenceToken = referenceToken;
  }
}
