/*
 * Token returned by a get-nonce call, with the token id, provider, type and a separate
 * tokensTokenId. All four are exposed to Gson under their own names.
 */
package com.obrelia.mplframework.model.card.getnounce;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Token {
  @Expose
  @SerializedName("tokenId")
  private String tokenId;

  @Expose
  @SerializedName("tokenProvider")
  private String tokenProvider;

  @Expose
  @SerializedName("tokenType")
  private String tokenType;

  /**
   * A second id kept apart from tokenId. This class does not link or compare the two, so callers
   * must pick the one they need.
   */
  @Expose
  @SerializedName("tokensTokenId")
  private String tokensTokenId;

  public String getTokenId() {
    return tokenId;
  }

  public String getTokenProvider() {
    return tokenProvider;
  }

  public String getTokenType() {
    return tokenType;
  }

  public String getTokensTokenId() {
    return tokensTokenId;
  }

  public void setTokenId(String tokenId) {
    this.tokenId = tokenId;
  }

  public void setTokenProvider(String tokenProvider) {
    this.tokenProvider = tokenProvider;
  }

  public void setTokenType(String tokenType) {
    this.tokenType = tokenType;
  }

  public void setTokensTokenId(String tokensTokenId) {
    this.tokensTokenId = tokensTokenId;
  }
}
