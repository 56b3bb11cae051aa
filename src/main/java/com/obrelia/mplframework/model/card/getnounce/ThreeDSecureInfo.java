/*
 * Holds the 3-D Secure challenge indicator sent in a get-nonce account block.
 */
package com.obrelia.mplframework.model.card.getnounce;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ThreeDSecureInfo {
  /**
   * Package-private, unlike the private fields elsewhere, so code in this package can reach it
   * without the getter.
   */
  @Expose
  @SerializedName("challengeIndicator")
  String challengeIndicator;

  public String getChallengeIndicator() {
    return challengeIndicator;
  }

  public void setChallengeIndicator(String challengeIndicator) {
    this.challengeIndicator = challengeIndicator;
  }
}
