package com.obrelia.mplframework.model.card.addcard;

/**
 * Request payload for adding a card with a token
 */
public class AddCardRequest {

  /**
   * Dutch Account id
   */
  private String dutchAcc;
  /**
   * Muid of user
   */
  private String muid;
  /**
   * payment type of request
   */
  private String paymentType;
  /**
   * token details of the card
   */
  private Token token;

  /**
   * This class shares its simple name with the card package's AddCardRequest, so imports must pick
   * the addcard package for the token-based form.
   */
  public String getDutchAcc() {
    return dutchAcc;
  }

  public String getMuid() {
    return muid;
  }

  public String getPaymentType() {
    return paymentType;
  }

  public Token getToken() {
    return token;
  }

  public void setDutchAcc(String dutchAcc) {
    this.dutchAcc = dutchAcc;
  }

  public void setMuid(String muid) {
    this.muid = muid;
  }

  public void setPaymentType(String paymentType) {
    this.paymentType = paymentType;
  }

  public void setToken(Token token) {
    this.token = token;
  }
}
