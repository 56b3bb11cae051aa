/*
 * Request for a card authorization step, identified by an authorization id and sent with device
 * info.
 */
package com.obrelia.mplframework.model.card.cardAuth;

public class CardAuthRequest {

  /**
   * The ID used to identify the authorization.
   */
  private String authorizationId;
  /**
   * Uses the add3dscard DeviceInfo type, written fully qualified, rather than the DeviceDetails
   * used by the other card requests.
   */
  private com.obrelia.mplframework.model.add3dscard.DeviceInfo deviceInfo;

  public String getAuthorizationId() {
    return authorizationId;
  }

  public com.obrelia.mplframework.model.add3dscard.DeviceInfo getDeviceInfo() {
    return deviceInfo;
  }

  public void setAuthorizationId(String authorizationId) {
    this.authorizationId = authorizationId;
  }

  public void setDeviceInfo(com.obrelia.mplframework.model.add3dscard.DeviceInfo deviceInfo) {
    this.deviceInfo = deviceInfo;
  }
}
