/*
 * Token details for the addcard AddCardRequest: an account nonce, a client token, the token
 * provider and the token type. There are no Gson annotations here, so under Gson the field names
 * themselves serve as JSON keys.
 */
package com.obrelia.mplframework.model.card.addcard;

public class Token {

  /**
   * Account nonce
   */
  private String accountNonce;

  /**
   * Client token
   */
  private String clientToken;
  /**
   * Token provider
   */
  private String tokenProvider;
  /**
   * Token type
   */
  private String tokenType;

  public String getAccountNonce() {
    return accountNonce;
  }

  public String getClientToken() {
    return clientToken;
  }

  public String getTokenProvider() {
    return tokenProvider;
  }

  public String getTokenType() {
    return tokenType;
  }

  public void setAccountNonce(String accountNonce) {
    this.accountNonce = accountNonce;
  }

  public void setClientToken(String clientToken) {
    this.clientToken = clientToken;
  }

  public void setTokenProvider(String tokenProvider) {
    this.tokenProvider = tokenProvider;
  }

  public void setTokenType(String tokenType) {
    this.tokenType = tokenType;
  }
}
